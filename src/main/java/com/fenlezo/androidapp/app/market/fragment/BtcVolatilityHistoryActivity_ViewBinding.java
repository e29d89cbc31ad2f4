/*
 * Wires a BtcVolatilityHistoryActivity to its views. The chart view and the close button must be
 * present, while the title text, both radio buttons and the radio group are optional and stay null
 * when absent. Tapping the close button calls onViewClicked. unbind clears every field and that
 * listener, and it may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class BtcVolatilityHistoryActivity_ViewBinding implements Unbinder {
  private BtcVolatilityHistoryActivity target;

  /**
   * The close button is kept here only so unbind can remove its listener, since the activity has
   * no field for it.
   */
  private View titleCloseView;

  @UiThread
  public BtcVolatilityHistoryActivity_ViewBinding(final BtcVolatilityHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of failing, but initViews calls methods on these
    // fields, so the layout in use has to contain them.
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.rb_sixty = Utils.findOptionalViewAsType(source, R.id.rb_sixty, "field 'rb_sixty'", RadioButton.class);
    target.rb_thirty = Utils.findOptionalViewAsType(source, R.id.rb_thirty, "field 'rb_thirty'", RadioButton.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onViewClicked'");
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtcVolatilityHistoryActivity target = this.target;
    // Reached on a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.aaChartView = null;
    target.rb_sixty = null;
    target.rb_thirty = null;
    target.RadioGroup1 = null;

    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
