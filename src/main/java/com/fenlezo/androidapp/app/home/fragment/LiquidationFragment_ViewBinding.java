/*
 * Binds the views of a LiquidationFragment layout to the fragment's fields, wires click handlers
 * on six of them, and undoes both in unbind. The constructor looks up each id in the source view
 * and casts the result to the field's type. Most lookups are optional and leave the field null
 * when the id is absent, but tvLiquidationH24Num is required. For each clickable view, the found
 * view is also stored in a private field, so that unbind can detach its listener after the
 * fragment's fields have been cleared. unbind may run once per binding instance; a second call
 * throws.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class LiquidationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private LiquidationFragment target;

    /**
     * Views that got a click listener are kept here rather than read back from the fragment,
     * because unbind nulls the fragment fields before it removes the listeners.
     */
    private View viewIvSearch;

    private View viewTvTime;

    private View viewTvTime3;

    private View viewTvExName;

    private View viewTvTLTime;

    private View viewIvRefresh;

    /**
     * Must run on the UI thread, since it touches views and attaches listeners; source is the root
     * to search, normally the fragment's inflated layout.
     */
    @UiThread
    public LiquidationFragment_ViewBinding(final LiquidationFragment target, View source) {
        this.target = target;

        View view;
        // findViewById yields null when this layout lacks the id; the null check below then skips
        // the listener and leaves viewIvSearch null.
        view = source.findViewById(R.id.iv_search);
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        if (view != null) {
            viewIvSearch = view;
            // ButterKnife's debouncing listener drops a click that arrives before the previous one
            // has been released, so a fast double tap runs onSearch once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSearch();
                }
            });
        }
        // Optional lookup: a missing id leaves the field null, so fragment code must null-check
        // these views before use.
        target.liquidationDataCoinRecyclerView = Utils.findOptionalViewAsType(source, R.id.liquidationDataCoinRecyclerView, "field 'liquidationDataCoinRecyclerView'", RecyclerView.class);
        target.views = source.findViewById(R.id.views);
        // The field rl_left is bound from the id ll_1, not from an id matching its name.
        target.rl_left = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'rl_left'", LinearLayout.class);
        target.ll_12 = Utils.findOptionalViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayout.class);
        target.tv_text = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.ll_24 = Utils.findOptionalViewAsType(source, R.id.ll_24, "field 'll_24'", LinearLayout.class);
        // Likewise rl_right comes from the id ll_2.
        target.rl_right = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'rl_right'", LinearLayout.class);
        view = source.findViewById(R.id.tv_time);
        // Cast to TimeSelectButton; if the view with this id has another type, castView throws
        // during binding.
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
        if (view != null) {
            viewTvTime = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // tvTime, tvTime3 and tvExName all route to onViewClicked with the clicked
                    // view, so the fragment has to tell them apart by v.
                    target.onViewClicked(v);
                }
            });
        }
        target.burstStatisticsRecyclerView = Utils.findOptionalViewAsType(source, R.id.burstStatisticsRecyclerView, "field 'burstStatisticsRecyclerView'", RecyclerView.class);
        // Chart view type from the app's AAChartCoreLib package; optional like the lists around
        // it.
        target.liquidatiomAAChartView = Utils.findOptionalViewAsType(source, R.id.liquidatiomAAChartView, "field 'liquidatiomAAChartView'", AAChartView.class);
        view = source.findViewById(R.id.tv_time3);
        target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TimeSelectButton.class);
        if (view != null) {
            viewTvTime3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        target.burstOrderRecyclerView = Utils.findOptionalViewAsType(source, R.id.burstOrderRecyclerView, "field 'burstOrderRecyclerView'", RecyclerView.class);
        // The only required lookup here: a layout without tv_liquidationH24Num makes binding
        // throw, so any layout this fragment inflates must contain that id.
        target.tvLiquidationH24Num = Utils.findRequiredViewAsType(source, R.id.tv_liquidationH24Num, "field 'tvLiquidationH24Num'", TextView.class);
        target.tvVolUsd = Utils.findOptionalViewAsType(source, R.id.tv_volUsd, "field 'tvVolUsd'", TextView.class);
        // The period labels and their long and short value pairs (1h, 4h, 12h, 24h) are each bound
        // optionally and independently, so any subset may be missing.
        target.tv1h = Utils.findOptionalViewAsType(source, R.id.tv_1h, "field 'tv1h'", TextView.class);
        target.tv_title_liq = Utils.findOptionalViewAsType(source, R.id.tv_title_liq, "field 'tv_title_liq'", TextView.class);
        target.tv4h = Utils.findOptionalViewAsType(source, R.id.tv_4h, "field 'tv4h'", TextView.class);
        target.tvLong = Utils.findOptionalViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
        target.tvShort = Utils.findOptionalViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
        target.tvLong4 = Utils.findOptionalViewAsType(source, R.id.tv_long4, "field 'tvLong4'", TextView.class);
        target.tvShort4 = Utils.findOptionalViewAsType(source, R.id.tv_short4, "field 'tvShort4'", TextView.class);
        target.tv12h = Utils.findOptionalViewAsType(source, R.id.tv_12h, "field 'tv12h'", TextView.class);
        target.tv24h = Utils.findOptionalViewAsType(source, R.id.tv_24h, "field 'tv24h'", TextView.class);
        target.tvLong12 = Utils.findOptionalViewAsType(source, R.id.tv_long12, "field 'tvLong12'", TextView.class);
        target.tvShort12 = Utils.findOptionalViewAsType(source, R.id.tv_short12, "field 'tvShort12'", TextView.class);
        target.tvLong24 = Utils.findOptionalViewAsType(source, R.id.tv_long24, "field 'tvLong24'", TextView.class);
        target.tvShort24 = Utils.findOptionalViewAsType(source, R.id.tv_short24, "field 'tvShort24'", TextView.class);
        view = source.findViewById(R.id.tv_exName);
        // tvExName is also bound as a TimeSelectButton, despite the name.
        target.tvExName = Utils.castView(view, R.id.tv_exName, "field 'tvExName'", TimeSelectButton.class);
        if (view != null) {
            viewTvExName = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        target.spot1 = Utils.findOptionalViewAsType(source, R.id.spot1, "field 'spot1'", ImageView.class);
        target.spot2 = Utils.findOptionalViewAsType(source, R.id.spot2, "field 'spot2'", ImageView.class);
        view = source.findViewById(R.id.tv_TL_time);
        target.tvTLTime = Utils.castView(view, R.id.tv_TL_time, "field 'tvTLTime'", TimeSelectButton.class);
        if (view != null) {
            viewTvTLTime = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Unlike the three time buttons above, this one calls its own handler,
                    // onTLTime, which takes no view argument.
                    target.onTLTime();
                }
            });
        }
        target.tv_title_coin_ex = Utils.findOptionalViewAsType(source, R.id.tv_title_coin_ex, "field 'tv_title_coin_ex'", TextView.class);
        // Field rb_Symbol is bound from id rb_Symbol_liq, and rb_Exchange from rb_Exchange_liq.
        target.rb_Symbol = Utils.findOptionalViewAsType(source, R.id.rb_Symbol_liq, "field 'rb_Symbol'", RadioButton.class);
        target.rb_Exchange = Utils.findOptionalViewAsType(source, R.id.rb_Exchange_liq, "field 'rb_Exchange'", RadioButton.class);
        target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.vgContent = Utils.findOptionalViewAsType(source, R.id.vgContent, "field 'vgContent'", FrameLayout.class);
        target.mNestedScrollView = Utils.findOptionalViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // Optional SmartRefreshLayout; a null here means the fragment has no pull-to-refresh
        // container in this layout.
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = source.findViewById(R.id.iv_refresh);
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        if (view != null) {
            viewIvRefresh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Clicking the refresh icon calls onivRefresh, the sixth and last wired
                    // handler.
                    target.onivRefresh();
                }
            });
        }
        target.llCoinEx = Utils.findOptionalViewAsType(source, R.id.ll_coin_ex, "field 'llCoinEx'", LinearLayout.class);
        target.ll_text = Utils.findOptionalViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
        target.ll_text_2 = Utils.findOptionalViewAsType(source, R.id.ll_text_2, "field 'll_text_2'", LinearLayout.class);
        // Last optional binding; nothing after it depends on the order of these lookups.
        target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so this.target can be cleared before the fields
        // are nulled.
        LiquidationFragment target = this.target;
        // Guard against double unbind: after the first call target is null, so a repeated call
        // fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set by the constructor is nulled, including those that were never found, so
        // the fragment holds no views after unbind.
        target.ivSearch = null;
        target.liquidationDataCoinRecyclerView = null;
        target.views = null;
        target.rl_left = null;
        target.ll_12 = null;
        target.tv_text = null;
        target.ll_24 = null;
        target.rl_right = null;
        target.tvTime = null;
        target.burstStatisticsRecyclerView = null;
        target.liquidatiomAAChartView = null;
        target.tvTime3 = null;
        target.burstOrderRecyclerView = null;
        target.tvLiquidationH24Num = null;
        target.tvVolUsd = null;
        target.tv1h = null;
        target.tv_title_liq = null;
        target.tv4h = null;
        target.tvLong = null;
        target.tvShort = null;
        target.tvLong4 = null;
        target.tvShort4 = null;
        target.tv12h = null;
        target.tv24h = null;
        target.tvLong12 = null;
        target.tvShort12 = null;
        target.tvLong24 = null;
        target.tvShort24 = null;
        target.tvExName = null;
        target.spot1 = null;
        target.spot2 = null;
        target.tvTLTime = null;
        target.tv_title_coin_ex = null;
        target.rb_Symbol = null;
        target.rb_Exchange = null;
        target.radioGroup = null;
        target.vgContent = null;
        target.mNestedScrollView = null;
        target.refreshLayout = null;
        target.ivRefresh = null;
        target.llCoinEx = null;
        target.ll_text = null;
        target.ll_text_2 = null;
        target.iv_logo1 = null;

        // Each stored view is null when its id was absent at bind time, so the check avoids a
        // NullPointerException; clearing the listener drops the anonymous class's reference to the
        // fragment.
        if (viewIvSearch != null) {
            viewIvSearch.setOnClickListener(null);
            viewIvSearch = null;
        }
        if (viewTvTime != null) {
            viewTvTime.setOnClickListener(null);
            viewTvTime = null;
        }
        if (viewTvTime3 != null) {
            viewTvTime3.setOnClickListener(null);
            viewTvTime3 = null;
        }
        if (viewTvExName != null) {
            viewTvExName.setOnClickListener(null);
            viewTvExName = null;
        }
        if (viewTvTLTime != null) {
            viewTvTLTime.setOnClickListener(null);
            viewTvTLTime = null;
        }
        // Refresh icon is handled last, like the other five: listener removed, then the stored
        // reference cleared.
        if (viewIvRefresh != null) {
            viewIvRefresh.setOnClickListener(null);
            viewIvRefresh = null;
        }
    }
}
