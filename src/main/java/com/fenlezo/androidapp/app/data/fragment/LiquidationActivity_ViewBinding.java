/*
 * Binds the views of a LiquidationActivity layout to that activity's fields, wires their click
 * handlers, and undoes both on unbind. The constructor looks up each id in the given source view,
 * casts the result to the field's type and stores it on the target. For clickable views it also
 * keeps its own reference so the listener can be removed later. Most lookups are optional and
 * leave the field null when the layout lacks the id, but one is required and fails the whole
 * binding. The constructor runs first, and unbind may succeed only once.
 */
package com.fenlezo.androidapp.app.data.fragment;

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
import com.xiandanxiaohai.AndroidBybt.R;

public class LiquidationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LiquidationActivity target;

  /**
   * Views that received a click listener are held here only so unbind can detach them; each stays
   * null when its id was not found.
   */
  private View ivSearchView;

  private View tvTimeView;

  private View tvTime3View;

  private View tvExNameView;

  private View tvTLTimeView;

  private View ivRefreshView;

  private View titleCloseView;

  /**
   * Must be called on the main thread, since it touches views and installs listeners; source is
   * the root searched for every id.
   */
  @UiThread
  public LiquidationActivity_ViewBinding(LiquidationActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById returns null when the id is absent; castView then also yields null and
    // throws only when a view exists but is not an ImageView.
    view = source.findViewById(R.id.iv_search);
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The listener is added only for a view that exists, so a layout without iv_search leaves both
    // ivSearch and ivSearchView null, and unbind skips it.
    if (view != null) {
      ivSearchView = view;
      // DebouncingOnClickListener filters out rapid repeat taps, so a double tap runs onSearch
      // once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }
    // Optional lookup: returns null for a missing id and throws only if the view it finds has the
    // wrong type, so the activity must null-check this field.
    target.liquidationDataCoinRecyclerView = Utils.findOptionalViewAsType(source, R.id.liquidationDataCoinRecyclerView, "field 'liquidationDataCoinRecyclerView'", RecyclerView.class);
    // Stored uncast and without a type check; null when the layout has no views id.
    target.views = source.findViewById(R.id.views);
    // Field names and ids differ here (rl_left comes from ll_1, rl_right from ll_2); binding goes
    // by the id, so a layout rename must follow the id, not the field.
    target.rl_left = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'rl_left'", LinearLayout.class);
    target.ll_12 = Utils.findOptionalViewAsType(source, R.id.ll_12, "field 'll_12'", LinearLayout.class);
    target.ll_24 = Utils.findOptionalViewAsType(source, R.id.ll_24, "field 'll_24'", LinearLayout.class);
    target.rl_right = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'rl_right'", LinearLayout.class);
    view = source.findViewById(R.id.tv_time);
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    if (view != null) {
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // tvTime, tvTime3 and tvExName all route to the same onViewClicked(View) and pass the
          // tapped view, so the activity can tell them apart by its id.
          target.onViewClicked(v);
        }
      });
    }
    target.burstStatisticsRecyclerView = Utils.findOptionalViewAsType(source, R.id.burstStatisticsRecyclerView, "field 'burstStatisticsRecyclerView'", RecyclerView.class);
    target.liquidatiomAAChartView = Utils.findOptionalViewAsType(source, R.id.liquidatiomAAChartView, "field 'liquidatiomAAChartView'", AAChartView.class);
    view = source.findViewById(R.id.tv_time3);
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TimeSelectButton.class);
    if (view != null) {
      tvTime3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.burstOrderRecyclerView = Utils.findOptionalViewAsType(source, R.id.burstOrderRecyclerView, "field 'burstOrderRecyclerView'", RecyclerView.class);
    // The only required lookup in this binding: if tv_liquidationH24Num is missing, the
    // constructor throws and none of the fields after this line are bound.
    target.tvLiquidationH24Num = Utils.findRequiredViewAsType(source, R.id.tv_liquidationH24Num, "field 'tvLiquidationH24Num'", TextView.class);
    target.tvVolUsd = Utils.findOptionalViewAsType(source, R.id.tv_volUsd, "field 'tvVolUsd'", TextView.class);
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
    target.tvExName = Utils.castView(view, R.id.tv_exName, "field 'tvExName'", TimeSelectButton.class);
    if (view != null) {
      tvExNameView = view;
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
      tvTLTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // tv_TL_time has its own handler instead of sharing onViewClicked with the other
          // selectors.
          target.onTLTime();
        }
      });
    }
    target.tv_title_coin_ex = Utils.findOptionalViewAsType(source, R.id.tv_title_coin_ex, "field 'tv_title_coin_ex'", TextView.class);
    target.tv_text = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.rb_Symbol = Utils.findOptionalViewAsType(source, R.id.rb_Symbol_liq, "field 'rb_Symbol'", RadioButton.class);
    target.rb_Exchange = Utils.findOptionalViewAsType(source, R.id.rb_Exchange_liq, "field 'rb_Exchange'", RadioButton.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.vgContent = Utils.findOptionalViewAsType(source, R.id.vgContent, "field 'vgContent'", FrameLayout.class);
    target.mNestedScrollView = Utils.findOptionalViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = source.findViewById(R.id.iv_refresh);
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    if (view != null) {
      ivRefreshView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onivRefresh();
        }
      });
    }
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Calls the no-argument onViewClicked overload, which is distinct from the
          // onViewClicked(View) used by the time selectors.
          target.onViewClicked();
        }
      });
    }
    target.llCoinEx = Utils.findOptionalViewAsType(source, R.id.ll_coin_ex, "field 'llCoinEx'", LinearLayout.class);
    target.ll_text = Utils.findOptionalViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.ll_text_2 = Utils.findOptionalViewAsType(source, R.id.ll_text_2, "field 'll_text_2'", LinearLayout.class);
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
  }

  /**
   * Any subclass override must call this so that fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiquidationActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the binding as spent before any field is touched.
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding; this list mirrors
    // every assignment in the constructor.
    target.ivSearch = null;
    target.liquidationDataCoinRecyclerView = null;
    target.views = null;
    target.rl_left = null;
    target.ll_12 = null;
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
    target.tv_text = null;
    target.rb_Symbol = null;
    target.rb_Exchange = null;
    target.radioGroup = null;
    target.vgContent = null;
    target.mNestedScrollView = null;
    target.ivRefresh = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.llCoinEx = null;
    target.ll_text = null;
    target.ll_text_2 = null;
    target.iv_logo1 = null;

    // Each listener is removed only if it was installed; for example, a layout without iv_search
    // left ivSearchView null, so this block is skipped.
    if (ivSearchView != null) {
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;
    }
    if (tvTimeView != null) {
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
    }
    if (tvTime3View != null) {
      tvTime3View.setOnClickListener(null);
      tvTime3View = null;
    }
    if (tvExNameView != null) {
      tvExNameView.setOnClickListener(null);
      tvExNameView = null;
    }
    if (tvTLTimeView != null) {
      tvTLTimeView.setOnClickListener(null);
      tvTLTimeView = null;
    }
    if (ivRefreshView != null) {
      ivRefreshView.setOnClickListener(null);
      ivRefreshView = null;
    }
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
