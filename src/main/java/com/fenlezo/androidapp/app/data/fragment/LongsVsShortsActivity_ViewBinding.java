/*
 * Binds LongsVsShortsActivity's layout views to its fields, attaches debounced click handlers, and
 * later clears both. The constructor walks the ids in a fixed order and uses optional lookups
 * throughout, so a view absent from the layout leaves its field null instead of failing. Twelve
 * views get click listeners. Most forward to the shared onViewClicked(View), while the search icon
 * and the close button have their own handlers. unbind reverses the work once: it drops the
 * activity reference, nulls every bound field and detaches each installed listener.
 */
package com.fenlezo.androidapp.app.data.fragment;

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

public class LongsVsShortsActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; null after unbind, which guards against unbinding twice.
   */
  private LongsVsShortsActivity target;

  /**
   * Views holding a listener are kept only so unbind can remove it; each stays null when its id
   * was absent.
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

  private View titleCloseView;

  /**
   * Must run on the main thread; source is the view searched for every id.
   */
  @UiThread
  public LongsVsShortsActivity_ViewBinding(LongsVsShortsActivity target, View source) {
    this.target = target;

    View view;
    target.longsVsShortsRecyclerView = Utils.findOptionalViewAsType(source, R.id.longsVsShortsRecyclerView, "field 'longsVsShortsRecyclerView'", RecyclerView.class);
    target.coinLSrecyclerView = Utils.findOptionalViewAsType(source, R.id.coinLSrecyclerView, "field 'coinLSrecyclerView'", RecyclerView.class);
    // castView returns null for a missing view and throws only if tv_time exists but is not a
    // TimeSelectButton.
    view = source.findViewById(R.id.tv_time);
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    // The listener is attached only when the view exists, so a missing tv_time installs no
    // listener and leaves nothing to clear later.
    if (view != null) {
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Passes the tapped view so the activity can branch on its id; the same handler serves
          // the five time selectors, the two exchange selectors and the three see icons.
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
    // The field name starts in lowercase while the id is MultiSpaceRatioRecyclerView; the lookup
    // uses the id exactly as written.
    target.multiSpaceRatioRecyclerView = Utils.findOptionalViewAsType(source, R.id.MultiSpaceRatioRecyclerView, "field 'multiSpaceRatioRecyclerView'", RecyclerView.class);
    target.tvChartTitle = Utils.findOptionalViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    view = source.findViewById(R.id.iv_search);
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    if (view != null) {
      ivSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The search icon calls the no-argument onViewClicked overload, not the View-taking one
          // used by the selectors.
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
    // Optional: a layout without this id leaves refreshLayout null, so the activity must
    // null-check it before use.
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
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.iv_logo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'iv_logo2'", ImageView.class);
    target.iv_logo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The close button has its own handler, onViewClose, separate from the selector clicks.
          target.onViewClose();
        }
      });
    }
  }

  /**
   * Overrides must call this so that the bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LongsVsShortsActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; every field set in the
    // constructor appears here.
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
    target.tvTitleText = null;
    target.titleClose = null;

    // Listeners are removed only where the constructor installed one; for example, if tv_time2 was
    // absent, tvTime2View is null and its block is skipped.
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
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
