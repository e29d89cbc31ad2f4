/*
 * Connects NewOrderDepthFragment's view fields to the inflated layout and routes clicks on three
 * of those views into the fragment's onViewClicked. The constructor resolves every required view
 * by ID and casts it to the field's declared type. For the coin selector, the step button and the
 * settings icon, it also keeps the view and attaches a debouncing listener that passes the clicked
 * view along, so onViewClicked has to tell them apart by ID. unbind reverses this once: it nulls
 * the fragment's fields and detaches those three listeners.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewOrderDepthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released, so a second unbind
   * throws.
   */
  private NewOrderDepthFragment target;

  /**
   * Held only so unbind can detach the click listener set in the constructor; stepView and
   * settingView serve the same purpose.
   */
  private View tvCoinSelectView;

  private View stepView;

  private View settingView;

  @UiThread
  public NewOrderDepthFragment_ViewBinding(final NewOrderDepthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from source and puts the field and method names
    // in the message; castView likewise throws if the found view is not the requested type.
    view = Utils.findRequiredView(source, R.id.tv_coin_Select, "field 'tvCoinSelect' and method 'onViewClicked'");
    target.tvCoinSelect = Utils.castView(view, R.id.tv_coin_Select, "field 'tvCoinSelect'", TextView.class);
    tvCoinSelectView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable, posted to
    // the main thread after the previous click, has run, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep' and method 'onViewClicked'");
    target.tvStep = Utils.castView(view, R.id.tv_step, "field 'tvStep'", TimeSelectButton.class);
    stepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no listener and are found and cast in one call each; tvPriceTitle2
    // and tvSizeTitle2 are bound to tv_priceTitle and tv_amountTitle, not to IDs that match their
    // field names.
    target.tvPriceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_price_title1, "field 'tvPriceTitle1'", TextView.class);
    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_Size_title1, "field 'tvSizeTitle1'", TextView.class);
    target.tvTotalTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_Total_title1, "field 'tvTotalTitle1'", TextView.class);
    target.tvPriceTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_priceTitle, "field 'tvPriceTitle2'", TextView.class);
    target.tvSizeTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_amountTitle, "field 'tvSizeTitle2'", TextView.class);
    target.rbPerpetuals = Utils.findRequiredViewAsType(source, R.id.rb_Perpetuals, "field 'rbPerpetuals'", RadioButton.class);
    target.rbSPOT = Utils.findRequiredViewAsType(source, R.id.rb_SPOT, "field 'rbSPOT'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderDepthFragment target = this.target;
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinSelect = null;
    target.tvStep = null;
    target.ivSetting = null;
    target.tvPriceTitle1 = null;
    target.tvSizeTitle1 = null;
    target.tvTotalTitle1 = null;
    target.tvPriceTitle2 = null;
    target.tvSizeTitle2 = null;
    target.rbPerpetuals = null;
    target.rbSPOT = null;
    target.radioGroup = null;
    target.tvOrder = null;
    target.llSetting = null;

    // These three views are non-null here because the constructor required them, so their
    // listeners are removed without checks.
    tvCoinSelectView.setOnClickListener(null);
    tvCoinSelectView = null;
    stepView.setOnClickListener(null);
    stepView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
