/*
 * Binds BaseEtfFragment's four view fields from an inflated layout and clears them again on
 * unbind. Every lookup is optional, so a missing id leaves its field null rather than failing.
 * unbind may run only once and throws IllegalStateException on a second call.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseEtfFragment_ViewBinding implements Unbinder {
  private BaseEtfFragment target;

  @UiThread
  public BaseEtfFragment_ViewBinding(BaseEtfFragment target, View source) {
    this.target = target;

    target.rb_btc = Utils.findOptionalViewAsType(source, R.id.rb_btc, "field 'rb_btc'", RadioButton.class);
    target.rb_eth = Utils.findOptionalViewAsType(source, R.id.rb_eth, "field 'rb_eth'", RadioButton.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEtfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeated unbind hits the
    // exception above.
    this.target = null;

    target.rb_btc = null;
    target.rb_eth = null;
    target.radioGroup = null;
    target.viewpager = null;
  }
}
