/*
 * Lists coins with the amplitude chosen for each, for either price ranges or position changes, as
 * dataType decides. Each row shows a logo, the symbol, the amplitude and a sentence built from it.
 * The amplitude is read from a shared map whose keys join a prefix, the symbol and a number, such
 * as "PriceRanges_BTC5" set to true. The map is stored by reference, so the caller's changes show
 * on the next bind.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.PriceFluctuationModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Map;

public class PriceFluctuationAdapter extends BaseQuickAdapter<PriceFluctuationModel.DataBean, BaseViewHolder> {

    /**
     * textColor holds a resolved colour value, while unselectedColor is a resource id. They go
     * through setTextColor and setTextColorRes in turn.
     */
    private int textColor;
    private Context context;
    private String keyPrefix;
    private Map<String, Boolean> selectedMap;
    private String selectedAmplitude;
    private String dataType;
    private final int unselectedColor;

    public PriceFluctuationAdapter(Context context, Map<String, Boolean> selectedMap,String dataType ) {
        super(R.layout.item_remind);
        this.context = context;
        this.selectedMap=selectedMap;
        this.dataType=dataType;

        if (MyApplication.isNightMode) {

            textColor = context.getResources().getColor(R.color.fff);
            unselectedColor = R.color.base_text_unselect_n;
        } else {

            textColor = context.getResources().getColor(R.color.OOO);
            unselectedColor = R.color.base_text_sub;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The coin colour is applied after super has bound the row, so it overrides anything set
        // during the bind.
        super.onBindViewHolder(holder, position);

        TextView tv_coin = holder.findView(R.id.tv_coin);
        tv_coin.setTextColor(textColor);

    }

    @Override
    protected void convert(BaseViewHolder holder, PriceFluctuationModel.DataBean item) {

        TextView tv_amplitude = holder.findView(R.id.tv_amplitude);

        ImageView imageView = holder.getView(R.id.iv_icon);

        Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into(imageView);

        holder.setText(R.id.tv_coin, item.getSymbol());

        String dataText;

        // Any dataType other than "priceFluctuate" gets the position-change sentence and the
        // OIRanges_ prefix. keyPrefix is rewritten for each row.
        if (dataType.equals("priceFluctuate")){
             dataText = context.getResources().getString(R.string.PriceRangesMoreThan);

            keyPrefix = "PriceRanges_" + item.getSymbol();

        }else {
             dataText = context.getResources().getString(R.string.Position_change_exceeds);

            keyPrefix = "OIRanges_" + item.getSymbol();

        }



        // The unselected state is set first because rows are recycled. With an empty map the loop
        // never runs and this state stands.
        tv_amplitude.setText(R.string.Select_amplitude);
        tv_amplitude.setSelected(false);
        holder.setTextColorRes(R.id.tv_amplitude, unselectedColor);
        selectedAmplitude = "--%";

        // Check if any of the keys with the specified prefix is true and get the corresponding amplitude
        for (Map.Entry<String, Boolean> entry : selectedMap.entrySet()) {
            String key = entry.getKey();
            Boolean isSelected = entry.getValue();

            // The amplitude is what follows keyPrefix, e.g. "PriceRanges_BTC5" gives "5%". The
            // break matters: without it a later non-matching entry would reset the label to the
            // unselected text.
            if (isAmplitudeKey(key, keyPrefix) && isSelected) {
                selectedAmplitude = key.substring(keyPrefix.length()) + "%";
                tv_amplitude.setText(selectedAmplitude);

                holder.setTextColorRes(R.id.tv_amplitude, R.color.base_text_green);
                tv_amplitude.setSelected(true);
                break; // If a match is found, exit the loop
            } else {
                tv_amplitude.setText(R.string.Select_amplitude);
                tv_amplitude.setSelected(false);
                holder.setTextColorRes(R.id.tv_amplitude, unselectedColor);
                selectedAmplitude = "--%";
            }
        }

        // dataText is used as a format string with the amplitude as its argument, such as "5%" or
        // "--%".
        String formattedNotification = String.format(dataText, selectedAmplitude);

        holder.setText(R.id.tv_textContent,formattedNotification).setTextColorRes(R.id.tv_textContent, unselectedColor);

    }

    /** Whether key is keyPrefix followed by an amplitude, e.g. "PriceRanges_BTC5" for "PriceRanges_BTC". */
    public static boolean isAmplitudeKey(String key, String keyPrefix) {
        // Only digits and dots may follow the prefix. For prefix "PriceRanges_BTC", the key
        // "PriceRanges_BTC1.5" matches, but "PriceRanges_BTCD5" and the bare prefix do not.
        return key.startsWith(keyPrefix) && key.substring(keyPrefix.length()).matches("[0-9.]+");
    }

}
