/*
 * Fills the nine optional view fields of the detail activity by id from the given root view, and
 * clears them on unbind. The activity reads these fields in initViews, showDetails and showNews,
 * so each one is null until this constructor has run and null again after unbind.
 */
package com.fenlezo.androidapp.app.news.fragment;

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

public class NewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, so a second call can be
   * detected.
   */
  private NewDetailsActivity target;

  @UiThread
  public NewDetailsActivity_ViewBinding(NewDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is optional and leaves its field null when the layout lacks the id.
    target.llname = Utils.findOptionalViewAsType(source, R.id.ll_name, "field 'llname'", LinearLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.ProgressBarnews, "field 'progressBar'", ProgressBar.class);
    target.titles = Utils.findOptionalViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tv_Recommend = Utils.findOptionalViewAsType(source, R.id.tv_Recommend, "field 'tv_Recommend'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv_img = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity sees null in every bound field; only some uses, such as
    // those of progressBar and tv_Recommend, check for null first.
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
