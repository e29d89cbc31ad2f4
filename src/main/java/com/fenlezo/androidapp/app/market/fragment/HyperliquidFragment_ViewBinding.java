/*
 * Binds a HyperliquidFragment to its layout. The constructor resolves 38 views by resource ID into
 * fragment fields, including a scroll container, a chart view, a search box with its cancel
 * button, and several recycler lists and text rows. Eight of those views get debounced click
 * listeners that all forward to the fragment's one onViewClicked method: the coin selector, four
 * time buttons, a refresh icon, the cancel button and a remind icon. The binding keeps its own
 * reference to each of those eight views so that unbind, after nulling all 38 fragment fields, can
 * still detach every listener. unbind may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenlezo.androidapp.view.CustomColorBar;
import com.telbetra.common.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HyperliquidFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here makes any later unbind throw.
   */
  private HyperliquidFragment target;

  /**
   * coinSeletView through remindView are the eight clickable views. They are kept here because
   * unbind nulls the matching fragment fields before it removes their listeners.
   */
  private View coinSeletView;

  private View selet1View;

  private View selet2View;

  private View selet3View;

  private View selet4View;

  private View refresh1View;

  private View cancelView;

  private View remindView;

  @UiThread
  public HyperliquidFragment_ViewBinding(final HyperliquidFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.latestRecyclerView = Utils.findRequiredViewAsType(source, R.id.latestRecyclerView, "field 'latestRecyclerView'", RecyclerView.class);
    // The chart view is bound like any other widget; nothing here configures it.
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.ll_latest = Utils.findRequiredViewAsType(source, R.id.ll_latest, "field 'll_latest'", LinearLayout.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_long_oi = Utils.findRequiredViewAsType(source, R.id.tv_long_oi, "field 'tv_long_oi'", TextView.class);
    target.tv_short_oi = Utils.findRequiredViewAsType(source, R.id.tv_short_oi, "field 'tv_short_oi'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_long_bond = Utils.findRequiredViewAsType(source, R.id.tv_long_bond, "field 'tv_long_bond'", TextView.class);
    target.tv_short_bond = Utils.findRequiredViewAsType(source, R.id.tv_short_bond, "field 'tv_short_bond'", TextView.class);
    target.tv_pnl = Utils.findRequiredViewAsType(source, R.id.tv_pnl, "field 'tv_pnl'", TextView.class);
    target.tv_long_pnl = Utils.findRequiredViewAsType(source, R.id.tv_long_pnl, "field 'tv_long_pnl'", TextView.class);
    target.tv_short_pnl = Utils.findRequiredViewAsType(source, R.id.tv_short_pnl, "field 'tv_short_pnl'", TextView.class);
    target.tv_fr = Utils.findRequiredViewAsType(source, R.id.tv_fr, "field 'tv_fr'", TextView.class);
    target.tv_long_fr = Utils.findRequiredViewAsType(source, R.id.tv_long_fr, "field 'tv_long_fr'", TextView.class);
    target.tv_short_fr = Utils.findRequiredViewAsType(source, R.id.tv_short_fr, "field 'tv_short_fr'", TextView.class);
    View view;
    // The coin selector uses the same TimeSelectButton type as the four time buttons and feeds the
    // same handler, so onViewClicked must distinguish it by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_coin_selet, "field 'tv_coin_selet' and method 'onViewClicked'");
    target.tv_coin_selet = Utils.castView(view, R.id.tv_coin_selet, "field 'tv_coin_selet'", TimeSelectButton.class);
    coinSeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four time buttons repeat the same pattern: an untyped lookup kept for the listener, a
    // cast into the typed fragment field, then a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_selet1, "field 'tv_selet1' and method 'onViewClicked'");
    target.tv_selet1 = Utils.castView(view, R.id.tv_selet1, "field 'tv_selet1'", TimeSelectButton.class);
    selet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet2, "field 'tv_selet2' and method 'onViewClicked'");
    target.tv_selet2 = Utils.castView(view, R.id.tv_selet2, "field 'tv_selet2'", TimeSelectButton.class);
    selet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet3, "field 'tv_selet3' and method 'onViewClicked'");
    target.tv_selet3 = Utils.castView(view, R.id.tv_selet3, "field 'tv_selet3'", TimeSelectButton.class);
    selet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet4, "field 'tv_selet4' and method 'onViewClicked'");
    target.tv_selet4 = Utils.castView(view, R.id.tv_selet4, "field 'tv_selet4'", TimeSelectButton.class);
    selet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two plain lookups sit between listener blocks, but lookup order has no effect on the
    // resulting fields.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", CustomColorBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", CustomColorBar.class);
    // An ImageView rather than a TimeSelectButton, yet it still routes clicks to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_refresh1, "field 'iv_refresh1' and method 'onViewClicked'");
    target.iv_refresh1 = Utils.castView(view, R.id.iv_refresh1, "field 'iv_refresh1'", ImageView.class);
    refresh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chart_title = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tv_chart_title'", TextView.class);
    // Field names do not always match IDs here: etText comes from et_text, btnCancel from
    // btn_Cancel and ivRemind from iv_remind. Renaming either side means updating both the ID and
    // the quoted description.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
    // The cancel control is a TextView in the fragment field even though it acts as a button.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // The last clickable view bound; its listener is the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onViewClicked'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        // Like every other listener in this binding, it passes the clicked view straight to the
        // shared handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HyperliquidFragment target = this.target;
    // Guards against double release: the first call nulls this.target on the next line, so a
    // second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 38 fields set in the constructor. A view added to the constructor needs its own
    // line here, or the fragment keeps holding it after unbind.
    target.nestedScrollView = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.refreshLayout = null;
    target.latestRecyclerView = null;
    target.aaChartView = null;
    target.ll_latest = null;
    target.tv_market = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_position = null;
    target.tv_long_oi = null;
    target.tv_short_oi = null;
    target.tv_bond = null;
    target.tv_long_bond = null;
    target.tv_short_bond = null;
    target.tv_pnl = null;
    target.tv_long_pnl = null;
    target.tv_short_pnl = null;
    target.tv_fr = null;
    target.tv_long_fr = null;
    target.tv_short_fr = null;
    target.tv_coin_selet = null;
    target.tv_selet1 = null;
    target.tv_selet2 = null;
    target.tv_selet3 = null;
    target.tv_selet4 = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.iv_refresh1 = null;
    target.tv_chart_title = null;
    target.etText = null;
    target.btnCancel = null;
    target.ll_search = null;
    target.ivRemind = null;

    // Each of the eight listeners is cleared on the view reference kept by this binding, then that
    // reference is dropped so the binding holds no views either.
    coinSeletView.setOnClickListener(null);
    coinSeletView = null;
    selet1View.setOnClickListener(null);
    selet1View = null;
    selet2View.setOnClickListener(null);
    selet2View = null;
    selet3View.setOnClickListener(null);
    selet3View = null;
    selet4View.setOnClickListener(null);
    selet4View = null;
    refresh1View.setOnClickListener(null);
    refresh1View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
