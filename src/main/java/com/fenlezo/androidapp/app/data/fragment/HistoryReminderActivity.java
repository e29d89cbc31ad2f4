/*
 * Shows a four-tab screen of history reminders that slides in from the bottom and slides out
 * downward when closed. initViews builds four fragments and four matching title strings, hands
 * both lists to HistoryPagerAdapter and links the pager to the TabLayout. It then gives each tab a
 * custom text view so the selected tab can be styled by size and colour. An optional
 * "fragment_datas" bundle on the launching intent can preselect a later tab. The fragment and
 * title lists must keep the same length and order, because initTabs walks the titles and asks the
 * TabLayout for the tab at each index.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.app.data.adapter.HistoryPagerAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.liquidation.presenter.LiquidationDataPresenter;

public class HistoryReminderActivity extends BaseActivity<LiquidationDataPresenter> {
    /**
     * The binder leaves each of these null when the inflated layout has no view with that id.
     */
    @Nullable
    @BindView(R.id.historyTypeRecyclerView)
    RecyclerView typeRecyclerView;
    @Nullable
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Nullable
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @Nullable
    @BindView(R.id.title_close)
    TextView titleClose;
    /**
     * Replaced on every tab build and on every select or unselect event, so it only holds
     * whichever tab view was styled last.
     */
    private TabViewHolder currentHolder = null;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private HistoryPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Pixel sizes. 16 here and the 14 further down are used only if the dimen lookup in initViews
     * throws; selectedTextColor stays 0 until initViews sets it.
     */
    private int selectedTextSize = 16, selectedTextColor;
    /**
     * Both the back key and the close control end here, so both get the bottom-out exit animation
     * that pairs with the entry animation in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent,R.anim.activity_bottom_out);
    }
    /**
     * Marked optional so binding still works when title_close is absent; in that case no click
     * listener is attached.
     */
    @OnClick({R.id.title_close})
    @Optional
    public void onViewClicked() {
        finish();
    }

    /**
     * Ignores its argument and builds a fresh presenter each time.
     */
    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.dialog_history_reminder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initViews() {

        Resources resources = getResources();


//        选项卡处理
        try {
            // getDimensionPixelOffset converts the dp dimens to whole pixels, which matches the
            // COMPLEX_UNIT_PX used when the sizes are applied.
            normalTextSize = resources.getDimensionPixelOffset(R.dimen.dp_14);
            selectedTextSize = resources.getDimensionPixelOffset(R.dimen.dp_16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The colour is read once, so the selected-tab colour follows the night-mode flag as it
        // was when the screen was built.
        if (MyApplication.isNightMode) {
            selectedTextColor = resources.getColor(R.color.fff);
        } else {
            selectedTextColor = resources.getColor(R.color.OOO);
        }

        viewPager = findViewById(R.id.marketPager);
        tabLayout = findViewById(R.id.tl_channel);

        fragments = new ArrayList<>();
        fragments.add(HrAllFragment.newInstance());
        fragments.add(HrLargeOrderFragment.newInstance());
        fragments.add(HrWhaleFragment.newInstance());
        fragments.add(HrAnnouncentFragment.newInstance());
        titles = new ArrayList<>();

        titles.add(resources.getString(R.string.all));
        titles.add(resources.getString(R.string.LargeOrders));
        titles.add(resources.getString(R.string.WhaleAlerts));
        titles.add(resources.getString(R.string.Announcement));

        adapter = new HistoryPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);

        // Creates one tab per adapter page. initTabs must run after this, because it fetches each
        // tab by index.
        tabLayout.setupWithViewPager(viewPager);

        // A limit of four keeps every one of the four pages alive, so switching tabs does not
        // recreate a fragment or drop its loaded list.
        viewPager.setOffscreenPageLimit(4);
        initTabs();


        tvTitleText.setText(R.string.HistoryReminder);
        try {

            // sourceType "4" opens the third page (WhaleAlerts title) and "5" opens the fourth
            // (Announcement). Any other value keeps the first page. If the key is missing, the
            // switch on null throws and the catch leaves the first page showing.
            if (getIntent() != null && getIntent().getBundleExtra("fragment_datas") != null) {
                String type = getIntent().getBundleExtra("fragment_datas").getString("sourceType");

                switch (type) {
                    case "4":
                        viewPager.setCurrentItem(2);
                        break;
                    case "5":
                        viewPager.setCurrentItem(3);
                        break;

                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Declared below its first use, but as an instance field it is set at construction, before
     * initViews may overwrite it.
     */
    private int normalTextSize = 14;

    /**
     * Only tab 0 gets the selected style here, because the listener is added afterwards and is not
     * fired for a selection that already exists. A later setCurrentItem from the intent does fire
     * it and moves the styling to the new tab.
     */
    private void initTabs() {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Inflates a fresh tab_text layout for each tab. getCustomView on the next line
            // returns that layout, which TabViewHolder searches for its title view.
            tab.setCustomView(R.layout.tab_text);
            currentHolder = new TabViewHolder(tab.getCustomView());
            currentHolder.titleView.setText(String.valueOf(titles.get(i)));
            if (i == 0) {
                currentHolder.titleView.setSelected(true);
                currentHolder.titleView.setTextColor(selectedTextColor);
                try {
                    currentHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, so they are neither restyled nor synced
                // to the pager.
                if (tab.getCustomView() != null) {
                    currentHolder = new TabViewHolder(tab.getCustomView());
                    currentHolder.titleView.setSelected(true);
                    try {
                        currentHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentHolder.titleView.setTextColor(selectedTextColor);
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentHolder = new TabViewHolder(tab.getCustomView());
                    currentHolder.titleView.setSelected(false);
                    // The unselected colour is looked up on each event. The size goes back to
                    // normalTextSize, mirroring the selected branch.
                    currentHolder.titleView.setTextColor(getResources().getColor(R.color.market_tab_no_s));
                    try {
                        currentHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Looks up the title TextView inside a tab's custom view; a new holder is made for each use
     * rather than cached on the tab.
     */
    class TabViewHolder {
        TextView titleView;

        TabViewHolder(View view) {
            this.titleView = view.findViewById(R.id.title);
        }

    }
}
