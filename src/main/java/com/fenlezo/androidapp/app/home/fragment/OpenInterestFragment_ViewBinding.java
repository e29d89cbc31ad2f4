/*
 * Connects OpenInterestFragment's fields to views found under the given root and routes their
 * clicks to the fragment. The five time buttons are required: if any one is missing, the
 * constructor throws. Each of them passes its view to onViewClicked, so one handler can tell them
 * apart. The search icon and the other views are optional and may leave their fields null. unbind
 * nulls every field, detaches each listener set here, and throws on a second call.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class OpenInterestFragment_ViewBinding implements Unbinder {
  private OpenInterestFragment target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View time5View;

  private View time3View;

  private View time4View;

  private View searchView;

  private View time2View;

  private View timeView;

  @UiThread
  public OpenInterestFragment_ViewBinding(final OpenInterestFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null, rather than throwing, when the layout lacks the
    // id.
    target.IncreaseRecyclerView = Utils.findOptionalViewAsType(source, R.id.IncreaseRecyclerView, "field 'IncreaseRecyclerView'", RecyclerView.class);
    target.DeclineRecyclerView = Utils.findOptionalViewAsType(source, R.id.DeclineRecyclerView, "field 'DeclineRecyclerView'", RecyclerView.class);
    target.openInterestCoinRecyclerView = Utils.findOptionalViewAsType(source, R.id.openInterestCoinRecyclerView, "field 'openInterestCoinRecyclerView'", RecyclerView.class);
    target.oiRecyclerView = Utils.findOptionalViewAsType(source, R.id.oiRecyclerView, "field 'oiRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findOptionalViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // findRequiredView throws if tv_time5 is absent, and names onViewClicked in the message; this
    // guarantees time5View is non-null when unbind runs.
    view = Utils.findRequiredView(source, R.id.tv_time5, "method 'onViewClicked'");
    target.tvTime5 = Utils.castView(view, R.id.tv_time5, "field 'tvTime5'", TimeSelectButton.class);
    time5View = view;
    // Passing the clicked view lets one handler serve all five time buttons, telling them apart by
    // view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time3, "method 'onViewClicked'");
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TimeSelectButton.class);
    time3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time4, "method 'onViewClicked'");
    target.tvTime4 = Utils.castView(view, R.id.tv_time4, "field 'tvTime4'", TimeSelectButton.class);
    time4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Some field names differ from their ids (rb_Symbol from rb_Symbol_liq, rb_Exchange from
    // rb_Exchange_liq, aaChartView from AAChartView1), so renaming an id in the layout means
    // updating these lookups.
    target.rb_Symbol = Utils.findOptionalViewAsType(source, R.id.rb_Symbol_liq, "field 'rb_Symbol'", RadioButton.class);
    target.rb_Exchange = Utils.findOptionalViewAsType(source, R.id.rb_Exchange_liq, "field 'rb_Exchange'", RadioButton.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.AAChartView1, "field 'aaChartView'", AAChartView.class);
    target.aaChartView2 = Utils.findOptionalViewAsType(source, R.id.AAChartView2, "field 'aaChartView2'", AAChartView.class);
    target.vgContent = Utils.findOptionalViewAsType(source, R.id.vgContent, "field 'vgContent'", FrameLayout.class);
    // This uses plain findViewById instead of the typed helper, so an absent view leaves the field
    // null with no descriptive error.
    target.views = source.findViewById(R.id.views);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search icon is optional: if it is missing, ivSearch stays null, no listener is attached,
    // and searchView stays null.
    view = source.findViewById(R.id.iv_search);
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    if (view != null) {
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.iv_logo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'iv_logo2'", ImageView.class);
    target.tv_title_oi24vol = Utils.findOptionalViewAsType(source, R.id.tv_title_oi24vol, "field 'tv_title_oi24vol'", TextView.class);
    // tv_time2 and tv_time follow the same required pattern, so all five time buttons are
    // guaranteed to exist and to share onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_time2, "method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TimeSelectButton.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.IncreaseRecyclerView = null;
    target.DeclineRecyclerView = null;
    target.openInterestCoinRecyclerView = null;
    target.oiRecyclerView = null;
    target.mNestedScrollView = null;
    target.tv_title1 = null;
    target.tvTime5 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.rb_Symbol = null;
    target.rb_Exchange = null;
    target.radioGroup = null;
    target.aaChartView = null;
    target.aaChartView2 = null;
    target.vgContent = null;
    target.views = null;
    target.refreshLayout = null;
    target.ivSearch = null;
    target.iv_logo1 = null;
    target.iv_logo2 = null;
    target.tv_title_oi24vol = null;
    target.tvTime2 = null;
    target.tvTime = null;

    // The time views are detached without null checks because the constructor required them; only
    // searchView, which may be absent, is guarded.
    time5View.setOnClickListener(null);
    time5View = null;
    time3View.setOnClickListener(null);
    time3View = null;
    time4View.setOnClickListener(null);
    time4View = null;
    if (searchView != null) {
      searchView.setOnClickListener(null);
      searchView = null;
    }
    time2View.setOnClickListener(null);
    time2View = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
