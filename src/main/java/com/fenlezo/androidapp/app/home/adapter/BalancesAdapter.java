/*
 * Binds per-exchange balance rows with the BTC balance, the balance change for the selected period
 * and the exchange logo. setPeriod picks the period: 1 means one day, 7 means seven days, and any
 * other value means thirty days. The up and down colors are fixed when the adapter is built, from
 * the global theme mode. Changes above zero get a plus sign and the up color, changes below zero
 * get the down color, and exactly zero shows a plain 0 BTC.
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

public class BalancesAdapter extends BaseQuickAdapter<BalanceListModel,BaseViewHolder> {

    private Context context;
    /**
     * 1 selects the one-day change and 7 the seven-day change. Every other value falls to the
     * thirty-day branch.
     */
    private int selectedPeriod = 1;
    private int upColor;
    private int downColor;

    public BalancesAdapter(Context context) {
        super(R.layout.item_balances);
        this.context = context;
        // Theme 0 maps rises to green and falls to red, and other themes swap the two. The theme
        // is read only here, so a later theme switch does not reach an adapter that already
        // exists.
        if(MyApplication.themeMode==0){
            upColor = R.color.base_text_green;
            downColor = R.color.base_text_red;
        }else {
            upColor = R.color.base_text_red;
            downColor = R.color.base_text_green;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListModel item) {
        try{
            helper.setText(R.id.tv_Exchange,item.getExchangeName());
            helper.setText(R.id.tv_balance, NumberAbbreviator.formatSigned(item.getBalance())+" BTC");
            if(selectedPeriod==1){
                if(item.getBalanceChange()>0){
                    // formatSigned is relied on for the minus sign, so only positive changes get
                    // an explicit leading plus. For example, +0.5 is shown with a plus and -0.5 is
                    // shown as formatted.
                    helper.setText(R.id.tv_1d_change,"+"+ NumberAbbreviator.formatSigned(item.getBalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,upColor);
                }else if(item.getBalanceChange()<0){
                    helper.setText(R.id.tv_1d_change,NumberAbbreviator.formatSigned(item.getBalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,downColor);
                }else {
                    // The zero case sets only the text. The view keeps whatever text color it
                    // already had.
                    helper.setText(R.id.tv_1d_change,0+" BTC");
                }
            }else if(selectedPeriod==7){
                if(item.getD7BalanceChange()>0){
                    helper.setText(R.id.tv_1d_change,"+"+ NumberAbbreviator.formatSigned(item.getD7BalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,upColor);
                }else if(item.getD7BalanceChange()<0){
                    helper.setText(R.id.tv_1d_change,NumberAbbreviator.formatSigned(item.getD7BalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,downColor);
                }else {
                    helper.setText(R.id.tv_1d_change,0+" BTC");
                }
            }else {
                if(item.getD30BalanceChange()>0){
                    helper.setText(R.id.tv_1d_change,"+"+ NumberAbbreviator.formatSigned(item.getD30BalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,upColor);
                }else if(item.getD30BalanceChange()<0){
                    helper.setText(R.id.tv_1d_change,NumberAbbreviator.formatSigned(item.getD30BalanceChange())+" BTC");
                    helper.setTextColorRes(R.id.tv_1d_change,downColor);
                }else {
                    helper.setText(R.id.tv_1d_change,0+" BTC");
                }
            }

            // Picasso rejects an empty path but accepts null, for which it clears the request. An
            // empty logo URL is therefore passed as null.
            Picasso.with(context).load(TextUtils.isEmpty(item.getExLogo()) ? null : item.getExLogo()).into((ImageView) helper.getView(R.id.iv_icon));

        }catch (Exception e){
            // Any error is printed, and the row keeps the views that were set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Only the stored period changes. Rows show the new period after the next rebind, which the
     * caller has to trigger.
     */
    public void setPeriod(int selectedPeriod){
        this.selectedPeriod = selectedPeriod;
    }
}
