/*
 * Binds four optional views of the gainers/losers screen into the activity's fields, and unbind
 * nulls them again. A second unbind throws.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseGainersLosersActivity_ViewBinding implements Unbinder {
  private BaseGainersLosersActivity target;

  @UiThread
  public BaseGainersLosersActivity_ViewBinding(BaseGainersLosersActivity target, View source) {
    this.target = target;

    // Returns null when the id is absent, which matches the @Nullable fields on the activity.
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.rb_GainersLosers = Utils.findOptionalViewAsType(source, R.id.rb_GainersLosers, "field 'rb_GainersLosers'", RadioButton.class);
    target.rb_lsAccounts = Utils.findOptionalViewAsType(source, R.id.rb_lsAccounts, "field 'rb_lsAccounts'", RadioButton.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGainersLosersActivity target = this.target;
    // Throws on a repeated unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RadioGroup1 = null;
    target.rb_GainersLosers = null;
    target.rb_lsAccounts = null;
    target.viewpager = null;
  }
}
