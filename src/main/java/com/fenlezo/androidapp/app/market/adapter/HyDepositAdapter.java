/*
 * Binds ledger-update records to rows of item_hy_deposit, showing a formatted time, the hash, a
 * dollar amount and a localized activity label. The constructor picks the night-mode text color
 * and reads every activity label from the Context's resources once, so convert only compares
 * strings and copies cached text. Each row binds in two steps: the base onBindViewHolder calls
 * convert with the row's item, then the override recolors the four text views with the cached
 * color.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.NumberAbbreviator;

public class HyDepositAdapter extends BaseQuickAdapter<UserNonFundingLedgerUpdatesModel, BaseViewHolder> {

    /**
     * Holds a color resource id, not a color value, because it is passed to setTextColorRes; it is
     * fff in night mode and OOO otherwise, fixed when the adapter is built.
     */
    private int textColor;
    private String depositText;
    private String withdrawText;
    private String spotTransferText;
    private String accountClassTransferText;
    private String spotGenesisText;
    private String vaultWithdrawText;
    private String vaultDepositText;
    private String subAccountTransferText;
    private String internalTransferText;
    private String liquidationText;
    private String vaultLeaderCommissionText;
    private String vaultDistributionText;
    private String vaultCreateText;




    public HyDepositAdapter(Context mContext) {
        super(R.layout.item_hy_deposit);
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
        }else {
            textColor = R.color.OOO;
        }

        // Labels are read here once, so a locale or theme change after construction only shows up
        // in a newly created adapter.
        Resources resources = mContext.getResources();
        depositText = resources.getString(R.string.Deposit);
        withdrawText = resources.getString(R.string.Withdraw);
        spotTransferText = resources.getString(R.string.SpotTransfer);
        accountClassTransferText = resources.getString(R.string.AccountClassTransfer);
        spotGenesisText = resources.getString(R.string.SpotGenesis);
        vaultWithdrawText = resources.getString(R.string.VaultWithdraw);
        vaultDepositText = resources.getString(R.string.vaultDeposit);
        subAccountTransferText = resources.getString(R.string.SubAccountTransfer);
        internalTransferText = resources.getString(R.string.InternalTransfer);
        liquidationText = resources.getString(R.string.LiquidationHy);
        vaultLeaderCommissionText = resources.getString(R.string.VaultLeaderCommission);
        vaultDistributionText = resources.getString(R.string.VaultDistribution);
        vaultCreateText = resources.getString(R.string.VaultCreate);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // super binds the item through convert first, so the colors set below are applied after
        // the text and hold for every row.
        super.onBindViewHolder(holder, position);

        holder.setTextColorRes(R.id.tv_time, textColor);
        holder.setTextColorRes(R.id.tv_activity, textColor);
        holder.setTextColorRes(R.id.tv_hash, textColor);
        holder.setTextColorRes(R.id.tv_value, textColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserNonFundingLedgerUpdatesModel item) {
        try {
            // A time of 0 skips the update, so tv_time keeps whatever text the layout or a
            // previously bound row left in it.
            if (item.getTime()!=0) holder.setText(R.id.tv_time, DateFormats.formatMonthDayHourMinuteMillis(item.getTime()));
            holder.setText(R.id.tv_hash, item.getHash());

            // Usdc wins over usdcValue, and usdcValue is tried only when usdc is exactly 0. For
            // example, usdc 0 and usdcValue 12.5 shows "$" plus formatLocalized(12.5), while both
            // 0 clears the field.
            if (item.getDelta().getUsdc() != 0) {
                holder.setText(R.id.tv_value, "$"+NumberAbbreviator.formatLocalized(item.getDelta().getUsdc()));
            } else  if (item.getDelta().getUsdcValue() != 0) {
                holder.setText(R.id.tv_value, "$"+NumberAbbreviator.formatLocalized(item.getDelta().getUsdcValue()));
            } else {
                holder.setText(R.id.tv_value, "");
            }

            // The type picks a cached label by exact, case-sensitive match, and an unknown type is
            // shown as the raw string. A null delta or type throws here and is swallowed by the
            // catch, so the activity text is not set.
            String type = item.getDelta().getType();

            if (type.equals("deposit")) {
                holder.setText(R.id.tv_activity, depositText);
            } else if (type.equals("spotTransfer")) {
                holder.setText(R.id.tv_activity, spotTransferText);
            } else if (type.equals("accountClassTransfer")) {
                holder.setText(R.id.tv_activity, accountClassTransferText);
            }else if (type.equals("withdraw")) {
                holder.setText(R.id.tv_activity, withdrawText);
            }else if (type.equals("spotGenesis")) {
                holder.setText(R.id.tv_activity, spotGenesisText);
            }else if (type.equals("vaultWithdraw")) {
                holder.setText(R.id.tv_activity, vaultWithdrawText);
            }else if (type.equals("vaultDeposit")) {
                holder.setText(R.id.tv_activity, vaultDepositText);
            }else if (type.equals("subAccountTransfer")) {
                holder.setText(R.id.tv_activity, subAccountTransferText);
            }else if (type.equals("internalTransfer")) {
                holder.setText(R.id.tv_activity, internalTransferText);
            }else if (type.equals("liquidation")) {
                holder.setText(R.id.tv_activity, liquidationText);
            }else if (type.equals("vaultLeaderCommission")) {
                holder.setText(R.id.tv_activity, vaultLeaderCommissionText);
            }else if (type.equals("vaultDistribution")) {
                holder.setText(R.id.tv_activity, vaultDistributionText);
            }else if (type.equals("vaultCreate")) {
                holder.setText(R.id.tv_activity, vaultCreateText);
            }else  {
                holder.setText(R.id.tv_activity, type);
            }
        }catch (Exception e){
            // Any failure above stops the rest of this row's binding: fields set before the
            // failure keep their new values and later ones keep their old ones.
            e.printStackTrace();
        }


    }

}
