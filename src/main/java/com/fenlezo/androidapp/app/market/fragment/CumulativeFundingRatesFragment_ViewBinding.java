/*
 * Connects the views of an inflated fragment layout to fields of CumulativeFundingRatesFragment,
 * and disconnects them again. The constructor looks up each view by id in the given root view,
 * checks its type and stores it in the matching fragment field. The constructor must run once,
 * with the inflated layout. unbind must then be called once, after which every one of those fields
 * is null again; a second call throws.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.xiandanxiaohai.AndroidBybt.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CumulativeFundingRatesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; becoming null is how unbind notices
   * that it has already run.
   */
  private CumulativeFundingRatesFragment target;

  @UiThread
  public CumulativeFundingRatesFragment_ViewBinding(CumulativeFundingRatesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    // The fully qualified R here is the same class as the imported R, so the ids resolve alike.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_l, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_t, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_r, "field 'recyclerViewRight'", RecyclerView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.tvCoinLine = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.tv_coin_line, "field 'tvCoinLine'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb365 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_365, "field 'rb365'", RadioButton.class);
    target.llDate = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.ll_date, "field 'llDate'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeFundingRatesFragment target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields on a fragment that may
    // already hold new bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are touched, so this object no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added there needs a matching
    // line here, or it keeps its view after unbind.
    target.title = null;
    target.recyclerViewLeft = null;
    target.recyclerViewTop = null;
    target.recyclerViewRight = null;
    target.tvMarket = null;
    target.tvCoinLine = null;
    target.rb1 = null;
    target.rb7 = null;
    target.rb30 = null;
    target.rb365 = null;
    target.llDate = null;
    target.refreshLayout = null;
  }
}
