/*
 * Binds SettingsFragment's fields to views in its layout and sends clicks on all eleven clickable
 * items to one handler, onViewClicked(View), which receives the clicked view and can tell the
 * items apart by its id. Required views make the lookup throw if the layout lacks them, while
 * tv_email, iv_advertisements, iv_img and ll_login are optional and leave their fields null. Each
 * clickable view is also kept in a field so that unbind, after nulling the fragment's fields, can
 * detach its listener; unbind throws if called twice.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private SettingsFragment target;

  /**
   * Clickable views kept only for unbind, one for each listener set in the constructor.
   */
  private View scoreView;
  private View appearanceView;
  private View languageView;
  private View floatingWindowView;
  private View shareView;
  private View otherSettingView;
  private View historicalView;
  private View alertsView;
  private View investmentView;
  private View logoutView;
  private View logonView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method because the field is cast next with castView, which
    // throws if the view is not a CommonValueItemView.
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", CommonValueItemView.class);
    scoreView = view;
    // Each listener passes the clicked view itself, so a single handler serves every item.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appearance, "method 'onViewClicked'");
    target.tvAppearance = Utils.castView(view, R.id.tv_appearance, "field 'tvAppearance'", CommonValueItemView.class);
    appearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", CommonValueItemView.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup, so tv_email is null in layouts without that id.
    target.tv_email = Utils.findOptionalViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_FloatingWindow, "method 'onViewClicked'");
    target.tvFloatingWindow = Utils.castView(view, R.id.tv_FloatingWindow, "field 'tvFloatingWindow'", CommonValueItemView.class);
    floatingWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", CommonValueItemView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otherSetting, "method 'onViewClicked'");
    target.tvOtherSetting = Utils.castView(view, R.id.tv_otherSetting, "field 'tvOtherSetting'", CommonValueItemView.class);
    otherSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Historical, "method 'onViewClicked'");
    target.tvhistorical = Utils.castView(view, R.id.tv_Historical, "field 'tvhistorical'", CommonValueItemView.class);
    historicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alerts, "method 'onViewClicked'");
    target.tv_alerts = Utils.castView(view, R.id.tv_alerts, "field 'tv_alerts'", CommonValueItemView.class);
    alertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_Investment is cast to TextView, not to CommonValueItemView like most items.
    view = Utils.findRequiredView(source, R.id.tv_Investment, "method 'onViewClicked'");
    target.tv_Investment = Utils.castView(view, R.id.tv_Investment, "field 'tv_Investment'", TextView.class);
    investmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both image fields use optional lookups and may be null.
    target.ivAdvertisement = Utils.findOptionalViewAsType(source, R.id.iv_advertisements, "field 'ivAdvertisement'", ImageView.class);
    target.iv_img = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", CommonValueItemView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_logon is a TextView, while the logout item above is a CommonValueItemView.
    view = Utils.findRequiredView(source, R.id.tv_logon, "method 'onViewClicked'");
    target.tv_logon = Utils.castView(view, R.id.tv_logon, "field 'tv_logon'", TextView.class);
    logonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_login is optional and may be null.
    target.llLogin = Utils.findOptionalViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, optional or not, so the fragment holds no view references after
    // unbind.
    target.tvScore = null;
    target.tvAppearance = null;
    target.tvLanguage = null;
    target.tv_email = null;
    target.tvFloatingWindow = null;
    target.tvShare = null;
    target.tvOtherSetting = null;
    target.tvhistorical = null;
    target.tv_alerts = null;
    target.tv_Investment = null;
    target.ivAdvertisement = null;
    target.iv_img = null;
    target.btnLogout = null;
    target.tv_logon = null;
    target.llLogin = null;

    // Each listener is removed before its view field is dropped.
    scoreView.setOnClickListener(null);
    scoreView = null;
    appearanceView.setOnClickListener(null);
    appearanceView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    floatingWindowView.setOnClickListener(null);
    floatingWindowView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    otherSettingView.setOnClickListener(null);
    otherSettingView = null;
    historicalView.setOnClickListener(null);
    historicalView = null;
    alertsView.setOnClickListener(null);
    alertsView = null;
    investmentView.setOnClickListener(null);
    investmentView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    logonView.setOnClickListener(null);
    logonView = null;
  }
}
