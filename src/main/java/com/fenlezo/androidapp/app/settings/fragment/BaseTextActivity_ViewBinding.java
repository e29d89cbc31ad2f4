/*
 * Binds BaseTextActivity's textView field to the TextView with id text in the given root, and
 * nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.xiandanxiaohai.AndroidBybt.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseTextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BaseTextActivity target;

  @UiThread
  public BaseTextActivity_ViewBinding(BaseTextActivity target, View source) {
    this.target = target;

    // The view is required, and binding fails if the layout lacks it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
