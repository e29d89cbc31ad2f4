/*
 * Wires EditorNameFragment's text field, title and three clickable views. Every click on those
 * views goes to the fragment's onViewClicked, which tells them apart by view id. The clickable
 * views are kept in their own fields so unbind() can remove the listeners it installed, then clear
 * both the fragment's fields and these references.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class EditorNameFragment_ViewBinding implements Unbinder {
  private EditorNameFragment target;

  /**
   * Kept only so unbind() can detach the click listener set on each view.
   */
  private View submitButtonView;

  private View returnButtonView;

  private View deleteButtonView;

  @UiThread
  public EditorNameFragment_ViewBinding(EditorNameFragment target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
    View view;
    // These lookups are required and throw if the layout lacks the id, even though the fragment's
    // click handler is marked @Optional.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, on top of the
    // fragment's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteButtonView = view;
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
    EditorNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.btn_submit = null;
    target.tv_titles = null;
    target.ivReturn = null;
    target.iv_delete = null;

    // Listeners are removed before the references are dropped, so taps after unbinding no longer
    // reach a fragment whose fields are null.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
