/*
 * Binds account rows, each showing the instrument id and, when the row's exchange is in the
 * enabled list and is Binance, OKX or Bybit, that exchange's icon. The constructor loads the three
 * icons once and every row reuses them. setEnabledExchanges swaps in the filter list and rebinds
 * the whole list.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.AccountModel;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class AccountsLeftAdapter extends BaseQuickAdapter<AccountModel,BaseViewHolder> {

    private List<String> enabledExchanges;
    private Context context;
    private final Drawable binanceIcon;
    private final Drawable okxIcon;
    private final Drawable bybitIcon;

    public AccountsLeftAdapter(Context context) {
        super(R.layout.item_accounts_left);
        this.context = context;
        // Decoding the icons once here means binding a row only assigns a drawable that was
        // already loaded.
        binanceIcon = this.context.getResources().getDrawable(R.mipmap.binance);
        okxIcon = this.context.getResources().getDrawable(R.mipmap.okex);
        bybitIcon = this.context.getResources().getDrawable(R.mipmap.bybit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountModel entity) {
        helper.setText(R.id.tv_coin,entity.getInstrumentId());
        // setEnabledExchanges must be called before rows bind, because this reads the list
        // directly. If the exchange is not in the list, or is not one of the three names below,
        // the icon view is left empty.
        helper.setImageDrawable(R.id.iv_coin,null);
        if(enabledExchanges.contains(entity.getEx())){
            switch (entity.getEx()){
                case "Binance":
                    helper.setImageDrawable(R.id.iv_coin,binanceIcon);
                    break;
                case "OKX":
                    helper.setImageDrawable(R.id.iv_coin,okxIcon);
                    break;
                case "Bybit":
                    helper.setImageDrawable(R.id.iv_coin,bybitIcon);
                    break;
            }
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, then forces a full rebind so every
     * visible icon follows the new filter. Changes the caller later makes to that list show up
     * only on the next bind.
     */
    public void setEnabledExchanges(List<String> enabledExchanges){
        this.enabledExchanges = enabledExchanges;
        notifyDataSetChanged();
    }
}
