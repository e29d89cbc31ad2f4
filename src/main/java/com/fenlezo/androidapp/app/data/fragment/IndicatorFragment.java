/*
 * Presents a menu of five market-indicator rows and opens the matching screen when one is tapped.
 * The layout variant depends on the country code, and initData styles each row's background and
 * icon for night or day mode. ButterKnife binds the views in onCreateView and routes row clicks to
 * onViewClicked.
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

import com.fenlezo.androidapp.app.home.fragment.BalancesActivity;
import com.fenlezo.androidapp.app.home.fragment.GreedFearActivity;
import com.fenlezo.androidapp.app.home.fragment.IndexAhrChartActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.ClickThrottle;
import app.util.NetworkChecker;

public class IndicatorFragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the views and click
     * listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_exBalance)
    ImageView ivExBalance;
    @BindView(R.id.tv_exBalance)
    LinearLayout tvExBalance;
    //恐慌贪婪指数
    @BindView(R.id.iv_GreedFear)
    ImageView ivGreedFear;
    @BindView(R.id.tv_GreedFear)
    LinearLayout tvGreedFear;
    //AHR999囤币指标
    @BindView(R.id.iv_Ahr999)
    ImageView ivAhr999;
    @BindView(R.id.tv_Ahr999)
    LinearLayout tvAhr999;
    //灰度持仓
    @BindView(R.id.iv_exchange_rate)
    ImageView ivExchangeRate;
    @BindView(R.id.tv_Grayscale)
    LinearLayout tvGrayscale;
    //涨跌幅历史
    @BindView(R.id.iv_prcieChangeHistory)
    ImageView ivPrcieChangeHistory;
    @BindView(R.id.tv_prcieChangeHistory)
    LinearLayout tvPrcieChangeHistory;

    /**
     * Country codes CN and TW get the fragment_indicator_cn layout, and every other code, such as
     * US, gets fragment_indicator. Both layouts need all the bound ids, since every binding is
     * required.
     */
    @Override
    protected int getLayoutId() {
        if ( ConfigStore.getCountryCode().equals("CN") ||  ConfigStore.getCountryCode().equals("TW")) {
            return R.layout.fragment_indicator_cn;
        } else {
            return R.layout.fragment_indicator;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Night mode is read from the MyApplication flag each time data is initialised. Both
        // branches set the same five backgrounds and five icons, so no row keeps the other theme's
        // look.
        if (MyApplication.isNightMode) {
            tvAhr999.setBackgroundResource(R.drawable.shap_alerts_n);
            tvGreedFear.setBackgroundResource(R.drawable.shap_alerts_n);
            tvExBalance.setBackgroundResource(R.drawable.shap_alerts_n);
            tvGrayscale.setBackgroundResource(R.drawable.shap_alerts_n);
            tvPrcieChangeHistory.setBackgroundResource(R.drawable.shap_alerts_n);

            ivPrcieChangeHistory.setImageResource(R.mipmap.btc_returms_n);
            ivExBalance.setImageResource(R.mipmap.openinterest);
            ivExchangeRate.setImageResource(R.mipmap.exchange_rate);
            ivAhr999.setImageResource(R.mipmap.ahr_n);
            ivGreedFear.setImageResource(R.mipmap.greadfear_n);
        } else {
            tvAhr999.setBackgroundResource(R.drawable.shape_data_item_w);
            tvGreedFear.setBackgroundResource(R.drawable.shape_data_item_w);
            tvExBalance.setBackgroundResource(R.drawable.shape_data_item_w);
            tvGrayscale.setBackgroundResource(R.drawable.shape_data_item_w);
            tvPrcieChangeHistory.setBackgroundResource(R.drawable.shape_data_item_w);

            ivPrcieChangeHistory.setImageResource(R.mipmap.btc_returms);
            ivExBalance.setImageResource(R.mipmap.openinterest_w);
            ivExchangeRate.setImageResource(R.mipmap.exchange_rate_w);
            ivAhr999.setImageResource(R.mipmap.ahr_w);
            ivGreedFear.setImageResource(R.mipmap.greedfear_w);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the view fields and click listeners after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Handles taps on the five row containers; the icons themselves are not click targets.
     */
    @OnClick({R.id.tv_Ahr999, R.id.tv_Grayscale, R.id.tv_GreedFear, R.id.tv_exBalance, R.id.tv_prcieChangeHistory})
    public void onViewClicked(View view) {
        // The throttle is keyed by the tapped view's id, and a tap it reports as a repeat opens
        // nothing.
        if(ClickThrottle.isRepeatTimed(view.getId())){
            return;
        }
        // The network check runs before the target screen is opened.
        NetworkChecker.checkNetwork(getActivity());
        // Each row id maps to exactly one activity.
        switch (view.getId()) {
            case R.id.tv_Ahr999:
                openActivity(IndexAhrChartActivity.class);
                break;
            case R.id.tv_Grayscale:
                openActivity(GrayscaleActivity.class);
                break;
            case R.id.tv_GreedFear:
                openActivity(GreedFearActivity.class);
                break;
            case R.id.tv_exBalance:
                openActivity(BalancesActivity.class);
                break;
            case R.id.tv_prcieChangeHistory:
                openActivity(PriceChangeHistoryActivity.class);
                break;
        }
    }

}
