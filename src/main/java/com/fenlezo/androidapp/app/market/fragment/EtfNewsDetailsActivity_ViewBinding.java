/*
 * Binds the activity's view fields by id from the given root view and clears them again when the
 * binding is released. The constructor looks each view up as optional, so a field stays null when
 * its id is absent from the layout, which is why the activity declares these fields @Nullable and
 * checks some of them. unbind drops the target and nulls every field, and calling it a second time
 * throws instead of failing quietly.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class EtfNewsDetailsActivity_ViewBinding implements Unbinder {
  private EtfNewsDetailsActivity target;

  @UiThread
  public EtfNewsDetailsActivity_ViewBinding(EtfNewsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, and the quoted field name is used in the error
    // message if the found view has the wrong class.
    target.llname = Utils.findOptionalViewAsType(source, R.id.ll_name, "field 'llname'", LinearLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.ProgressBarnews, "field 'progressBar'", ProgressBar.class);
    target.titles = Utils.findOptionalViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.text = Utils.findOptionalViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.text, "field 'text'", TextView.class);
    target.tv_Recommend = Utils.findOptionalViewAsType(source, R.id.tv_Recommend, "field 'tv_Recommend'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.time, "field 'time'", TextView.class);
    target.iv_img = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtfNewsDetailsActivity target = this.target;
    // The target is cleared before the fields are nulled, so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llname = null;
    target.progressBar = null;
    target.titles = null;
    target.text = null;
    target.tv_Recommend = null;
    target.name = null;
    target.time = null;
    target.iv_img = null;
    target.refreshLayout = null;
  }
}
