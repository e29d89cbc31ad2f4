/*
 * Shows long/short ratio rows in a popup, each with a coin symbol, long and short rates to one
 * decimal with a percent sign, and a time-frame label. The label is Chinese or English depending
 * on the language code. Text size follows textSizeType. The long/short colours come from
 * initColors, which the constructor does not call, so a caller must run it before rows bind or
 * both colours stay 0.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class PopLsAdapter extends BaseQuickAdapter<PopLongsShortModel, BaseViewHolder> {

        /**
         * Values 0, 1 and 2 give 8, 9 and 10 sp on all four texts. Other values leave the sizes
         * the row already had.
         */
        private int textSizeType;

        private int longColor;
        private int shortColor;
        /**
         * The codes CN, TW and HK get Chinese labels; any other code gets English abbreviations
         * such as "4h".
         */
        private String language;
        private String timeText;

    public PopLsAdapter(Context context, String language, int textSizeType) {
        super(R.layout.pop_item_ls);
    
        this.language=language;
        this.textSizeType=textSizeType;

    }

    /**
     * Applies one size to all four views; setTextSize(float) takes scaled pixels. A failure is
     * printed without stopping the caller.
     */
    private void setTextSizes(TextView tvCoin, TextView tvLongs, TextView tvShort, TextView tvTime, int text_size) {
        try {
            tvCoin.setTextSize(text_size);
            tvLongs.setTextSize(text_size);
            tvShort.setTextSize(text_size);
            tvTime.setTextSize(text_size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


        @Override
        protected void convert(BaseViewHolder holder, PopLongsShortModel item) {
            try {
                // Colours are resource ids applied through setTextColorRes. They are still 0 if
                // initColors has not run.
                holder.setTextColorRes(R.id.tv_longs,longColor);
                holder.setTextColorRes(R.id.tv_short,shortColor);

                holder.setText(R.id.tv_coin, item.getSymbol());
                holder.setText(R.id.tv_longs, NumberFormatUtils.formatOneDecimal(item.getLongRate()) + "%");
                holder.setText(R.id.tv_short, NumberFormatUtils.formatOneDecimal(item.getShortRate()) + "%");

                // Reset for each row so that a time type with no case, such as 6 or 9, shows empty
                // text instead of the previous row's label.
                timeText = "";
                if (language.equals("CN") ||language.equals("TW") ||language.equals("HK")){
                    // The int is turned into a string to match the string cases. The codes are not
                    // in time order: "1" is 4 hours, "2" is 1 hour and "3" is 5 minutes.
                    switch (String.valueOf(item.getTimeType())) {
                        case "1":
                            timeText = "4小时";
                            break;
                        case "2":
                            timeText = "1小时";
                            break;
                        case "3":
                            timeText = "5分钟";
                            break;
                        case "4":
                            timeText = "12小时";
                            break;
                        case "5":
                            timeText = "24小时";
                            break;
                        case "7":
                            timeText = "2小时";
                            break;
                        case "8":
                            timeText = "6小时";
                            break;
                        case "10":
                            timeText = "15分钟";
                            break;
                        case "11":
                            timeText = "30分钟";
                            break;
                    }
                }else {
                    switch (String.valueOf(item.getTimeType())) {
                        case "1":
                            timeText = "4h";
                            break;
                        case "2":
                            timeText = "1h";
                            break;
                        case "3":
                            timeText = "5min";
                            break;
                        case "4":
                            timeText = "12h";
                            break;
                        case "5":
                            timeText = "24h";
                            break;
                        case "7":
                            timeText = "2h";
                            break;
                        case "8":
                            timeText = "6h";
                            break;
                        case "10":
                            timeText = "15min";
                            break;
                        case "11":
                            timeText = "30min";
                            break;
                    }
                }



                holder.setText(R.id.tv_time, timeText);

                TextView tvCoin = holder.findView(R.id.tv_coin);
                TextView tvLongs = holder.findView(R.id.tv_longs);
                TextView tvShort = holder.findView(R.id.tv_short);
                TextView tvTime = holder.findView(R.id.tv_time);



                // Sizes are set on every bind because rows are recycled and textSizeType can
                // change between binds.
                switch (textSizeType) {
                    case 0:
                        setTextSizes(tvCoin, tvLongs, tvShort, tvTime, 8);
                        break;
                    case 1:
                        setTextSizes(tvCoin, tvLongs, tvShort, tvTime, 9);
                        break;
                    case 2:
                        setTextSizes(tvCoin, tvLongs, tvShort, tvTime, 10);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    /**
     * With themeMode 0, longs use pop_longs and shorts use pop_short; any other value swaps the
     * two.
     */
    public void initColors() {
            if (MyApplication.themeMode==0){
                longColor = R.color.pop_longs;
                shortColor = R.color.pop_short;

            }else {
                longColor = R.color.pop_short;
                shortColor = R.color.pop_longs;
            }
        }


        /**
         * Only stores the value; rows already shown change when the list is bound again.
         */
        public void setTextSizeType(int textSizeType) {
            this.textSizeType = textSizeType;
    }
}
