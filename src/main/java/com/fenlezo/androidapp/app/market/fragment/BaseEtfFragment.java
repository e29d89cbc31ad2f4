/*
 * Hosts a two-tab market screen in which radio buttons switch a non-swiping pager between a BTC
 * page and an ETH page, and it records a "market_etf" page view when the screen becomes visible.
 * initData registers this fragment with the parent BaseMarketFragment and with ListenerHub, styles
 * the tabs for night or day mode, wires the radio group and then builds the pager. onDestroyView
 * undoes the parent registration and the view bindings. The flags resumed, fragmentShown and
 * userVisible are shared by onResume, setUserVisibleHint and onVisibilityChanged; each of these
 * updates its own flag before deciding whether to track.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ConfirmCallback;
import app.callback.ListenerHub;
import app.callback.ParentVisibilityListener;

import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseEtfFragment extends BaseFragment implements ConfirmCallback, ParentVisibilityListener {

    @BindView(R.id.rb_btc)
    @Nullable
    RadioButton rb_btc;
    @BindView(R.id.rb_eth)
    @Nullable
    RadioButton rb_eth;
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    @Nullable
    NoScrollViewPager viewpager;
    private Unbinder unbinder;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Array order is the tab order: index 0 is the BTC page and index 1 the ETH page, matching the
     * values the radio listener writes into selectedIndex.
     */
    private Fragment[] fragments;
    private EtfBtcFragment btcFragment;
    private EtfEthFragment ethFragment;
    private int selectBackgroundRes;
    private int selectTextColor;
    /**
     * Current page index, 0 or 1; setupViewPager opens the pager on this value.
     */
    private int selectedIndex = 0;
    /**
     * Set true in onResume and false in onPause; tracking only fires while this is true.
     */
    private boolean resumed = false;
    /**
     * Holds the last value passed to onVisibilityChanged by the parent, and stays false until the
     * parent reports this fragment as shown.
     */
    private boolean fragmentShown = false;
    private boolean userVisible = false;

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        btcFragment = EtfBtcFragment.newInstance();
        ethFragment = EtfEthFragment.newInstance();

        fragments = new Fragment[]{btcFragment, ethFragment};
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both pages alive, so switching tabs does not recreate
        // either fragment.
        viewpager.setOffscreenPageLimit(1); // 预热
        viewpager.setCurrentItem(selectedIndex);
    }

    public static BaseEtfFragment newInstance() {
        Bundle args = new Bundle();
        BaseEtfFragment fragment = new BaseEtfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards the ListenerHub confirm event only to the BTC page; any exception is printed and
     * swallowed, so nothing propagates back to the caller.
     */
    @Override
    public void onConfirm(Boolean aBoolean) {
        try {
            btcFragment.onPageSelected(aBoolean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_etf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        try {
            // Registration with the parent is what drives onVisibilityChanged; under a parent of
            // any other type, fragmentShown stays false, which blocks tracking from onResume and
            // onVisibilityChanged.
            if (getParentFragment() instanceof BaseMarketFragment) {
                ((BaseMarketFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers this fragment as the hub's confirm listener so onConfirm receives its events.
        ListenerHub.setConfirmListener(this);
        if (MyApplication.isNightMode) {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            selectBackgroundRes = R.drawable.base_rb_select_n;
            selectTextColor = getResources().getColor(R.color.fff);
        } else {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            selectBackgroundRes = R.drawable.base_rb_select_w;
            selectTextColor = getResources().getColor(R.color.OOO);
        }
        // Both buttons receive identical styling, so any difference between the checked and
        // unchecked tab comes from the drawable itself.
        rb_btc.setBackgroundResource(selectBackgroundRes);
        rb_eth.setBackgroundResource(selectBackgroundRes);
        rb_btc.setTextColor(selectTextColor);
        rb_eth.setTextColor(selectTextColor);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves selectedIndex and the page unchanged; the false argument
                // switches pages without a scroll animation.
                switch (checkedId) {
                    case R.id.rb_btc:
                        selectedIndex = 0;
                        viewpager.setCurrentItem(selectedIndex, false);
                        break;
                    case R.id.rb_eth:
                        selectedIndex = 1;
                        viewpager.setCurrentItem(selectedIndex, false);
                        break;
                }
            }
        });
        // Built after the listener is attached, and opens on selectedIndex, which is 0 on first
        // creation.
        setupViewPager();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the addListener call in initData so the parent stops calling onVisibilityChanged
        // once the view is gone.
        if (getParentFragment() instanceof BaseMarketFragment) {
            ((BaseMarketFragment) getParentFragment()).removeListener(this);
        }
        // The null check plus reset makes a second call harmless, since the binding's unbind
        // throws IllegalStateException when invoked twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // All three conditions must hold: resuming with the ETF tab already shown and user-visible
        // tracks the page again, while resuming with fragmentShown still false does not.
        if (fragmentShown && userVisible && appHelper != null) {
            appHelper.trackPage("market_etf", false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {

            // Stored before the check, so onVisibilityChanged can require user visibility
            // too.
            userVisible = isVisibleToUser;

            // 在页面重新显示后会执行
            if (isVisibleToUser && resumed) {
                // This path checks only user visibility and the resumed state, not fragmentShown.
                if (appHelper != null) {
                    appHelper.trackPage("market_etf", false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Stored before the check so that a later onResume sees the parent's latest visibility.
        fragmentShown = isVisible;
        // 在页面重新显示后会执行
        if (isVisible && resumed && userVisible) {
            if (appHelper != null) {
                appHelper.trackPage("market_etf", false);
            }

        }
    }

}
