/*
 * Binds ExchangeActivity's views by id from a source view and clears them again on unbind. The
 * constructor fills the activity's fields. Most lookups are optional, so a missing id leaves the
 * field null. The time-select button also gets a debounced click listener that forwards to
 * ExchangeActivity.onViewClicked. unbind must be called at most once: it nulls every bound field,
 * detaches that listener and drops the activity reference.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. The null value is how a second unbind
   * call is detected.
   */
  private ExchangeActivity target;

  /**
   * Set only when the tv_time3 view exists, so unbind can detach the listener without a second
   * lookup.
   */
  private View tvTime3View;

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    // Optional lookups return null when the layout has no such id. ExchangeActivity therefore has
    // to null-check these fields before using them.
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findOptionalViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_oi = Utils.findOptionalViewAsType(source, R.id.tv_oi, "field 'tv_oi'", TextView.class);
    target.tv_vol = Utils.findOptionalViewAsType(source, R.id.tv_vol, "field 'tv_vol'", TextView.class);
    target.tv_liq = Utils.findOptionalViewAsType(source, R.id.tv_liq, "field 'tv_liq'", TextView.class);
    target.tv_options = Utils.findOptionalViewAsType(source, R.id.tv_options, "field 'tv_options'", TextView.class);
    target.iv_ex = Utils.findOptionalViewAsType(source, R.id.iv_ex, "field 'iv_ex'", ImageView.class);
    target.tv_ex = Utils.findOptionalViewAsType(source, R.id.tv_ex, "field 'tv_ex'", TextView.class);
    target.tv_change = Utils.findOptionalViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.iv_return = Utils.findOptionalViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.rb_vol = Utils.findOptionalViewAsType(source, R.id.rb_vol, "field 'rb_vol'", RadioButton.class);
    target.rb_account = Utils.findOptionalViewAsType(source, R.id.rb_account, "field 'rb_account'", RadioButton.class);
    target.rb_fr = Utils.findOptionalViewAsType(source, R.id.rb_fr, "field 'rb_fr'", RadioButton.class);
    target.rb_oi = Utils.findOptionalViewAsType(source, R.id.rb_oi, "field 'rb_oi'", RadioButton.class);
    target.rb_oi_ls = Utils.findOptionalViewAsType(source, R.id.rb_oi_ls, "field 'rb_oi_ls'", RadioButton.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.RadioGroup2 = Utils.findOptionalViewAsType(source, R.id.RadioGroup2, "field 'RadioGroup2'", RadioGroup.class);
    // volChart is the only required view in this binding. A layout without R.id.volChart makes
    // this lookup throw, and construction fails.
    target.volChart = Utils.findRequiredViewAsType(source, R.id.volChart, "field 'volChart'", AAChartView.class);
    target.ratioChart = Utils.findOptionalViewAsType(source, R.id.ratioChart, "field 'ratioChart'", AAChartView.class);
    // A plain findViewById returns null for a missing id. castView passes that null through, and
    // the listener block below is skipped.
    View view = source.findViewById(R.id.tv_time3);
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TimeSelectButton.class);
    if (view != null) {
      tvTime3View = view;
      // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per burst of
      // taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_oi = null;
    target.tv_vol = null;
    target.tv_liq = null;
    target.tv_options = null;
    target.iv_ex = null;
    target.tv_ex = null;
    target.tv_change = null;
    target.iv_return = null;
    target.rb_vol = null;
    target.rb_account = null;
    target.rb_fr = null;
    target.rb_oi = null;
    target.rb_oi_ls = null;
    target.RadioGroup1 = null;
    target.RadioGroup2 = null;
    target.volChart = null;
    target.ratioChart = null;
    target.tvTime3 = null;

    // Guarded because tvTime3View stays null when the layout lacked tv_time3.
    if (tvTime3View != null) {
      tvTime3View.setOnClickListener(null);
      tvTime3View = null;
    }
  }
}
