/*
 * Connects VibrateSettingActivity's fields to views in a given layout and routes taps on the level
 * row to its onClick. unbind undoes every assignment and detaches the listener, and it may run
 * only once per binding.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class VibrateSettingActivity_ViewBinding implements Unbinder {
  private VibrateSettingActivity target;

  private View levelView;

  @UiThread
  public VibrateSettingActivity_ViewBinding(final VibrateSettingActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the layout lacks the id, which matches the @Nullable
    // fields.
    target.seekbar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // Required lookup: a layout without tv_Level fails here instead of later.
    view = Utils.findRequiredView(source, R.id.tv_Level, "field 'tv_Level'");
    target.tv_Level = Utils.castView(view, R.id.tv_Level, "field 'tv_Level'", CommonValueItemView.class);
    levelView = view;
    // The debouncing listener keeps one quick double tap from flipping the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VibrateSettingActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.linearLayout = null;
    target.tv_Level = null;

    levelView.setOnClickListener(null);
    levelView = null;
  }
}
