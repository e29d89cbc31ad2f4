/*
 * Binds a FontSizeActivity's three radio buttons and its size group from a view tree into the
 * activity's fields, and sends clicks on each button to the activity's onViewClicked. The
 * constructor finds the views and keeps a reference to each one that got a click listener, so
 * unbind can later remove those listeners and null the fields. unbind may succeed only once per
 * binding; a second call throws.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class FontSizeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the binding as cleared.
   */
  private FontSizeActivity target;

  /**
   * Kept only so unbind can detach the listener; it stays null when the layout has no radio0.
   */
  private View radio0View;

  private View radio1View;

  private View radio2View;

  @UiThread
  public FontSizeActivity_ViewBinding(final FontSizeActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.radio0);
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    // The button may be absent from the layout, so the listener and the saved reference are set
    // only when the view was found.
    if (view != null) {
      radio0View = view;
      // The debouncing listener drops a click that comes too soon after another one before it
      // reaches onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.radio1);
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    if (view != null) {
      radio1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.radio2);
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    if (view != null) {
      radio2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // The group is optional, so rgSize stays null when the layout lacks it.
    target.rgSize = Utils.findOptionalViewAsType(source, R.id.rgSize, "field 'rgSize'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.rgSize = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    if (radio0View != null) {
      radio0View.setOnClickListener(null);
      radio0View = null;
    }
    if (radio1View != null) {
      radio1View.setOnClickListener(null);
      radio1View = null;
    }
    if (radio2View != null) {
      radio2View.setOnClickListener(null);
      radio2View = null;
    }
  }
}
