/*
 * Binds the fragment's recyclerView, etArbitrage and tvNoData to their views when ButterKnife.bind
 * is called from onCreateView, and nulls them again on unbind.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class InterestArbitrageFragment_ViewBinding implements Unbinder {
  private InterestArbitrageFragment target;

  @UiThread
  public InterestArbitrageFragment_ViewBinding(InterestArbitrageFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type throws an
    // IllegalStateException naming the field, so the fragment's layout must hold all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etArbitrage = Utils.findRequiredViewAsType(source, R.id.et_arbitrage, "field 'etArbitrage'", EditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestArbitrageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.etArbitrage = null;
    target.tvNoData = null;
  }
}
