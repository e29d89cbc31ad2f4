/*
 * Binds one balance row per exchange: its name, an abbreviated balance, the one-day change rounded
 * to a whole number with a sign and color, and the logo loaded through Picasso. The change colors
 * come from refreshColors. The constructor does not call it, so it must run before the first bind.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.BalanceListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

public class HomeBalancesAdapter extends BaseQuickAdapter<BalanceListModel, BaseViewHolder> {
    private Context context;
    private int positiveColor;
    private int negativeColor;

    public HomeBalancesAdapter(Context context) {
        super(R.layout.item_home_balances);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListModel item) {
        try{
            if (!TextUtils.isEmpty(item.getExchangeName())){
                helper.setText(R.id.tv_Exchange,item.getExchangeName()+"");
            }else {
                helper.setText(R.id.tv_Exchange,"");
            }

            helper.setText(R.id.tv_balance,NumberAbbreviator.formatSigned(item.getBalance())+"");
            // Math.round gives the nearest whole number, so 1234.6 shows as +1235. A change of
            // -0.4 rounds to 0 and shows as 0 in the negative color. An exact zero shows 0 and
            // leaves the text color unchanged.
            if (item.getBalanceChange()>0){
                helper.setText(R.id.tv_1d_change,"+"+Math.round (item.getBalanceChange())+"");
                helper.setTextColorRes(R.id.tv_1d_change,positiveColor);
            }else if (item.getBalanceChange()<0){
                helper.setText(R.id.tv_1d_change,Math.round (item.getBalanceChange())+"");
                helper.setTextColorRes(R.id.tv_1d_change,negativeColor);
            }else {
                helper.setText(R.id.tv_1d_change,"0");
            }

            // An empty logo URL is passed as null, because Picasso rejects an empty path but
            // accepts null as no image.
            Picasso.with(context).load(TextUtils.isEmpty(item.getExLogo()) ? null : item.getExLogo()).into((ImageView) helper.getView(R.id.iv_icon));

        }catch (Exception ex){
            ex.printStackTrace();
        }



    }

    /**
     * themeMode 0 maps positive changes to green and negative ones to red. Any other value swaps
     * them.
     */
    public void refreshColors() {
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.base_text_green;
            negativeColor = R.color.base_text_red;
        } else {
            positiveColor = R.color.base_text_red;
            negativeColor = R.color.base_text_green;
        }
    }
}
