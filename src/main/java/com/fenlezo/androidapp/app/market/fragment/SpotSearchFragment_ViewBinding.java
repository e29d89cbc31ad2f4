/*
 * Looks up SpotSearchFragment's search box, close button and coin list by id in the given root
 * view and stores them in the fragment's fields. It also attaches a debounced click listener that
 * calls onViewClicked. unbind clears these fields and the listener; it may be called only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Binds SpotSearchFragment's search box, close button and coin list; the close button calls
 * onViewClicked.
 */
public class SpotSearchFragment_ViewBinding implements Unbinder {
  private SpotSearchFragment target;

  /**
   * Kept so that unbind can remove the click listener from the close button.
   */
  private View viewIvClose;

  @UiThread
  public SpotSearchFragment_ViewBinding(final SpotSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.ivClose = null;
    target.hotRecyclerView = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
