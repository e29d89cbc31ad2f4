/*
 * Hosts two search pages in a non-swiping pager under a tab strip: a favorites page (index 0) and
 * a pairs page (index 1). Each keystroke in the search box is passed to whichever page is current,
 * but only if that page accepts messages. Switching pages clears the box. On page 0 it shows
 * tvText and hides the keyboard; on page 1 it hides tvText, focuses the box and asks for the
 * keyboard. The current page index is saved to userInfo in onPause and restored in initData, so
 * the search reopens on the last page used.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.callback.MessageCallback;
import com.fenlezo.androidapp.app.market.adapter.MyPagerAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

import sdk.AppResources;

import java.util.ArrayList;
import java.util.List;

public class KlineSearchFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Every view binding is optional, so any of these fields can stay null when the layout lacks
     * the id.
     */
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    @BindView(R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(R.id.et_text)
    @Nullable
    ClearEditText etText;
    @BindView(R.id.tv_text)
    @Nullable
    TextView tvText;
    @BindView(R.id.tv_right_Cancel)
    @Nullable
    TextView tvRightCancel;
    /**
     * Tab indicator color, picked in initData from the night-mode flag.
     */
    private int indicatorColor;
    /**
     * Held in a field so onDestroyView can remove the same instance it added.
     */
    private TextWatcher textWatcher;

    /**
     * The caller type is stored under "type", and initData reads the same key, so both must change
     * together.
     */
    public static KlineSearchFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        KlineSearchFragment fragment = new KlineSearchFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kline_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was built with arguments, as newInstance
        // does; without them this line throws before any view is set up.
        String type = getArguments().getString("type");
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();

        //切换夜间模式指示器显示的颜色
        if (MyApplication.isNightMode) {
            indicatorColor = getResources().getColor(R.color.fff);
        } else {
            indicatorColor = getResources().getColor(R.color.OOO);
        }
        // The two lists must stay in the same order. Index 0 (favorites) and index 1 (pairs) are
        // the indices that the tvText click, onPageSelected and the saved search position rely on.
        fragmentList.add(KlineOptionalFragment.newInstance(type));
        fragmentList.add(KlinePairsFragment.newInstance(type));
        titles.add(getResources().getString(R.string.Favorites));
        titles.add(getResources().getString(R.string.Exchange));
        // The whole view setup sits in one try. If any step fails, for example because a null
        // optional binding is used, the trace is printed and the remaining steps are skipped.
        try {

            MyPagerAdapter pagerAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager(),
                    fragmentList, titles);
            klinePager.setAdapter(pagerAdapter);
            klineTab.setViewPager(klinePager);
            klineTab.setSelectedIndicatorColors(indicatorColor);
            // With only two pages, a limit of 1 keeps both pages alive at once.
            klinePager.setOffscreenPageLimit(1);
            textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int currentItem = klinePager.getCurrentItem();
                    Fragment fragment = pagerAdapter.getItem(currentItem);
                    // Text is dropped unless the current page implements MessageCallback and is
                    // attached. This guards against sending queries to a page whose view is not
                    // ready.
                    if (fragment instanceof MessageCallback && fragment.isAdded()) {
                        ((MessageCallback) fragment).onMessage(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            etText.addTextChangedListener(textWatcher);
            // tvText is made visible here only when the saved page is the favorites page;
            // otherwise it keeps the visibility set in the layout.
            if (userInfo.getSearchPosition() == 0) {
                tvText.setVisibility(View.VISIBLE);
            }
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Moves to the pairs page (index 1).
                        klinePager.setCurrentItem(1);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            // The listener is registered on the tab strip, not directly on the pager.
            klineTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position 0 is the favorites page, so the flag is true only there.
                    resetSearchInput(etText, position == 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Restores the index saved by onPause; on first use the stored value decides the
            // starting page.
            klinePager.setCurrentItem(userInfo.getSearchPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears the box first. The text watcher sees this change too, so the page that is now current
     * may receive an empty query. isOptionIfPage chooses between the favorites-page state (tvText
     * shown, keyboard hidden) and the search state (tvText gone, box focused, keyboard requested).
     * Failures are printed and ignored.
     */
    private void resetSearchInput(ClearEditText editText, boolean isOptionIfPage) {
        try {
            editText.setText("");
            if (isOptionIfPage) {
                tvText.setVisibility(View.VISIBLE);
                editText.clearFocus();
                InputMethodManager imm = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                tvText.setVisibility(View.GONE);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields; anything that reads them must run after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // etText is an optional binding and may be null, so it is checked before the watcher is
        // removed.
        if (etText != null) {
            if (textWatcher != null)
                etText.removeTextChangedListener(textWatcher);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Saved on every pause so the next initData restores the same page.
            userInfo.setSearchPosition(klinePager.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_right_Cancel)
    @Optional
    public void onRightCancel() {

        getActivity().finish();
    }


}
