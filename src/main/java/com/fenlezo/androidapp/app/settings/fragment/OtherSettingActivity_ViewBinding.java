/*
 * Binds the eleven rows of an OtherSettingActivity to its fields and sends every row click to its
 * onViewClicked. Each row is looked up by id, cast to CommonValueItemView, stored in the activity
 * field and given a DebouncingOnClickListener that passes the clicked view on. The plain view is
 * also kept in a private field here. unbind clears the activity fields, then removes each listener
 * through the kept views. It nulls target first, so it works once and a second call throws.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
  private OtherSettingActivity target;

  /**
   * Each private view field points to the same view as the matching activity field. It remains
   * after that field is cleared, so unbind can still remove the listener.
   */
  private View viewDeleteAccount;

  private View viewColorPreference;

  private View viewChangePassword;

  private View viewClause;

  private View viewPrivacy;

  private View viewContactUs;

  private View viewUpdate;

  private View viewLaunchScreen;

  private View viewMusic;

  private View viewBright;

  private View viewVibrate;

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so rows later in this order are then left
    // unbound. The message names the activity field, whose name does not always match the id, as
    // with tvColorPreference for tv_ColorPreference.
    view = Utils.findRequiredView(source, R.id.tv_DeleteAccount, "field 'tv_DeleteAccount' and method 'onViewClicked'");
    target.tv_DeleteAccount = Utils.castView(view, R.id.tv_DeleteAccount, "field 'tv_DeleteAccount'", CommonValueItemView.class);
    viewDeleteAccount = view;
    // This debouncing is separate from the ClickThrottle check in onViewClicked, so a click must
    // pass both filters before its row action runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and onViewClicked tells the rows apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ColorPreference, "field 'tvColorPreference' and method 'onViewClicked'");
    target.tvColorPreference = Utils.castView(view, R.id.tv_ColorPreference, "field 'tvColorPreference'", CommonValueItemView.class);
    viewColorPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ChangePassword, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_ChangePassword, "field 'tvChangePassword'", CommonValueItemView.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause' and method 'onViewClicked'");
    target.tvClause = Utils.castView(view, R.id.tv_clause, "field 'tvClause'", CommonValueItemView.class);
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_Privacy, "field 'tvPrivacy'", CommonValueItemView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ContactUs, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_ContactUs, "field 'tvContactUs'", CommonValueItemView.class);
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", CommonValueItemView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Launch_Screen, "field 'tvLaunchScreen' and method 'onViewClicked'");
    target.tvLaunchScreen = Utils.castView(view, R.id.tv_Launch_Screen, "field 'tvLaunchScreen'", CommonValueItemView.class);
    viewLaunchScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Music, "field 'tvMusic' and method 'onViewClicked'");
    target.tvMusic = Utils.castView(view, R.id.tv_Music, "field 'tvMusic'", CommonValueItemView.class);
    viewMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bright, "field 'tv_bright' and method 'onViewClicked'");
    target.tv_bright = Utils.castView(view, R.id.tv_bright, "field 'tv_bright'", CommonValueItemView.class);
    viewBright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vibrate, "field 'tv_vibrate' and method 'onViewClicked'");
    target.tv_vibrate = Utils.castView(view, R.id.tv_vibrate, "field 'tv_vibrate'", CommonValueItemView.class);
    viewVibrate = view;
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
    OtherSettingActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. The kept private views still hold the listeners at
    // this point, so those can be removed below.
    target.tv_DeleteAccount = null;
    target.tvColorPreference = null;
    target.tvChangePassword = null;
    target.tvClause = null;
    target.tvPrivacy = null;
    target.tvContactUs = null;
    target.tv_update = null;
    target.tvLaunchScreen = null;
    target.tvMusic = null;
    target.tv_bright = null;
    target.tv_vibrate = null;

    // Each anonymous listener holds the final target, so removing it drops the view's reference to
    // the activity; each kept view field is then nulled.
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewColorPreference.setOnClickListener(null);
    viewColorPreference = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewLaunchScreen.setOnClickListener(null);
    viewLaunchScreen = null;
    viewMusic.setOnClickListener(null);
    viewMusic = null;
    viewBright.setOnClickListener(null);
    viewBright = null;
    viewVibrate.setOnClickListener(null);
    viewVibrate = null;
  }
}
