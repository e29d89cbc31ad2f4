/*
 * Binds the HomeListFragment layout's views to the fragment's fields. Clicks on the remind icon,
 * the search bar and the edit icon all go to the fragment's one onViewClicked(View) handler. The
 * constructor fills the fields and sets the listeners, and unbind undoes both, so unbind must
 * follow construction and may run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class HomeListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private HomeListFragment target;

  /**
   * The clickable views are kept apart from the typed fields so unbind can still reach them to
   * remove their listeners after the fragment's fields are nulled.
   */
  private View remindView;

  private View searchView;

  private View editView;

  @UiThread
  public HomeListFragment_ViewBinding(final HomeListFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required: if the layout lacks one of these ids,
    // ButterKnife throws with the quoted field description instead of leaving the field null.
    target.view_spot = Utils.findRequiredView(source, R.id.view_spot, "field 'view_spot'");
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onViewClicked'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    remindView = view;
    // The clicked view is passed through, so onViewClicked receives whichever of the three views
    // was tapped; the debouncing listener drops a repeat click that arrives before the previous
    // one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_home_tab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'll_home_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClicked'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    // Reading target into a local first lets the field be cleared before the fragment's fields
    // are, so the binding no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_spot = null;
    target.ivRemind = null;
    target.ivSetting = null;
    target.ll_search = null;
    target.ll_top = null;
    target.ll_home_tab = null;
    target.iv_edit = null;

    // The listeners hold the fragment, so they are detached here as well as the fields being
    // nulled.
    remindView.setOnClickListener(null);
    remindView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
