/*
 * Binds KlineExTickersModel rows into item_exchange_list, one exchange's ticker per row: logo,
 * signed change percent, pair name, contract type, price and exchange name. The constructor fixes
 * the rise/fall and higher/lower color ids by theme mode. The base bind calls convert for the
 * values, then onBindViewHolder sets the row's checkbox from the list given to setModels, matched
 * by position.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.KlineExTickersModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ContractTypeNames;
import app.util.NumberFormatUtils;

public class ExTickersAdapter extends BaseQuickAdapter<KlineExTickersModel, BaseViewHolder> {

    private Context context;
    /**
     * When true, convert forces the pair name white; when false it never sets that color.
     */
    private boolean highlight;
    /**
     * Starts empty so checkboxes are left alone until setModels supplies a list.
     */
    private List<KlineExTickersModel> models = new ArrayList<>();
    private int riseColor, fallColor, higherColor, lowerColor;

    public ExTickersAdapter(Context context, boolean highlight) {
        super(R.layout.item_exchange_list);
        this.context = context;
        this.highlight = highlight;

        // In theme mode 0, rise is market_rise and a higher price is Greed; any other mode swaps
        // both pairs.
        if (MyApplication.themeMode == 0) {
            riseColor = R.color.market_rise;
            fallColor = R.color.market_fall;
            higherColor = R.color.Greed;
            lowerColor = R.color.video_red;
        } else {
            riseColor = R.color.market_fall;
            fallColor = R.color.market_rise;
            higherColor = R.color.video_red;
            lowerColor = R.color.Greed;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position, List<Object> payloads) {
        super.onBindViewHolder(baseViewHolder, position, payloads);

        try {
            CheckBox checkBox = baseViewHolder.findView(R.id.cb);
            if (models.size() > 0) {
                // position indexes models, so models must match the adapter data in order and
                // length. A shorter list throws and is caught. An empty list leaves the checkbox
                // as the holder had it.
                checkBox.setChecked(models.get(position).isCheck());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KlineExTickersModel model) {
        try {
            // Picasso rejects an empty path string but accepts null, so an empty logo URL is
            // passed as null.
            Picasso.with(context).load(TextUtils.isEmpty(model.getExchangeLogo()) ? null : model.getExchangeLogo()).into((ImageView) baseViewHolder.getView(R.id.iv_icon));

            // Only values above zero count as a rise; a zero change takes fallColor and shows
            // without a plus.
            if (model.getPriceChangePercent() > 0) {
                baseViewHolder.setText(R.id.tv_Upanddown, "+" + model.getPriceChangePercent() + "%");
                baseViewHolder.setTextColorRes(R.id.tv_Upanddown, riseColor);
            } else {
                baseViewHolder.setText(R.id.tv_Upanddown, model.getPriceChangePercent() + "%");
                baseViewHolder.setTextColorRes(R.id.tv_Upanddown, fallColor);
            }


            // Base and quote are joined with no separator; a null KLink throws here, and the catch
            // leaves the remaining fields from the previous bind.
            baseViewHolder.setText(R.id.tv_icon_name, model.getKLink().getBaseAsset() + model.getKLink().getQuoteAsset());
            baseViewHolder.setText(R.id.tv_type, ContractTypeNames.contractTypeLabel(context, model.getKLink().getType() + ""));

            // Prices under 0.0001 get up to nine decimals, e.g. 0.00005 uses formatUpTo9 and 0.5
            // uses formatUpTo4; negatives also take the nine-decimal branch.
            if (model.getPrice() < 0.0001) {
                baseViewHolder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo9(model.getPrice()));
            } else {
                baseViewHolder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(model.getPrice()));
            }

            baseViewHolder.setText(R.id.tv_amount, model.getExchangeName());

            // Compare values other than 1 and 2 restore tv_Price to the layout's own color.
            TextView priceView = baseViewHolder.getView(R.id.tv_Price);
            // The tag is keyed by the view's own id and set only on the first bind, so it keeps
            // the layout's original colors even after a recycled view has been recolored.
            if (priceView.getTag(R.id.tv_Price) == null) {
                priceView.setTag(R.id.tv_Price, priceView.getTextColors());
            }
            if (model.getCompare() == 1) {
                baseViewHolder.setTextColorRes(R.id.tv_Price, higherColor);
            } else if (model.getCompare() == 2) {
                baseViewHolder.setTextColorRes(R.id.tv_Price, lowerColor);
            } else {
                priceView.setTextColor((ColorStateList) priceView.getTag(R.id.tv_Price));
            }

            if (highlight) {
                baseViewHolder.setTextColorRes(R.id.tv_icon_name, R.color.white);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the reference as given and does not notify the adapter; checkbox states change on the
     * next bind.
     */
    public void setModels(List<KlineExTickersModel> models) {
        this.models = models;
    }
}
