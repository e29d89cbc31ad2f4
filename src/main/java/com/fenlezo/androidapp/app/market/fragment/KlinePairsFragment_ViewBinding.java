/*
 * Attaches the optional hotRecyclerView to KlinePairsFragment and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlinePairsFragment_ViewBinding implements Unbinder {
  private KlinePairsFragment target;

  @UiThread
  public KlinePairsFragment_ViewBinding(KlinePairsFragment target, View source) {
    this.target = target;

    // An optional lookup: a layout without this id leaves the field null instead of failing, which
    // matches the field's @Nullable.
    target.hotRecyclerView = Utils.findOptionalViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlinePairsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecyclerView = null;
  }
}
