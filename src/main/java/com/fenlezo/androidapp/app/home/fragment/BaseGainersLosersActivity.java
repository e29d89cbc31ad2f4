/*
 * Hosts two pages, gainers/losers and long/short accounts, in a NoScrollViewPager that changes
 * page only through RadioGroup1. initViews reads the bound views without null checks, so it relies
 * on the activity_gl_ls layout, set in initData, being inflated and bound first. Night mode picks
 * the drawables for the radio group, the buttons and the back icon.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 涨幅榜 + 多空账户比 两个页面
 */
public class BaseGainersLosersActivity extends BaseActivity {
    /**
     * Mirrors the last radio choice: 0 is gainers/losers and 1 is accounts.
     */
    private int currentPage = 0;
    private int selectedBgRes;

    @BindView(R.id.viewpager)
    @Nullable
    NoScrollViewPager viewpager;
    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.rb_GainersLosers)
    @Nullable
    RadioButton rb_GainersLosers;
    @BindView(R.id.rb_lsAccounts)
    @Nullable
    RadioButton rb_lsAccounts;

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.GainersLosers));
        if (MyApplication.isNightMode) {
            selectedBgRes = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            selectedBgRes = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        // Both buttons get the same selector drawable.
        rb_GainersLosers.setBackgroundResource(selectedBgRes);
        rb_lsAccounts.setBackgroundResource(selectedBgRes);

        setupViewPager();
        setupRadioListener();
    }

    private void setupViewPager() {
        // The array order must match the page indexes used in the radio listener.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = GainersLosersFragment.newInstance();
        fragments[1] = LsAccountsFragment.newInstance();

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        viewpager.setAdapter(myFragmentPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        viewpager.setOffscreenPageLimit(1);
    }

    private void setupRadioListener() {
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_GainersLosers) {
                    currentPage = 0;
                    // Passing false jumps to the page without a scroll animation.
                    viewpager.setCurrentItem(currentPage, false);
                } else if (checkedId == R.id.rb_lsAccounts) {
                    currentPage = 1;
                    viewpager.setCurrentItem(currentPage, false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_gl_ls);
    }
}
