/*
 * Connects OpenInterestActivity's view fields and click handlers to a view hierarchy, and undoes
 * both in unbind. The constructor looks up each id in source and stores the view in the matching
 * target field. Optional lookups leave the field null when the layout lacks the id, while the five
 * tv_time buttons are required lookups. Each view that gets a click listener is also kept in a
 * private field, so unbind can remove the listener after clearing target's fields. unbind may run
 * only once per instance.
 */
package com.fenlezo.androidapp.app.data.fragment;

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
import com.xiandanxiaohai.AndroidBybt.R;

public class OpenInterestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private OpenInterestActivity target;

  /**
   * Each *View field keeps a view that got a click listener so unbind can detach it. The four
   * tvTime fields and tvTimeView are set unconditionally, while searchView and titleCloseView are
   * set only when their views exist.
   */
  private View tvTime2View;

  private View tvTimeView;

  private View tvTime5View;

  private View tvTime3View;

  private View tvTime4View;

  private View searchView;

  private View titleCloseView;

  @UiThread
  public OpenInterestActivity_ViewBinding(OpenInterestActivity target, View source) {
    this.target = target;

    target.IncreaseRecyclerView = Utils.findOptionalViewAsType(source, R.id.IncreaseRecyclerView, "field 'IncreaseRecyclerView'", RecyclerView.class);
    target.DeclineRecyclerView = Utils.findOptionalViewAsType(source, R.id.DeclineRecyclerView, "field 'DeclineRecyclerView'", RecyclerView.class);
    target.openInterestCoinRecyclerView = Utils.findOptionalViewAsType(source, R.id.openInterestCoinRecyclerView, "field 'openInterestCoinRecyclerView'", RecyclerView.class);
    target.oiRecyclerView = Utils.findOptionalViewAsType(source, R.id.oiRecyclerView, "field 'oiRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findOptionalViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    View view;
    // All five time buttons share target.onViewClicked(View), which tells them apart by the
    // clicked view's id. DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    view = Utils.findRequiredView(source, R.id.tv_time2, "method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TimeSelectButton.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time5, "method 'onViewClicked'");
    target.tvTime5 = Utils.castView(view, R.id.tv_time5, "field 'tvTime5'", TimeSelectButton.class);
    tvTime5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time3, "method 'onViewClicked'");
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TimeSelectButton.class);
    tvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time4, "method 'onViewClicked'");
    target.tvTime4 = Utils.castView(view, R.id.tv_time4, "field 'tvTime4'", TimeSelectButton.class);
    tvTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields rb_Symbol and rb_Exchange are bound from the ids rb_Symbol_liq and
    // rb_Exchange_liq, so field names and layout ids differ here.
    target.rb_Symbol = Utils.findOptionalViewAsType(source, R.id.rb_Symbol_liq, "field 'rb_Symbol'", RadioButton.class);
    target.rb_Exchange = Utils.findOptionalViewAsType(source, R.id.rb_Exchange_liq, "field 'rb_Exchange'", RadioButton.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.AAChartView1, "field 'aaChartView'", AAChartView.class);
    target.aaChartView2 = Utils.findOptionalViewAsType(source, R.id.AAChartView2, "field 'aaChartView2'", AAChartView.class);
    target.fl = Utils.findOptionalViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.vgContent = Utils.findOptionalViewAsType(source, R.id.vgContent, "field 'vgContent'", FrameLayout.class);
    // views is assigned straight from findViewById without a type check, so it stays null when the
    // layout lacks that id.
    target.views = source.findViewById(R.id.views);
    // The search icon is optional: the field may end up null, and searchView and the listener are
    // set only when the view exists, which is why unbind checks searchView first.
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
    target.titleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'titleText'", TextView.class);
    // The close button calls the no-argument onViewClicked(), a different overload from the time
    // buttons' handler.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    target.tv_title_oi24vol = Utils.findOptionalViewAsType(source, R.id.tv_title_oi24vol, "field 'tv_title_oi24vol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInterestActivity target = this.target;
    // Clearing target before the field resets makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.IncreaseRecyclerView = null;
    target.DeclineRecyclerView = null;
    target.openInterestCoinRecyclerView = null;
    target.oiRecyclerView = null;
    target.mNestedScrollView = null;
    target.tvTime2 = null;
    target.tvTime = null;
    target.tv_title1 = null;
    target.tvTime5 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.rb_Symbol = null;
    target.rb_Exchange = null;
    target.radioGroup = null;
    target.aaChartView = null;
    target.aaChartView2 = null;
    target.fl = null;
    target.vgContent = null;
    target.views = null;
    target.ivSearch = null;
    target.iv_logo1 = null;
    target.iv_logo2 = null;
    target.titleText = null;
    target.titleClose = null;
    target.tv_title_oi24vol = null;

    // The time-button views were required at bind time, so they are not null here; the search and
    // close views may never have been bound and are null-checked.
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTime5View.setOnClickListener(null);
    tvTime5View = null;
    tvTime3View.setOnClickListener(null);
    tvTime3View = null;
    tvTime4View.setOnClickListener(null);
    tvTime4View = null;
    if (searchView != null) {
      searchView.setOnClickListener(null);
      searchView = null;
    }
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
