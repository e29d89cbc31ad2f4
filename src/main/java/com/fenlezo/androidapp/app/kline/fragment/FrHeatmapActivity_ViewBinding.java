/*
 * Connects a FrHeatmapActivity's view fields and click handlers to an inflated layout, and later
 * releases them. The constructor searches the source root by id. Plain fields are fetched with
 * findOptionalViewAsType. Each of the seven clickable views is fetched directly, cast into its
 * field and, when present, given a DebouncingOnClickListener that calls one no-argument handler on
 * the target. The view is also kept in a field so unbind can detach its listener. unbind nulls
 * every bound field and listener; calling it a second time throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class FrHeatmapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private FrHeatmapActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it; each stays
   * null when its id was not found under source.
   */
  private View refreshView;
  private View colorView;
  private View exchangeSeletView;
  private View chgView;
  private View titleCloseView;
  private View arpView;
  private View klineView;


  /**
   * Must run on the UI thread. source is the root searched by id, and every lookup here accepts a
   * missing view without failing.
   */
  @UiThread
  public FrHeatmapActivity_ViewBinding(FrHeatmapActivity target, View source) {
    this.target = target;

    target.ll_top = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rl_bottom = Utils.findOptionalViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    View view;
    // Clickable views use findViewById directly because the raw View is needed both for the cast
    // field and for the listener; the null check skips the listener and the stored reference when
    // the id is absent.
    view = source.findViewById(R.id.iv_refresh);
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    if (view != null) {
      refreshView = view;
      // The handler ignores the clicked view and just calls the target's refresh method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewRefresh();
        }
      });
    }
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
    view = source.findViewById(R.id.tv_color);
    target.tv_color = Utils.castView(view, R.id.tv_color, "field 'tv_color'", TimeSelectButton.class);
    if (view != null) {
      colorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewColor();
        }
      });
    }
    // This click goes to onViewClicked, the one handler whose name does not match its view.
    view = source.findViewById(R.id.tv_exchange_selet);
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      exchangeSeletView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_chg);
    target.tv_chg = Utils.castView(view, R.id.tv_chg, "field 'tv_chg'", TimeSelectButton.class);
    if (view != null) {
      chgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewChg();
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
        public void doClick (View p0) {
          target.onViewClose();
        }
      });
    }
    target.tv_min = Utils.findOptionalViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_max = Utils.findOptionalViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    view = source.findViewById(R.id.btn_arp);
    target.btn_arp = Utils.castView(view, R.id.btn_arp, "field 'btn_arp'", TextView.class);
    if (view != null) {
      arpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewArp();
        }
      });
    }
    view = source.findViewById(R.id.btn_kline);
    target.btn_kline = Utils.castView(view, R.id.btn_kline, "field 'btn_kline'", TextView.class);
    if (view != null) {
      klineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewKline();
        }
      });
    }
  }

  /**
   * Subclasses that override this must call it, because it both clears the target's fields and
   * detaches the listeners.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Reading target and then nulling it first makes a repeated unbind throw instead of running
    // the cleanup twice.
    FrHeatmapActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_top = null;
    target.rl_bottom = null;
    target.iv_refresh = null;
    target.iv_logo1 = null;
    target.aaChartView = null;
    target.ProgressBar1 = null;
    target.tv_color = null;
    target.tvExchangeSelet = null;
    target.tv_chg = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.tv_min = null;
    target.tv_max = null;
    target.btn_arp = null;
    target.btn_kline = null;

    // Removing each listener drops the view's hold on the anonymous listener that captures target;
    // views never found were never stored and are skipped.
    if (refreshView != null) {
      refreshView.setOnClickListener(null);
      refreshView = null;
    }
    if (colorView != null) {
      colorView.setOnClickListener(null);
      colorView = null;
    }
    if (exchangeSeletView != null) {
      exchangeSeletView.setOnClickListener(null);
      exchangeSeletView = null;
    }
    if (chgView != null) {
      chgView.setOnClickListener(null);
      chgView = null;
    }
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
    if (arpView != null) {
      arpView.setOnClickListener(null);
      arpView = null;
    }
    if (klineView != null) {
      klineView.setOnClickListener(null);
      klineView = null;
    }
  }
}
