/*
 * ButterKnife binding for KlineOptionalFragment. The constructor finds the list, the login text,
 * the no-favourites text and the login layout by id and writes them into the fragment's fields. It
 * also routes clicks on the login text to onViewClicked, and unbind undoes all of this.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineOptionalFragment_ViewBinding implements Unbinder {
  private KlineOptionalFragment target;

  private View loginClickView;

  @UiThread
  public KlineOptionalFragment_ViewBinding(KlineOptionalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The login view is looked up once and serves as both the field and the click target. It is
    // kept in loginClickView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNoFavorite = Utils.findRequiredViewAsType(source, R.id.tv_noFavorite, "field 'tvNoFavorite'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineOptionalFragment target = this.target;
    // Only the first unbind is allowed; a second throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.login = null;
    target.tvNoFavorite = null;
    target.rlLogin = null;

    // Removing the listener stops the login view from calling into the fragment after unbinding.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
