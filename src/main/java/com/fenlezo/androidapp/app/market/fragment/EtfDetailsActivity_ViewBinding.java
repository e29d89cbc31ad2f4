/*
 * Binds an EtfDetailsActivity's views to its fields, using lookups inside the given source view,
 * and routes taps on one view to the activity's onViewClicked. Unlike the fragment bindings, every
 * lookup here is required. A layout variant that lacks any of these IDs, or declares one as a
 * different widget class, makes construction throw. unbind clears the activity's fields and
 * detaches the single listener, and it may be called only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class EtfDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind depends on it.
   */
  private EtfDetailsActivity target;

  /**
   * Kept so unbind can detach the listener, whose closure holds the activity, after
   * target.btn_other has been nulled.
   */
  private View viewBtnOther;

  @UiThread
  public EtfDetailsActivity_ViewBinding(final EtfDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each seek bar, progress bar and high/low text is looked up separately by its own ID.
    // Swapping a widget class in the layout, for example SeekBar to ProgressBar, breaks the
    // matching lookup here.
    target.sb_weeks = Utils.findRequiredViewAsType(source, R.id.sb_weeks, "field 'sb_weeks'", SeekBar.class);
    target.sb_today = Utils.findRequiredViewAsType(source, R.id.sb_today, "field 'sb_today'", SeekBar.class);
    target.todayProgressBar = Utils.findRequiredViewAsType(source, R.id.todayProgressBar, "field 'todayProgressBar'", ProgressBar.class);
    target.todayProgressBar2 = Utils.findRequiredViewAsType(source, R.id.todayProgressBar2, "field 'todayProgressBar2'", ProgressBar.class);
    target.tv_todayHigh = Utils.findRequiredViewAsType(source, R.id.tv_todayHigh, "field 'tv_todayHigh'", TextView.class);
    target.tv_todayLow = Utils.findRequiredViewAsType(source, R.id.tv_todayLow, "field 'tv_todayLow'", TextView.class);
    target.weeksProgressBar = Utils.findRequiredViewAsType(source, R.id.weeksProgressBar, "field 'weeksProgressBar'", ProgressBar.class);
    target.weeksProgressBar2 = Utils.findRequiredViewAsType(source, R.id.weeksProgressBar2, "field 'weeksProgressBar2'", ProgressBar.class);
    target.tv_weeksHigh = Utils.findRequiredViewAsType(source, R.id.tv_weeksHigh, "field 'tv_weeksHigh'", TextView.class);
    target.tv_weeksLow = Utils.findRequiredViewAsType(source, R.id.tv_weeksLow, "field 'tv_weeksLow'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_Price and tv_price differ only in letter case. They are separate IDs bound to separate
    // fields, so edits must keep the case exact.
    target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_Price'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_changePercent = Utils.findRequiredViewAsType(source, R.id.tv_changePercent, "field 'tv_changePercent'", TextView.class);
    target.tv_SharesOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_SharesOutstanding, "field 'tv_SharesOutstanding'", TextView.class);
    target.tv_ExpenseRatio = Utils.findRequiredViewAsType(source, R.id.tv_ExpenseRatio, "field 'tv_ExpenseRatio'", TextView.class);
    target.tv_aum = Utils.findRequiredViewAsType(source, R.id.tv_aum, "field 'tv_aum'", TextView.class);
    // ll_other and btn_other are both LinearLayout fields with different IDs. Only btn_other
    // receives a click listener.
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.tv_premium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tv_premium'", TextView.class);
    target.tv_flowTitle = Utils.findRequiredViewAsType(source, R.id.tv_flowTitle, "field 'tv_flowTitle'", TextView.class);
    target.tv_Position = Utils.findRequiredViewAsType(source, R.id.tv_Position, "field 'tv_Position'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_newsTitle, "field 'tv_newsTitle'", TextView.class);
    target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
    // This view is needed both as a field and as a click target, so it is fetched untyped, cast
    // into btn_other, and kept in viewBtnOther.
    view = Utils.findRequiredView(source, R.id.btn_other, "field 'btn_other' and method 'onViewClicked'");
    target.btn_other = Utils.castView(view, R.id.btn_other, "field 'btn_other'", LinearLayout.class);
    viewBtnOther = view;
    // The debounced listener ignores a tap that arrives before the main thread re-enables
    // debounced clicks after an earlier one. That state is shared with every other debounced
    // listener in the app.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_hAmount = Utils.findRequiredViewAsType(source, R.id.tv_hAmount, "field 'tv_hAmount'", TextView.class);
    target.UpdateTime = Utils.findRequiredViewAsType(source, R.id.UpdateTime, "field 'UpdateTime'", TextView.class);
    target.tv_vol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tv_vol'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    // The three radio buttons and their RadioGroup are bound as plain fields with no listeners
    // attached here. Any check-change handling has to be set up by the activity itself.
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.rb_seven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'rb_seven'", RadioButton.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.RadioGroup1 = Utils.findRequiredViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    // All four chart views are required here, whereas the fragment bindings look aaChartView up
    // optionally. This layout must contain every one of them.
    target.klineAaChartView = Utils.findRequiredViewAsType(source, R.id.klineAaChartView, "field 'klineAaChartView'", AAChartView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.grayscaleAaChartView = Utils.findRequiredViewAsType(source, R.id.grayscaleAaChartView, "field 'grayscaleAaChartView'", AAChartView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flowChartView = Utils.findRequiredViewAsType(source, R.id.flowChartView, "field 'flowChartView'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtfDetailsActivity target = this.target;
    // A second call finds target already null and throws, because it is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity drops its references to the layout's views. Activity
    // code running afterwards must expect nulls.
    target.sb_weeks = null;
    target.sb_today = null;
    target.todayProgressBar = null;
    target.todayProgressBar2 = null;
    target.tv_todayHigh = null;
    target.tv_todayLow = null;
    target.weeksProgressBar = null;
    target.weeksProgressBar2 = null;
    target.tv_weeksHigh = null;
    target.tv_weeksLow = null;
    target.tv_state = null;
    target.tv_price = null;
    target.tv_Price = null;
    target.tv_change = null;
    target.tv_changePercent = null;
    target.tv_SharesOutstanding = null;
    target.tv_ExpenseRatio = null;
    target.tv_aum = null;
    target.ll_other = null;
    target.tv_premium = null;
    target.tv_flowTitle = null;
    target.tv_Position = null;
    target.tv_name = null;
    target.tv_newsTitle = null;
    target.iv_other = null;
    target.btn_other = null;
    target.tv_hAmount = null;
    target.UpdateTime = null;
    target.tv_vol = null;
    target.tv_discount = null;
    target.rb_one = null;
    target.rb_seven = null;
    target.rb_all = null;
    target.RadioGroup1 = null;
    target.klineAaChartView = null;
    target.aaChartView = null;
    target.grayscaleAaChartView = null;
    target.recyclerView = null;
    target.flowChartView = null;

    // Uses the retained reference because target.btn_other is already null at this point. Removing
    // the listener releases its captured reference to the activity.
    viewBtnOther.setOnClickListener(null);
    viewBtnOther = null;
  }
}
