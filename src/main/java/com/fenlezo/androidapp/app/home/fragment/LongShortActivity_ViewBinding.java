/*
 * Binds the views of a LongShortActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's onClick(View), then undoes both in unbind. The constructor looks up
 * each id under the given source view. Every lookup is optional, so a missing id leaves its field
 * null and attaches no listener. Each clickable view is also kept in a private field here, so that
 * unbind can detach its listener after nulling the activity's fields. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class LongShortActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LongShortActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each stays null if its id was
   * absent from the layout.
   */
  private View titleCloseView;
  private View ivSeeView;
  private View tvTimeView;
  private View ivSee2View;
  private View tvTime2View;

  @UiThread
  public LongShortActivity_ViewBinding(LongShortActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent and throws if the view has a
    // different class; the quoted text names the field in that error.
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The raw view is fetched separately from the cast so the same reference can receive the
    // listener and be remembered for unbind.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      // DebouncingOnClickListener drops further clicks until a re-enable posted after the first
      // one runs, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All five clickable views call the same onClick and pass the clicked view, which is
          // what lets one method serve all five.
          target.onClick(v);
        }
      });
    }
    target.rlTitleLayout = Utils.findOptionalViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvChartTitle = Utils.findOptionalViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    view = source.findViewById(R.id.iv_see);
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    if (view != null) {
      ivSeeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_time);
    // The cast to TimeSelectButton happens here, so a layout that declares tv_time as another
    // class fails at bind time rather than on first use.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    if (view != null) {
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.aaChartView2 = Utils.findOptionalViewAsType(source, R.id.aaChartView2, "field 'aaChartView2'", AAChartView.class);
    target.tvChartTitle2 = Utils.findOptionalViewAsType(source, R.id.tv_chart_title2, "field 'tvChartTitle2'", TextView.class);
    view = source.findViewById(R.id.iv_see2);
    target.ivSee2 = Utils.castView(view, R.id.iv_see2, "field 'ivSee2'", ImageView.class);
    if (view != null) {
      ivSee2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_time2);
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TimeSelectButton.class);
    if (view != null) {
      tvTime2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LongShortActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity keeps no references to the bound views once unbound.
    target.tvTitleText = null;
    target.titleClose = null;
    target.rlTitleLayout = null;
    target.tvChartTitle = null;
    target.ivSee = null;
    target.tvTime = null;
    target.aaChartView = null;
    target.aaChartView2 = null;
    target.tvChartTitle2 = null;
    target.ivSee2 = null;
    target.tvTime2 = null;

    // Removing the listener stops the view from holding the anonymous listener and, through it,
    // the activity; the null check covers ids that were missing at bind time.
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
    if (ivSeeView != null) {
      ivSeeView.setOnClickListener(null);
      ivSeeView = null;
    }
    if (tvTimeView != null) {
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
    }
    if (ivSee2View != null) {
      ivSee2View.setOnClickListener(null);
      ivSee2View = null;
    }
    if (tvTime2View != null) {
      tvTime2View.setOnClickListener(null);
      tvTime2View = null;
    }
  }
}
