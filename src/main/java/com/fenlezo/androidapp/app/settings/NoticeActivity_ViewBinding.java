/*
 * Binds NoticeActivity's annotated fields to views in the inflated layout and routes clicks on
 * tv_Create, ll_empty and btn_notice to onCreate(), onViewClicked() and onBtnNotice(). The
 * constructor has to run before the activity uses those fields, and unbind clears both the fields
 * and the listeners; a second unbind throws.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NoticeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvCreateView;
  private View llEmptyView;
  private View btnNoticeView;

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, with the description string in its message,
    // and castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tv_Create, "field 'tvCreate' and method 'onCreate'");
    target.tvCreate = Utils.castView(view, R.id.tv_Create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // ButterKnife's debouncing listener is a library-level guard on top of the activity's own
    // ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_notice, "field 'btnNotice' and method 'onBtnNotice'");
    target.btnNotice = Utils.castView(view, R.id.btn_notice, "field 'btnNotice'", TextView.class);
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNotice();
      }
    });
    // Optional lookup: refreshLayout becomes null instead of throwing when the layout lacks the
    // id.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreate = null;
    target.llEmpty = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.ivNotice = null;
    target.btnNotice = null;
    target.refreshLayout = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;
  }
}
