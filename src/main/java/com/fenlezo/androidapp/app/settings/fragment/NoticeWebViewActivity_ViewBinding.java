/*
 * Finds the view with id web in source, requires it to be a WebView and stores it in the
 * activity's webView field. unbind clears that field and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  @UiThread
  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView; the message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
