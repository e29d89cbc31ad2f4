/*
 * Binds AddTransactionFragment's annotated fields to views found in the inflated layout. It routes
 * taps on the date label, back icon, price button and save button to onViewClicked through
 * debouncing listeners. unbind nulls every field and detaches those listeners, and it may run only
 * once.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class AddTransactionFragment_ViewBinding implements Unbinder {
  private AddTransactionFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View timeSelectView;

  private View returnView;

  private View settingView;

  private View priceView;

  @UiThread
  public AddTransactionFragment_ViewBinding(final AddTransactionFragment target, View source) {
    this.target = target;

    // The date label is optional: castView passes a missing view through as null, and a listener
    // is attached only when the view exists.
    View view = source.findViewById(R.id.tv_timeSelect);
    target.tv_timeSelect = Utils.castView(view, R.id.tv_timeSelect, "field 'tv_timeSelect'", TextView.class);
    if (view != null) {
      timeSelectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The back icon is optional and handled the same way as the date label.
    view = source.findViewById(R.id.iv_return);
    target.iv_return = Utils.castView(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
    if (view != null) {
      returnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Required lookups throw if the id is absent or has the wrong type, so these fields are never
    // null after binding.
    target.tvTitleCoin = Utils.findRequiredViewAsType(source, R.id.tv_title_coin, "field 'tvTitleCoin'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    // The price button is required, so its listener is attached without a null check.
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btn_price'");
    target.btn_price = Utils.castView(view, R.id.btn_price, "field 'btn_price'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is required, and its listener is attached unconditionally.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookups leave a field null when its view is absent from the layout.
    target.rb_buy = Utils.findOptionalViewAsType(source, R.id.rb_buy, "field 'rb_buy'", RadioButton.class);
    target.rb_sell = Utils.findOptionalViewAsType(source, R.id.rb_sell, "field 'rb_sell'", RadioButton.class);
    target.rb_in = Utils.findOptionalViewAsType(source, R.id.rb_in, "field 'rb_in'", RadioButton.class);
    target.rb_out = Utils.findOptionalViewAsType(source, R.id.rb_out, "field 'rb_out'", RadioButton.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTransactionFragment target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timeSelect = null;
    target.iv_return = null;
    target.tvTitleCoin = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.tv_coin = null;
    target.btn_price = null;
    target.btnSetting = null;
    target.rb_buy = null;
    target.rb_sell = null;
    target.rb_in = null;
    target.rb_out = null;
    target.RadioGroup1 = null;

    // Optional views may never have been found, so their listeners are cleared only when present.
    if (timeSelectView != null) {
      timeSelectView.setOnClickListener(null);
      timeSelectView = null;
    }
    if (returnView != null) {
      returnView.setOnClickListener(null);
      returnView = null;
    }
    // The required views were always bound, so these are cleared without checks.
    priceView.setOnClickListener(null);
    priceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
