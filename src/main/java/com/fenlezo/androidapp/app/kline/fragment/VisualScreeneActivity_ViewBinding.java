/*
 * Connects VisualScreeneActivity's fields to views found under a given root and routes clicks on
 * four of them to its handler methods. The constructor looks up each id and assigns the field. For
 * iv_refresh, tv_exchange_selet, tv_chg and title_close it attaches a debouncing listener only
 * when the view exists, and keeps the view so unbind can detach it. unbind nulls every field and
 * listener and can run once; a second call throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.TextDrawingView;
import com.xiandanxiaohai.AndroidBybt.R;

public class VisualScreeneActivity_ViewBinding implements Unbinder {
  private VisualScreeneActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them. Each stays null when
   * its view was not found.
   */
  private View viewExchangeSelect;
  private View viewChg;
  private View viewClose;
  private View viewRefresh;

  @UiThread
  public VisualScreeneActivity_ViewBinding(VisualScreeneActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_refresh);
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    if (view != null) {
      viewRefresh = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
      // onViewRefresh once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewRefresh();
        }
      });
    }
    // Views without click handlers are looked up as optional, so a missing id leaves the field
    // null.
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
    view = source.findViewById(R.id.tv_exchange_selet);
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      viewExchangeSelect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_chg);
    target.tv_chg = Utils.castView(view, R.id.tv_chg, "field 'tv_chg'", TimeSelectButton.class);
    if (view != null) {
      viewChg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewChg();
        }
      });
    }
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      viewClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClose();
        }
      });
    }
    target.text1 = Utils.findOptionalViewAsType(source, R.id.text1, "field 'text1'", TextDrawingView.class);
    // Uses R.id.text2, the same id the activity's @BindView gives for text2.
    target.text2 = Utils.findOptionalViewAsType(source, R.id.text2, "field 'text2'", TextDrawingView.class);
    target.text3 = Utils.findOptionalViewAsType(source, R.id.text3, "field 'text3'", TextDrawingView.class);
    target.text4 = Utils.findOptionalViewAsType(source, R.id.text4, "field 'text4'", TextDrawingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualScreeneActivity target = this.target;
    // target is cleared right after this check, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_refresh = null;
    target.iv_logo1 = null;
    target.aaChartView = null;
    target.ProgressBar1 = null;
    target.tvExchangeSelet = null;
    target.tv_chg = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;

    // Detaching the listeners drops their references to the activity, alongside the field cleanup
    // above.
    if (viewRefresh != null) {
      viewRefresh.setOnClickListener(null);
      viewRefresh = null;
    }
    if (viewExchangeSelect != null) {
      viewExchangeSelect.setOnClickListener(null);
      viewExchangeSelect = null;
    }
    if (viewChg != null) {
      viewChg.setOnClickListener(null);
      viewChg = null;
    }
    if (viewClose != null) {
      viewClose.setOnClickListener(null);
      viewClose = null;
    }
  }
}
