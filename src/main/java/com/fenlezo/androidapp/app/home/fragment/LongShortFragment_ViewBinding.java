/*
 * Binds the views of a LongShortFragment layout to the fragment's fields, wires click handling on
 * eleven of them, and releases both in unbind. The constructor resolves each id under the source
 * view with optional lookups, so an absent id leaves its field null and registers no listener. Ten
 * clickable views forward the clicked View to onViewClicked(View), while the search icon calls the
 * no-argument onViewClicked() instead. Each clickable view is held in a private field here so
 * unbind can clear its listener after nulling the fragment's fields. unbind must come after the
 * constructor and may run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class LongShortFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already unbound.
   */
  private LongShortFragment target;

  /**
   * One field per clickable id, kept only so unbind can remove the listener; it is null when that
   * id was missing from the inflated layout.
   */
  private View tvTimeView;
  private View tvTime2View;
  private View ivSearchView;
  private View ivSee1View;
  private View ivSee2View;
  private View ivSee3View;
  private View tvTimesView;
  private View tvTime3View;
  private View tvExName3View;
  private View tvTime4View;
  private View tvExName4View;

  @UiThread
  public LongShortFragment_ViewBinding(LongShortFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are fetched in one optional typed lookup that returns null if
    // the id is absent and throws IllegalStateException if the view is not a RecyclerView.
    target.longsVsShortsRecyclerView = Utils.findOptionalViewAsType(source, R.id.longsVsShortsRecyclerView, "field 'longsVsShortsRecyclerView'", RecyclerView.class);
    target.coinLSrecyclerView = Utils.findOptionalViewAsType(source, R.id.coinLSrecyclerView, "field 'coinLSrecyclerView'", RecyclerView.class);
    // For clickable ids the raw view is looked up first, so one reference both fills the field
    // through castView and receives the listener.
    view = source.findViewById(R.id.tv_time);
    // castView passes a null view through and throws only when the found view is not a
    // TimeSelectButton.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    if (view != null) {
      tvTimeView = view;
      // DebouncingOnClickListener ignores further clicks until its posted re-enable runs. That
      // gate is shared by all debounced views, so two taps in the same frame on, say, tv_time and
      // tv_time2 invoke onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The handler receives the clicked view, which is what lets one method serve the ten
          // views that pass it.
          target.onViewClicked(v);
        }
      });
    }
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    view = source.findViewById(R.id.tv_time2);
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TimeSelectButton.class);
    if (view != null) {
      tvTime2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.multiSpaceRatioRecyclerView = Utils.findOptionalViewAsType(source, R.id.MultiSpaceRatioRecyclerView, "field 'multiSpaceRatioRecyclerView'", RecyclerView.class);
    target.tvChartTitle = Utils.findOptionalViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    view = source.findViewById(R.id.iv_search);
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    if (view != null) {
      ivSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Unlike the other ten, the search icon calls the overload without arguments, so that
          // method gets no view to inspect.
          target.onViewClicked();
        }
      });
    }
    view = source.findViewById(R.id.iv_see1);
    target.ivSee1 = Utils.castView(view, R.id.iv_see1, "field 'ivSee1'", ImageView.class);
    if (view != null) {
      ivSee1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.iv_see2);
    target.ivSee2 = Utils.castView(view, R.id.iv_see2, "field 'ivSee2'", ImageView.class);
    if (view != null) {
      ivSee2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.iv_see3);
    target.ivSee3 = Utils.castView(view, R.id.iv_see3, "field 'ivSee3'", ImageView.class);
    if (view != null) {
      ivSee3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_times);
    target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TimeSelectButton.class);
    if (view != null) {
      tvTimesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // The refresh layout is bound as a plain field; this class attaches no refresh callback to it.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvChartTitle3 = Utils.findOptionalViewAsType(source, R.id.tv_chart_title3, "field 'tvChartTitle3'", TextView.class);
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
    view = source.findViewById(R.id.tv_exName3);
    // tv_exName3 is cast to TimeSelectButton like the time buttons, so the layout must declare it
    // with that class or binding throws.
    target.tvExName3 = Utils.castView(view, R.id.tv_exName3, "field 'tvExName3'", TimeSelectButton.class);
    if (view != null) {
      tvExName3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.aaChartView3 = Utils.findOptionalViewAsType(source, R.id.aaChartView3, "field 'aaChartView3'", AAChartView.class);
    target.tvChartTitle4 = Utils.findOptionalViewAsType(source, R.id.tv_chart_title4, "field 'tvChartTitle4'", TextView.class);
    view = source.findViewById(R.id.tv_time4);
    target.tvTime4 = Utils.castView(view, R.id.tv_time4, "field 'tvTime4'", TimeSelectButton.class);
    if (view != null) {
      tvTime4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_exName4);
    target.tvExName4 = Utils.castView(view, R.id.tv_exName4, "field 'tvExName4'", TimeSelectButton.class);
    if (view != null) {
      tvExName4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.aaChartView4 = Utils.findOptionalViewAsType(source, R.id.aaChartView4, "field 'aaChartView4'", AAChartView.class);
    // The three logo images are bound as plain optional fields with no click handling, and unbind
    // nulls them like every other field.
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.iv_logo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'iv_logo2'", ImageView.class);
    target.iv_logo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongShortFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set, clickable or not, is nulled so the fragment keeps no
    // references to these views once unbound.
    target.longsVsShortsRecyclerView = null;
    target.coinLSrecyclerView = null;
    target.tvTime = null;
    target.aaChartView = null;
    target.tvTime2 = null;
    target.multiSpaceRatioRecyclerView = null;
    target.tvChartTitle = null;
    target.ivSearch = null;
    target.ivSee1 = null;
    target.ivSee2 = null;
    target.ivSee3 = null;
    target.tvTimes = null;
    target.refreshLayout = null;
    target.tvChartTitle3 = null;
    target.tvTime3 = null;
    target.tvExName3 = null;
    target.aaChartView3 = null;
    target.tvChartTitle4 = null;
    target.tvTime4 = null;
    target.tvExName4 = null;
    target.aaChartView4 = null;
    target.iv_logo1 = null;
    target.iv_logo2 = null;
    target.iv_logo3 = null;

    // Clearing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; the null check skips ids that were absent at bind time.
    if (tvTimeView != null) {
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
    }
    if (tvTime2View != null) {
      tvTime2View.setOnClickListener(null);
      tvTime2View = null;
    }
    if (ivSearchView != null) {
      ivSearchView.setOnClickListener(null);
      ivSearchView = null;
    }
    if (ivSee1View != null) {
      ivSee1View.setOnClickListener(null);
      ivSee1View = null;
    }
    if (ivSee2View != null) {
      ivSee2View.setOnClickListener(null);
      ivSee2View = null;
    }
    if (ivSee3View != null) {
      ivSee3View.setOnClickListener(null);
      ivSee3View = null;
    }
    if (tvTimesView != null) {
      tvTimesView.setOnClickListener(null);
      tvTimesView = null;
    }
    if (tvTime3View != null) {
      tvTime3View.setOnClickListener(null);
      tvTime3View = null;
    }
    if (tvExName3View != null) {
      tvExName3View.setOnClickListener(null);
      tvExName3View = null;
    }
    if (tvTime4View != null) {
      tvTime4View.setOnClickListener(null);
      tvTime4View = null;
    }
    if (tvExName4View != null) {
      tvExName4View.setOnClickListener(null);
      tvExName4View = null;
    }
  }
}
