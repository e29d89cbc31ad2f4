/*
 * Connects the search fragment's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, assigns it to the fragment and attaches click
 * listeners that call onViewClicked, onViewClicked(View) or onDelete. unbind reverses this by
 * clearing the fragment's fields and removing the listeners, and may be called only once.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  private NewsSearchFragment target;

  private View ivCloseView;

  private View tvOtherView;

  private View tvOther2View;

  private View ivDeleteView;

  @UiThread
  public NewsSearchFragment_ViewBinding(final NewsSearchFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or has the wrong type throws, and the text names the field
    // in the error message.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    ivCloseView = view;
    // DebouncingOnClickListener passes on a click only when no other debounced click is in
    // progress, so two quick taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_notext = Utils.findRequiredViewAsType(source, R.id.tv_notext, "field 'tv_notext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClicked'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other2, "field 'tv_other2' and method 'onViewClicked'");
    target.tv_other2 = Utils.castView(view, R.id.tv_other2, "field 'tv_other2'", TextView.class);
    tvOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onDelete'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.llNews = Utils.findRequiredViewAsType(source, R.id.nsNews, "field 'llNews'", NestedScrollView.class);
    target.searchNestedScroll = Utils.findRequiredViewAsType(source, R.id.searchNestedScroll, "field 'searchNestedScroll'", NestedScrollView.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.llRelated, "field 'llRelated'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.ivClose = null;
    target.tv_notext = null;
    target.tv_other = null;
    target.tv_other2 = null;
    target.iv_delete = null;
    target.llNews = null;
    target.searchNestedScroll = null;
    target.llRelated = null;
    target.progressBar = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // fragment after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvOther2View.setOnClickListener(null);
    tvOther2View = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
