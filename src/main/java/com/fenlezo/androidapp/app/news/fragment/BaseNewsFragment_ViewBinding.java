/*
 * Connects BaseNewsFragment to its layout. The constructor finds iv_search, assigns it to ivSearch
 * and routes its clicks to onIvSearch. unbind clears both the field and the click listener, and
 * may run only once.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class BaseNewsFragment_ViewBinding implements Unbinder {
  private BaseNewsFragment target;

  private View viewIvSearch;

  @UiThread
  public BaseNewsFragment_ViewBinding(final BaseNewsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIvSearch'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, on top of the fragment's own ClickThrottle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsFragment target = this.target;
    // A second unbind throws here; BaseNewsFragment prevents this by nulling its unbinder after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
