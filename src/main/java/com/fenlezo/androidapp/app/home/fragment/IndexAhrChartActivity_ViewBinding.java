/*
 * Binds IndexAhrChartActivity's fields to views in its layout when those views exist. It also
 * connects the close button to onClick and the orientation button to onOrientation. Every lookup
 * is optional, so a missing id leaves its field null and sets no listener. unbind nulls the fields
 * and removes any listeners that were set, and a second unbind call throws.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class IndexAhrChartActivity_ViewBinding implements Unbinder {
  private IndexAhrChartActivity target;

  private View titleCloseView;

  private View orientationView;

  @UiThread
  public IndexAhrChartActivity_ViewBinding(final IndexAhrChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // A plain findViewById is used so a missing title_close view yields null instead of an
    // exception.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    // A listener is set, and its view kept for unbind, only when the view exists; otherwise
    // titleCloseView stays null.
    if (view != null) {
      titleCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_orientation);
    target.ivOrientation = Utils.castView(view, R.id.iv_orientation, "field 'ivOrientation'", ImageView.class);
    if (view != null) {
      orientationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onOrientation();
        }
      });
    }
    // These views have no click handlers, so only the typed field is set and it may be null.
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.ll_list, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAhrChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a later unbind call fails at the check
    // above.
    this.target = null;

    target.tvTitleText = null;
    target.titleClose = null;
    target.ivOrientation = null;
    target.aaChartView = null;
    target.recyclerView = null;
    target.linearLayout = null;

    // The null checks mirror the constructor, where these views are kept only if the layout
    // contained them.
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
    if (orientationView != null) {
      orientationView.setOnClickListener(null);
      orientationView = null;
    }
  }
}
