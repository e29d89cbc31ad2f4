/*
 * Connects InvestmentHomeActivity's annotated fields to views found under source and attaches
 * click handlers; unbind later reverses both. Plain views are looked up as optional, so a missing
 * id leaves that field null. Each clickable view is found with findViewById, gets a listener only
 * when present, and is kept in its own field so unbind can detach exactly the listeners it
 * attached. Taps on iv_hide go to onHideClicked; the other five clickable views go to
 * onViewClicked.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CornerTextView;
import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

public class InvestmentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private InvestmentHomeActivity target;

  /**
   * Each of these view references is set only when its view was found and a listener attached, so
   * each may be null.
   */
  private View viewTitleClose;

  private View viewAllText;

  private View viewAllIcon;

  private View viewHide;

  private View viewTitleText;

  private View viewAdd;

  @UiThread
  public InvestmentHomeActivity_ViewBinding(final InvestmentHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rb_transaction = Utils.findOptionalViewAsType(source, R.id.rb_transaction, "field 'rb_transaction'", RadioButton.class);
    target.rb_Overview = Utils.findOptionalViewAsType(source, R.id.rb_Overview, "field 'rb_Overview'", RadioButton.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.tv_total_assets = Utils.findOptionalViewAsType(source, R.id.tv_total_assets, "field 'tv_total_assets'", TextView.class);
    target.tv_warn = Utils.findOptionalViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    view = source.findViewById(R.id.tv_title_text);
    target.tv_titles = Utils.castView(view, R.id.tv_title_text, "field 'tv_titles'", TextView.class);
    // The listener and saved reference are added only when the view exists in the layout.
    if (view != null) {
      viewTitleText = view;
      // The debouncing wrapper forwards accepted clicks to doClick, before onViewClicked applies
      // its own ClickThrottle check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tv_amounts = Utils.findOptionalViewAsType(source, R.id.tv_amounts, "field 'tv_amounts'", TextView.class);
    target.tv_chg = Utils.findOptionalViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);
    view = source.findViewById(R.id.title_close);
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", TextView.class);
    if (view != null) {
      viewTitleClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.iv_add);
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    if (view != null) {
      viewAdd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.iv_all);
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    if (view != null) {
      viewAllIcon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_all);
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", CornerTextView.class);
    if (view != null) {
      viewAllText = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.iv_hide);
    target.iv_hide = Utils.castView(view, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    if (view != null) {
      viewHide = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // This view alone routes to onHideClicked rather than onViewClicked.
          target.onHideClicked();
        }
      });
    }
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_transaction = null;
    target.rb_Overview = null;
    target.RadioGroup1 = null;
    target.tv_total_assets = null;
    target.tv_warn = null;
    target.tv_titles = null;
    target.tv_amounts = null;
    target.tv_chg = null;
    target.title_close = null;
    target.iv_add = null;
    target.iv_all = null;
    target.tv_all = null;
    target.iv_hide = null;
    target.viewpager = null;

    // Listeners are detached only for views that were found, matching the null checks in the
    // constructor.
    if (viewTitleText != null) {
      viewTitleText.setOnClickListener(null);
      viewTitleText = null;
    }
    if (viewTitleClose != null) {
      viewTitleClose.setOnClickListener(null);
      viewTitleClose = null;
    }
    if (viewAdd != null) {
      viewAdd.setOnClickListener(null);
      viewAdd = null;
    }
    if (viewAllIcon != null) {
      viewAllIcon.setOnClickListener(null);
      viewAllIcon = null;
    }
    if (viewAllText != null) {
      viewAllText.setOnClickListener(null);
      viewAllText = null;
    }
    if (viewHide != null) {
      viewHide.setOnClickListener(null);
      viewHide = null;
    }
  }
}
