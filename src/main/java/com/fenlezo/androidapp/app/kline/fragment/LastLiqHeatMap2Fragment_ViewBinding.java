/*
 * Wires LastLiqHeatMap2Fragment's layout into its fields and click handlers, treating every view
 * as optional. The same class can therefore bind layouts that contain only some of these ids.
 * Plain views are looked up with findOptionalViewAsType and are left null when absent. Clickable
 * views are looked up with findViewById, cast, and given a debounced listener only when present.
 * Each listener calls its own no-argument method on the fragment. The view is remembered in a
 * private field so unbind can detach exactly the listeners that were attached.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.app.kline.map.core.HeatMapView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.GradientView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class LastLiqHeatMap2Fragment_ViewBinding implements Unbinder {
  private LastLiqHeatMap2Fragment target;

  /**
   * Each of these seven fields stays null unless its view existed at bind time. unbind uses that
   * null to decide whether there is a listener to remove.
   */
  private View viewModelSelet;

  private View viewHorizontalTop;

  private View viewSearch1;

  private View viewExchangeSelet;

  private View viewGradient1;

  private View viewGradient2;

  private View viewHorizontal;

  @UiThread
  public LastLiqHeatMap2Fragment_ViewBinding(final LastLiqHeatMap2Fragment target, View source) {
    this.target = target;

    View view;
    target.rb_Pair = Utils.findOptionalViewAsType(source, R.id.rb_Pair, "field 'rb_Pair'", RadioButton.class);
    target.rb_coin = Utils.findOptionalViewAsType(source, R.id.rb_coin, "field 'rb_coin'", RadioButton.class);
    target.radioGroupCoin = Utils.findOptionalViewAsType(source, R.id.radioGroupCoin, "field 'radioGroupCoin'", RadioGroup.class);
    // findViewById returns null when the id is absent. Casting null gives null, so tv_model_selet
    // can end up null here without an exception.
    view = source.findViewById(R.id.tv_model_selet);
    target.tv_model_selet = Utils.castView(view, R.id.tv_model_selet, "field 'tv_model_selet'", TimeSelectButton.class);
    // The listener is attached only when the view exists, which keeps a layout without this button
    // from failing here.
    if (view != null) {
      viewModelSelet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Unlike the other handlers, this calls a method that takes no view, so each clickable
          // view needs its own target method.
          target.onModelClicked();
        }
      });
    }
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.ll_top = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_top2 = Utils.findOptionalViewAsType(source, R.id.ll_top2, "field 'll_top2'", LinearLayout.class);
    target.ll_radioGroup = Utils.findOptionalViewAsType(source, R.id.ll_radioGroup, "field 'll_radioGroup'", LinearLayout.class);
    target.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = source.findViewById(R.id.iv_Horizontal_top);
    target.iv_Horizontal_top = Utils.castView(view, R.id.iv_Horizontal_top, "field 'iv_Horizontal_top'", ImageView.class);
    if (view != null) {
      viewHorizontalTop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // DebouncingOnClickListener drops repeat taps that arrive before its reset runs, so a
          // quick double tap reaches iv_Horizontal_top once.
          target.iv_Horizontal_top();
        }
      });
    }
    view = source.findViewById(R.id.iv_search1);
    target.iv_search1 = Utils.castView(view, R.id.iv_search1, "field 'iv_search1'", ImageView.class);
    if (view != null) {
      viewSearch1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.iv_search1();
        }
      });
    }
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    view = source.findViewById(R.id.tv_exchange_selet);
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      viewExchangeSelet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The exchange selector calls the no-argument onViewClicked. It does not route through a
          // shared handler that inspects the view.
          target.onViewClicked();
        }
      });
    }
    target.tvMax = Utils.findOptionalViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMaxTop = Utils.findOptionalViewAsType(source, R.id.tv_max_top, "field 'tvMaxTop'", TextView.class);
    target.tvMaxTop2 = Utils.findOptionalViewAsType(source, R.id.tv_max_top2, "field 'tvMaxTop2'", TextView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    // ProgressBar1 comes from the pb1 id. The field name and the id differ, so searching the
    // layout for the field name finds nothing.
    target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
    // The field is named refreshLayout, but it is bound to refreshLayoutHeatMap. Layouts must use
    // that id for the refresh container to be found.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayoutHeatMap, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl = Utils.findOptionalViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll_2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.tv_threshold = Utils.findOptionalViewAsType(source, R.id.tv_threshold, "field 'tv_threshold'", TextView.class);
    target.tv_thresholdsub = Utils.findOptionalViewAsType(source, R.id.tv_thresholdsub, "field 'tv_thresholdsub'", TextView.class);
    target.seekbar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.mHeatMapView = Utils.findOptionalViewAsType(source, R.id.mHeatMapView, "field 'mHeatMapView'", HeatMapView.class);
    target.gradientView = Utils.findOptionalViewAsType(source, R.id.gradientView, "field 'gradientView'", GradientView.class);
    target.gradientView_top = Utils.findOptionalViewAsType(source, R.id.gradientView_top, "field 'gradientView_top'", GradientView.class);
    // gradientView1 and gradientView2 are both bound and clickable, while gradientView and
    // gradientView_top above are bound without listeners.
    view = source.findViewById(R.id.gradientView1);
    target.gradientView1 = Utils.castView(view, R.id.gradientView1, "field 'gradientView1'", GradientView.class);
    if (view != null) {
      viewGradient1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.iv_gradientView1();
        }
      });
    }
    view = source.findViewById(R.id.gradientView2);
    target.gradientView2 = Utils.castView(view, R.id.gradientView2, "field 'gradientView2'", GradientView.class);
    if (view != null) {
      viewGradient2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.iv_gradientView2();
        }
      });
    }
    target.shapeColor = Utils.findOptionalViewAsType(source, R.id.shapeColor, "field 'shapeColor'", LinearLayout.class);
    // Only a click listener is wired for iv_Horizontal. No target field receives this view, so
    // unbind has only the listener to remove.
    view = source.findViewById(R.id.iv_Horizontal);
    if (view != null) {
      viewHorizontal = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.iv_Horizontal();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LastLiqHeatMap2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of repeating
    // the cleanup.
    this.target = null;

    target.rb_Pair = null;
    target.rb_coin = null;
    target.radioGroupCoin = null;
    target.tv_model_selet = null;
    target.iv_logo1 = null;
    target.ll_top = null;
    target.ll_top2 = null;
    target.ll_radioGroup = null;
    target.ll_bottom = null;
    target.iv_Horizontal_top = null;
    target.iv_search1 = null;
    target.tv_title1 = null;
    target.tvExchangeSelet = null;
    target.tvMax = null;
    target.tvMaxTop = null;
    target.tvMaxTop2 = null;
    target.aaChartView = null;
    target.ProgressBar1 = null;
    target.refreshLayout = null;
    target.fl = null;
    target.ll_2 = null;
    target.tv_threshold = null;
    target.tv_thresholdsub = null;
    target.seekbar = null;
    target.mHeatMapView = null;
    target.gradientView = null;
    target.gradientView_top = null;
    target.gradientView1 = null;
    target.gradientView2 = null;
    target.shapeColor = null;

    // Null checks are needed here because each of these views was optional at bind time. For
    // example, a layout without tv_model_selet leaves viewModelSelet null, and the block is
    // skipped.
    if (viewModelSelet != null) {
      viewModelSelet.setOnClickListener(null);
      viewModelSelet = null;
    }
    if (viewHorizontalTop != null) {
      viewHorizontalTop.setOnClickListener(null);
      viewHorizontalTop = null;
    }
    if (viewSearch1 != null) {
      viewSearch1.setOnClickListener(null);
      viewSearch1 = null;
    }
    if (viewExchangeSelet != null) {
      viewExchangeSelet.setOnClickListener(null);
      viewExchangeSelet = null;
    }
    if (viewGradient1 != null) {
      viewGradient1.setOnClickListener(null);
      viewGradient1 = null;
    }
    if (viewGradient2 != null) {
      viewGradient2.setOnClickListener(null);
      viewGradient2 = null;
    }
    if (viewHorizontal != null) {
      viewHorizontal.setOnClickListener(null);
      viewHorizontal = null;
    }
  }
}
