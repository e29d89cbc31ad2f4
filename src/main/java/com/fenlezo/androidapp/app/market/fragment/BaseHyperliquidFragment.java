/*
 * Hosts a three-tab Hyperliquid screen made of a non-swiping pager with monitor, chart and
 * collect-list pages, a radio group that picks the page, and a search box whose confirm button
 * opens BaseHyperliquidActivity for the typed user id. initData styles the search box and tabs for
 * night or day mode, registers with ListenerHub for alerts, wires the radio listener, builds the
 * pager and watches the search text. Pages that implement TabStateListener are told the active
 * index through onPageStateChanged, and -1 is sent when the fragment pauses or stops being visible
 * to the user. The newly chosen page also gets onTabSelected.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.AlertCallback;
import app.callback.ListenerHub;

import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.NoScrollViewPager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.ClickThrottle;

public class BaseHyperliquidFragment extends BaseFragment implements AlertCallback {

    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.rb_latestWhale)
    @Nullable
    RadioButton rb_latestWhale;
    @BindView(R.id.rb_whaleTracker)
    @Nullable
    RadioButton rb_whaleTracker;
    @BindView(R.id.rb_oi)
    @Nullable
    RadioButton rb_oi;
    @BindView(R.id.viewpager)
    @Nullable
    NoScrollViewPager viewpager;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private Unbinder unbinder;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Array order defines the page index used throughout: 0 is monitor, 1 is chart and 2 is the
     * collect list; mapIndexToRadioId and the radio listener use the same numbering.
     */
    private Fragment[] fragments;
    private HyperMonitorFragment monitorFragment;
    private HyperChartFragment chartFragment;
    private int selectBackgroundRes;
    private int selectTextColor;
    /**
     * Last accepted page index, 0 to 2; the radio group is restored to it when a tab switch is
     * refused.
     */
    private int selectedIndex = 0;
    private boolean resumed = false;
    private boolean firstShow = true;
    /**
     * Trimmed search text, updated after every edit; it is null until the user types.
     */
    private String searchUserId;
    private boolean userVisible = false;

    /**
     * Inverse of the radio listener's mapping: 1 gives rb_latestWhale, 2 gives rb_oi, and 0 or any
     * other value gives rb_whaleTracker.
     */
    private int mapIndexToRadioId(int index) {
        switch (index) {
            case 1:
                return R.id.rb_latestWhale;
            case 2:
                return R.id.rb_oi;
            default:
                return R.id.rb_whaleTracker;
        }
    }



    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        monitorFragment = HyperMonitorFragment.newInstance();
        chartFragment = HyperChartFragment.newInstance();
        HyperCollectListFragment collectFragment = HyperCollectListFragment.newInstance();

        fragments = new Fragment[]{monitorFragment, chartFragment, collectFragment};
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page alive whichever one is current, so tab
        // switches do not recreate a page.
        viewpager.setOffscreenPageLimit(2); // 预热
        viewpager.setCurrentItem(selectedIndex);
    }

    public static BaseHyperliquidFragment newInstance() {
        Bundle args = new Bundle();
        BaseHyperliquidFragment fragment = new BaseHyperliquidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells each page that implements TabStateListener the active index, with -1 meaning no page
     * is active. A failure in one page is caught for that page alone so the rest still get the
     * call, and a null array (before setupViewPager has run) is skipped.
     */
    private void dispatchPageState(int index) {
        try {
            if (fragments == null) {
                return;
            }
            for (Fragment fragment : fragments) {
                try {
                    if (fragment instanceof TabStateListener) {
                        ((TabStateListener) fragment).onPageStateChanged(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hyperliquid2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (MyApplication.isNightMode) {
            ll_search.setBackgroundResource(R.drawable.shape_et_token_n);
        } else {
            ll_search.setBackgroundResource(R.drawable.shape_et_token_w);
        }

        try {
            ListenerHub.setAlertListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MyApplication.isNightMode) {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            selectBackgroundRes = R.drawable.base_rb_select_n;
            selectTextColor = getResources().getColor(R.color.fff);
        } else {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            selectBackgroundRes = R.drawable.base_rb_select_w;
            selectTextColor = getResources().getColor(R.color.OOO);
        }
        rb_latestWhale.setBackgroundResource(selectBackgroundRes);
        rb_whaleTracker.setBackgroundResource(selectBackgroundRes);
        rb_oi.setBackgroundResource(selectBackgroundRes);
        rb_latestWhale.setTextColor(selectTextColor);
        rb_whaleTracker.setTextColor(selectTextColor);
        rb_oi.setTextColor(selectTextColor);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a page index: latestWhale gives 1, oi gives 2, and
                // whaleTracker or any unknown id gives 0.
                int targetIndex;
                switch (checkedId) {
                    case R.id.rb_latestWhale:
                        targetIndex = 1;
                        break;
                    case R.id.rb_oi:
                        // 未登录则跳转用户页并恢复原选中
                        if (!userInfo.isLogin()) {
                            Intent intent = new Intent(getActivity(), UserActivity.class);
                            startActivity(intent);
                            // RadioGroup.check fires this listener again with the previous tab's
                            // id, so that re-entrant call restores the page and re-dispatches
                            // state; the return keeps this call from touching selectedIndex.
                            // Example: on page 1, tapping rb_oi while logged out opens
                            // UserActivity and re-checks rb_latestWhale.
                            group.check(mapIndexToRadioId(selectedIndex));
                            return;
                        }
                        targetIndex = 2;
                        break;
                    case R.id.rb_whaleTracker:
                    default:
                        targetIndex = 0;
                        break;
                }

                // 统一更新状态并跳转
                selectedIndex = targetIndex;
                // Switches pages without animation; selectedIndex is updated first, so the
                // onPageStateChanged calls below receive the new index.
                viewpager.setCurrentItem(selectedIndex, false);
                try {
                    if (fragments == null) {
                        return;
                    }
                    // Only the selected page gets onTabSelected, always with an empty label; then
                    // every listening page, the selected one included, gets onPageStateChanged
                    // with the new index.
                    Fragment selectedFragment = fragments[targetIndex];
                    if (selectedFragment instanceof TabStateListener) {
                        ((TabStateListener) selectedFragment).onTabSelected(targetIndex, "");
                    }
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof TabStateListener) {
                            ((TabStateListener) fragment).onPageStateChanged(selectedIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Built after the listener is attached, and opens on selectedIndex, which is 0 on first
        // creation.
        setupViewPager();
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchUserId = s.toString().trim();
            }
        });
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
        // The binding's unbind throws if it is called twice, so the reference is dropped after the
        // first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Sends -1 so the pages treat the screen as inactive while it is paused.
        dispatchPageState(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Dispatches only when the user-visible hint is set, so a resumed but hidden tab sends
        // nothing; setUserVisibleHint covers the case where visibility arrives after resume.
        if (userVisible) {
            dispatchPageState(selectedIndex);
        }
    }

    @OnClick({R.id.btn_Cancel})
    public void onViewClicked(View view) {
        try {
            // Taps are ignored whenever ClickThrottle reports a repeat for this view id.
            if (ClickThrottle.isRepeatTimed(view.getId()))
                return;
            if (view.getId() == R.id.btn_Cancel) {
                try {
                    // A null search, or one that was empty after trimming, shows the NoResults
                    // toast instead of opening the activity.
                    if (TextUtils.isEmpty(searchUserId)) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoResults), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                    // The activity receives the trimmed id under the "userId" extra.
                    intent.putExtra("userId", searchUserId);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure while starting the activity is reported with the same NoResults
                    // toast as empty input.
                    Toast.makeText(getActivity(), getResources().getString(R.string.NoResults), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored unconditionally so onResume knows whether to dispatch. Becoming visible while
        // resumed dispatches the current index; becoming hidden, or becoming visible before
        // resume, dispatches -1, and onResume later sends the real index.
        userVisible = isVisibleToUser;
        // 在页面重新显示后会执行
        if (isVisibleToUser && resumed) {
            if (firstShow) {
                firstShow = false;
            }
            dispatchPageState(selectedIndex);
        } else {
            dispatchPageState(-1);
        }
    }

    @Override
    public void onAlertChanged(Boolean aBoolean) {
        try {
            // Only a true alert value reaches the monitor page; false is ignored, and nothing
            // happens before setupViewPager has created monitorFragment.
            if (monitorFragment != null && aBoolean) {
                monitorFragment.onUserVisible(aBoolean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by pages that want tab and visibility notifications: onTabSelected when their
     * own tab is chosen, and onPageStateChanged with the active index, or -1, whenever that state
     * is dispatched.
     */
    public interface TabStateListener {
        void onTabSelected(int index, String label);

        void onPageStateChanged(int index);
    }

}
