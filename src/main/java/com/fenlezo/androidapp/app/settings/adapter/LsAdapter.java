/*
 * Binds rows showing a coin's symbol, its logo and a time-period label. The period comes from the
 * item's timeType code. It is translated into Chinese labels when the language is CN, TW or HK and
 * into short English labels otherwise, and both tables cover the same nine codes.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class LsAdapter extends BaseQuickAdapter<PopLongsShortModel, BaseViewHolder> {

    /**
     * Language code compared with "CN", "TW" and "HK" to choose the label table.
     */
    private String language;
    private Context context;
    /**
     * Kept as a field, so a code found in neither table, for example "6" or "9", leaves the label
     * of the row bound before it, or null before any row.
     */
    private String timeLabel;

    public LsAdapter(Context context,String language) {
        super(R.layout.item_ls);
        this.context = context;
        this.language = language;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopLongsShortModel item) {
        helper.setText(R.id.tv_coin, item.getSymbol());

        // 使用 Picasso 加载图像到 ImageView
        ImageView imageView = helper.getView(R.id.iv_img);
        Picasso.with(context)
                .load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                .into(imageView);
        //按语言显示时间周期
        if (language.equals("CN") || language.equals("TW") || language.equals("HK")) {
            // Codes are not in period order: "1" is 4 hours, "2" is 1 hour and "3" is 5 minutes.
            switch (item.getTimeType()) {
                case "1":
                    timeLabel = "4小时";
                    break;
                case "2":
                    timeLabel = "1小时";
                    break;
                case "3":
                    timeLabel = "5分钟";
                    break;
                case "4":
                    timeLabel = "12小时";
                    break;
                case "5":
                    timeLabel = "24小时";
                    break;
                case "7":
                    timeLabel = "2小时";
                    break;
                case "8":
                    timeLabel = "6小时";
                    break;
                case "10":
                    timeLabel = "15分钟";
                    break;
                case "11":
                    timeLabel = "30分钟";
                    break;

            }
        } else {
            // The English table matches the Chinese one code for code.
            switch (item.getTimeType()) {
                case "1":
                    timeLabel = "4h";
                    break;
                case "2":
                    timeLabel = "1h";
                    break;
                case "3":
                    timeLabel = "5min";
                    break;
                case "4":
                    timeLabel = "12h";
                    break;
                case "5":
                    timeLabel = "24h";
                    break;
                case "7":
                    timeLabel = "2h";
                    break;
                case "8":
                    timeLabel = "6h";
                    break;
                case "10":
                    timeLabel = "15min";
                    break;
                case "11":
                    timeLabel = "30min";
                    break;

            }
        }
        // Set after both switches, so each row shows whatever value timeLabel holds at this point.
        helper.setText(R.id.tv_time, timeLabel);
    }
}
