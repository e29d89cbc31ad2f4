/*
 * Connects a ScaleLiqHeatMapFragment to the widgets in its layout. The constructor finds each
 * widget by resource id under the given root view, stores it in the fragment's fields, and
 * attaches click listeners that call back into the fragment. Views that receive a listener are
 * also kept in this object's own fields so that unbind can detach them later. unbind may run once
 * after construction: it clears every fragment field and listener set here, and a second call
 * throws.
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

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.GradientView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class ScaleLiqHeatMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ScaleLiqHeatMapFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, or stays null when its id
   * was absent. This way unbind only detaches listeners that were actually attached.
   */
  private View modelSelectView;

  private View horizontalTopView;

  private View searchView;

  private View exchangeSeletView;

  private View gradientView1Target;

  private View gradientView2Target;

  private View horizontalView;

  /**
   * Runs on the main thread with the fragment's root view. Each lookup searches only beneath
   * source, so an id outside that subtree leaves the matching fragment field null instead of
   * failing.
   */
  @UiThread
  public ScaleLiqHeatMapFragment_ViewBinding(final ScaleLiqHeatMapFragment target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the id is missing, so the fragment
    // must null-check these fields. For example, a layout without rb_Pair leaves target.rb_Pair
    // null.
    target.rb_Pair = Utils.findOptionalViewAsType(source, R.id.rb_Pair, "field 'rb_Pair'", RadioButton.class);
    target.rb_coin = Utils.findOptionalViewAsType(source, R.id.rb_coin, "field 'rb_coin'", RadioButton.class);
    target.radioGroupCoin = Utils.findOptionalViewAsType(source, R.id.radioGroupCoin, "field 'radioGroupCoin'", RadioGroup.class);
    // One variable is reused for each clickable view, so the same found instance both fills the
    // field and receives the listener.
    View view;
    view = source.findViewById(R.id.tv_model_selet);
    target.tv_model_selet = Utils.castView(view, R.id.tv_model_selet, "field 'tv_model_selet'", TimeSelectButton.class);
    if (view != null) {
      // The debouncing listener ignores a further click that arrives before handling is re-enabled
      // on the main thread, so a rapid double tap calls onModelClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.onModelClicked();
        }
      });
      // Kept so unbind can remove this listener, which captures the fragment.
      modelSelectView = view;
    }
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.ll_top = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_top2 = Utils.findOptionalViewAsType(source, R.id.ll_top2, "field 'll_top2'", LinearLayout.class);
    target.ll_radioGroup = Utils.findOptionalViewAsType(source, R.id.ll_radioGroup, "field 'll_radioGroup'", LinearLayout.class);
    target.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = source.findViewById(R.id.iv_Horizontal_top);
    target.iv_Horizontal_top = Utils.castView(view, R.id.iv_Horizontal_top, "field 'iv_Horizontal_top'", ImageView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.iv_Horizontal_top();
        }
      });
      horizontalTopView = view;
    }
    view = source.findViewById(R.id.iv_search1);
    target.iv_search1 = Utils.castView(view, R.id.iv_search1, "field 'iv_search1'", ImageView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.iv_search1();
        }
      });
      searchView = view;
    }
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    view = source.findViewById(R.id.tv_exchange_selet);
    // The field name tvExchangeSelet differs from the id tv_exchange_selet. The quoted string only
    // labels the field in the error raised when the found view is not a TimeSelectButton.
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          // Taps on the exchange selector go to onViewClicked, not to a method named after the
          // view.
          target.onViewClicked();
        }
      });
      exchangeSeletView = view;
    }
    target.tvMax = Utils.findOptionalViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMaxTop = Utils.findOptionalViewAsType(source, R.id.tv_max_top, "field 'tvMaxTop'", TextView.class);
    target.tvMaxTop2 = Utils.findOptionalViewAsType(source, R.id.tv_max_top2, "field 'tvMaxTop2'", TextView.class);
    // ProgressBar1 is bound from id pb1 and refreshLayout from refreshLayoutHeatMap, so searching
    // by field name will not find these ids.
    target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayoutHeatMap, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl = Utils.findOptionalViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll_2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.tv_threshold = Utils.findOptionalViewAsType(source, R.id.tv_threshold, "field 'tv_threshold'", TextView.class);
    target.tv_thresholdsub = Utils.findOptionalViewAsType(source, R.id.tv_thresholdsub, "field 'tv_thresholdsub'", TextView.class);
    target.seekbar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.gradientView = Utils.findOptionalViewAsType(source, R.id.gradientView, "field 'gradientView'", GradientView.class);
    target.gradientView_top = Utils.findOptionalViewAsType(source, R.id.gradientView_top, "field 'gradientView_top'", GradientView.class);
    view = source.findViewById(R.id.gradientView1);
    target.gradientView1 = Utils.castView(view, R.id.gradientView1, "field 'gradientView1'", GradientView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.iv_gradientView1();
        }
      });
      gradientView1Target = view;
    }
    view = source.findViewById(R.id.gradientView2);
    target.gradientView2 = Utils.castView(view, R.id.gradientView2, "field 'gradientView2'", GradientView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.iv_gradientView2();
        }
      });
      gradientView2Target = view;
    }
    target.shapeColor = Utils.findOptionalViewAsType(source, R.id.shapeColor, "field 'shapeColor'", LinearLayout.class);
    // The combined chart is bound from id candleStickChart.
    target.chart = Utils.findOptionalViewAsType(source, R.id.candleStickChart, "field 'chart'", CombinedChart.class);
    // This view only gets a click listener. No fragment field receives it, so the fragment reaches
    // it solely through the iv_Horizontal callback.
    view = source.findViewById(R.id.iv_Horizontal);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View arg0) {
          target.iv_Horizontal();
        }
      });
      horizontalView = view;
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so a second unbind finds
    // null and throws instead of clearing fields again.
    ScaleLiqHeatMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old layout's views, so the
    // fragment must not use them after unbind.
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
    target.ProgressBar1 = null;
    target.refreshLayout = null;
    target.fl = null;
    target.ll_2 = null;
    target.tv_threshold = null;
    target.tv_thresholdsub = null;
    target.seekbar = null;
    target.gradientView = null;
    target.gradientView_top = null;
    target.gradientView1 = null;
    target.gradientView2 = null;
    target.shapeColor = null;
    target.chart = null;

    // Each listener is detached only if its view was found at bind time. The anonymous listeners
    // hold the fragment, so leaving one on a view that outlives the binding would keep the
    // fragment reachable.
    if (modelSelectView != null) {
      modelSelectView.setOnClickListener(null);
      modelSelectView = null;
    }
    if (horizontalTopView != null) {
      horizontalTopView.setOnClickListener(null);
      horizontalTopView = null;
    }
    if (searchView != null) {
      searchView.setOnClickListener(null);
      searchView = null;
    }
    if (exchangeSeletView != null) {
      exchangeSeletView.setOnClickListener(null);
      exchangeSeletView = null;
    }
    if (gradientView1Target != null) {
      gradientView1Target.setOnClickListener(null);
      gradientView1Target = null;
    }
    if (gradientView2Target != null) {
      gradientView2Target.setOnClickListener(null);
      gradientView2Target = null;
    }
    // The iv_Horizontal view is cleaned up only here, because it has no fragment field to null
    // above.
    if (horizontalView != null) {
      horizontalView.setOnClickListener(null);
      horizontalView = null;
    }
  }
}
