/*
 * Grid of five tappable LinearLayout entries, each paired with an ImageView icon, that opens a
 * matching data activity when tapped. The layout is chosen by language code, and initData styles
 * backgrounds and icons for night or day mode. onCreateView binds the views and click handler with
 * ButterKnife, and onDestroyView releases them. onViewClicked throttles repeat taps before
 * dispatching on the view id.
 */
package com.fenlezo.androidapp.app.data.fragment;

import com.fenlezo.androidapp.config.ConfigStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.ClickThrottle;
import app.util.NetworkChecker;

public class FutureFragment extends BaseFragment {
    /**
     * Held between onCreateView and onDestroyView; it is null before binding and after release.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_openinterest)
    ImageView ivOpeninterest;
    @BindView(R.id.tv_OpenInterest)
    LinearLayout tvOpenInterest;
    @BindView(R.id.iv_liquidationdata)
    ImageView ivLiquidationdata;
    @BindView(R.id.tv_LiquidationData)
    LinearLayout tvLiquidationData;
    @BindView(R.id.iv_longsshorts)
    ImageView ivLongsshorts;
    @BindView(R.id.tv_LongsVSshorts)
    LinearLayout tvLongsVSshorts;
    @BindView(R.id.iv_exchange_rate)
    ImageView ivExchangeRate;
    @BindView(R.id.tv_FundingRate)
    LinearLayout tvFundingRate;
    @BindView(R.id.iv_historyreminder)
    ImageView ivHistoryreminder;
    @BindView(R.id.tv_HistoryReminder)
    LinearLayout tvHistoryReminder;

    @Override
    protected int getLayoutId() {
        // A code of CN or TW picks fragment_future_cn, while any other code, such as EN, gets
        // fragment_future. A null code would throw here, since equals is called on the returned
        // value.
        if(ConfigStore.getLanguageCode().equals("CN")||ConfigStore.getLanguageCode().equals("TW")){
            return R.layout.fragment_future_cn;
        }
        return R.layout.fragment_future;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // Uses the bound fields, so onCreateView must already have run ButterKnife.bind. The
        // global night flag picks shap_alerts_n backgrounds with the plain icons; otherwise the
        // shape_data_item_w backgrounds and the _w icons are used.
        if (MyApplication.isNightMode) {
            tvLongsVSshorts.setBackgroundResource(R.drawable.shap_alerts_n);
            tvOpenInterest.setBackgroundResource(R.drawable.shap_alerts_n);
            tvLiquidationData.setBackgroundResource(R.drawable.shap_alerts_n);
            tvFundingRate.setBackgroundResource(R.drawable.shap_alerts_n);
            tvHistoryReminder.setBackgroundResource(R.drawable.shap_alerts_n);

            ivOpeninterest.setImageResource(R.mipmap.openinterest);
            ivLiquidationdata.setImageResource(R.mipmap.liquidationdata);
            ivLongsshorts.setImageResource(R.mipmap.longsshorts);
            ivExchangeRate.setImageResource(R.mipmap.historyreminder);
            ivHistoryreminder.setImageResource(R.mipmap.allred);

        }else {
            tvLongsVSshorts.setBackgroundResource(R.drawable.shape_data_item_w);
            tvOpenInterest.setBackgroundResource(R.drawable.shape_data_item_w);
            tvLiquidationData.setBackgroundResource(R.drawable.shape_data_item_w);
            tvFundingRate.setBackgroundResource(R.drawable.shape_data_item_w);
            tvHistoryReminder.setBackgroundResource(R.drawable.shape_data_item_w);

            ivOpeninterest.setImageResource(R.mipmap.openinterest_w);
            ivLiquidationdata.setImageResource(R.mipmap.liquidationdata_w);
            ivLongsshorts.setImageResource(R.mipmap.longsshorts_w);
            ivExchangeRate.setImageResource(R.mipmap.historyreminder_w);
            ivHistoryreminder.setImageResource(R.mipmap.allred_w);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the returned view sets every @BindView field and the @OnClick handler. The
        // Unbinder is stored so onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields and click listeners so the fragment does not keep the
        // destroyed hierarchy. Nulling unbinder stops a later call from unbinding twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R.id.tv_OpenInterest, R.id.tv_LiquidationData, R.id.tv_LongsVSshorts, R.id.tv_FundingRate, R.id.tv_HistoryReminder})
    public void onViewClicked(View view) {
        // The check is keyed by the tapped view's id; when it reports a repeat, nothing opens.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        // Its result is not consulted, so the switch below runs after the check whatever the
        // network state.
        NetworkChecker.checkNetwork(getActivity());
        // Each of the five bound entries maps to one activity; tv_FundingRate, for example, opens
        // FundingRatesActivity. An id outside the list takes no action.
        switch (view.getId()) {
            case R.id.tv_OpenInterest:
                openActivity(OpenInterestActivity.class);
                break;
            case R.id.tv_LiquidationData:
                openActivity(LiquidationActivity.class);
                break;
            case R.id.tv_LongsVSshorts:
                openActivity(LongsVsShortsActivity.class);
                break;
            case R.id.tv_FundingRate:
                openActivity(FundingRatesActivity.class);
                break;
            case R.id.tv_HistoryReminder:
                openActivity(HistoryReminderActivity.class);
                break;
        }
    }
}
