/*
 * Binds KlineOrderBookFragment's recycler view, gear label, gear container and arrow icon from the
 * given source view, and routes taps on the label to onTvGear. unbind releases all of them once;
 * calling it again throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineOrderBookFragment_ViewBinding implements Unbinder {
  private KlineOrderBookFragment target;

  /**
   * A reference to the gear label kept apart from the fragment's field, so the click listener can
   * still be detached in unbind.
   */
  private View tvGearView;

  @UiThread
  public KlineOrderBookFragment_ViewBinding(final KlineOrderBookFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup stops binding with an error when the id is absent or the view has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Gear, "field 'tvGear' and method 'onTvGear'");
    target.tvGear = Utils.castView(view, R.id.tv_Gear, "field 'tvGear'", TextView.class);
    tvGearView = view;
    // Taps pass through the debouncing listener first, then through ClickThrottle inside onTvGear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGear();
      }
    });
    target.llGear = Utils.findRequiredViewAsType(source, R.id.ll_Gear, "field 'llGear'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineOrderBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the exception above.
    this.target = null;

    target.recyclerView = null;
    target.tvGear = null;
    target.llGear = null;
    target.imageView = null;

    tvGearView.setOnClickListener(null);
    tvGearView = null;
  }
}
