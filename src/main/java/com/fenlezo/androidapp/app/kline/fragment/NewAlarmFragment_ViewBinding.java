/*
 * Binds the views of a new-alarm form to a NewAlarmFragment and wires their clicks, then reverses
 * all of it in unbind. The constructor looks up each view in the source hierarchy by id, assigns
 * it to the matching fragment field, and attaches a click listener where one is needed. The title
 * close view routes to onViewClicked(), while eight other views share onClick(v). The view fields
 * keep those clickable views so unbind() can detach their listeners, and unbind() may run only
 * once per binding.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewAlarmFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind() call is detected.
   */
  private NewAlarmFragment target;

  /**
   * Each of these view fields is set only when its view was found and given a listener, so
   * unbind() removes listeners from exactly those views.
   */
  private View viewTitleClose;

  private View viewTvPairs;

  private View viewTvUlTime;

  private View viewTvUpLow;

  private View viewTvType;

  private View viewTvAllTime;

  private View viewTvAllType;

  private View viewTvExpirationTime;

  private View viewBtnSetting;

  /**
   * Must run on the UI thread after the fragment's layout exists; any listed id missing from
   * source leaves its fragment field null rather than failing.
   */
  @UiThread
  public NewAlarmFragment_ViewBinding(final NewAlarmFragment target, View source) {
    this.target = target;

    // Reused scratch variable holding each clickable view long enough to both assign the field and
    // attach the listener.
    View view;
    // Optional lookup: if the layout lacks this id, the field stays null, so fragment code must
    // null-check these checkboxes.
    target.checkBoxWeb = Utils.findOptionalViewAsType(source, R.id.checkBoxWeb, "field 'checkBoxWeb'", CheckBox.class);
    target.checkBoxApp = Utils.findOptionalViewAsType(source, R.id.checkBoxApp, "field 'checkBoxApp'", CheckBox.class);
    target.checkBoxEmail = Utils.findOptionalViewAsType(source, R.id.checkBoxEmail, "field 'checkBoxEmail'", CheckBox.class);
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // findViewById returns null when the id is absent, which the guard below relies on to skip
    // listener wiring.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    // Without this guard a layout lacking title_close would throw on setOnClickListener; with it,
    // the view is simply left unbound.
    if (view != null) {
      viewTitleClose = view;
      // The debouncing listener suppresses rapid repeated taps, so one fast double tap does not
      // trigger the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    // The two radio groups and their buttons get no listeners here, so any selection handling must
    // be set up by the fragment itself.
    target.rb_oneCoin = Utils.findOptionalViewAsType(source, R.id.rb_oneCoin, "field 'rb_oneCoin'", RadioButton.class);
    target.rb_allCoin = Utils.findOptionalViewAsType(source, R.id.rb_allCoin, "field 'rb_allCoin'", RadioButton.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.rb_Single = Utils.findOptionalViewAsType(source, R.id.rb_Single, "field 'rb_Single'", RadioButton.class);
    target.rb_many = Utils.findOptionalViewAsType(source, R.id.rb_many, "field 'rb_many'", RadioButton.class);
    target.RadioGroup2 = Utils.findOptionalViewAsType(source, R.id.RadioGroup2, "field 'RadioGroup2'", RadioGroup.class);
    // From here, each clickable view forwards the tapped View to the shared onClick, so that
    // single handler has to tell the eight sources apart.
    view = source.findViewById(R.id.tv_pairs);
    target.tv_pairs = Utils.castView(view, R.id.tv_pairs, "field 'tv_pairs'", TextView.class);
    if (view != null) {
      viewTvPairs = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.tv_chg = Utils.findOptionalViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);
    view = source.findViewById(R.id.tv_ul_time);
    target.tv_ul_time = Utils.castView(view, R.id.tv_ul_time, "field 'tv_ul_time'", TextView.class);
    if (view != null) {
      viewTvUlTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_up_low);
    target.tv_up_low = Utils.castView(view, R.id.tv_up_low, "field 'tv_up_low'", TextView.class);
    if (view != null) {
      viewTvUpLow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_type);
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    if (view != null) {
      viewTvType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // The input fields and layout containers are only looked up, never wired, and unbind() nulls
    // them with the rest.
    target.et_number = Utils.findOptionalViewAsType(source, R.id.et_number, "field 'et_number'", ClearEditText.class);
    target.et_AlertName = Utils.findOptionalViewAsType(source, R.id.et_AlertName, "field 'et_AlertName'", ClearEditText.class);
    target.ll_all = Utils.findOptionalViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_one = Utils.findOptionalViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view = source.findViewById(R.id.tv_all_time);
    target.tv_all_time = Utils.castView(view, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    if (view != null) {
      viewTvAllTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_all_type);
    target.tv_all_type = Utils.castView(view, R.id.tv_all_type, "field 'tv_all_type'", TextView.class);
    if (view != null) {
      viewTvAllType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_ExpirationTime);
    target.tv_ExpirationTime = Utils.castView(view, R.id.tv_ExpirationTime, "field 'tv_ExpirationTime'", TextView.class);
    if (view != null) {
      viewTvExpirationTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // The setting button is bound as a StateButton; castView rejects a view of any other type with
    // an exception instead of a silent wrong cast.
    view = source.findViewById(R.id.btn_setting);
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", StateButton.class);
    if (view != null) {
      viewBtnSetting = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlarmFragment target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeat call hits the check above
    // even if the cleanup below throws.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after its layout is gone.
    target.checkBoxWeb = null;
    target.checkBoxApp = null;
    target.checkBoxEmail = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.rb_oneCoin = null;
    target.rb_allCoin = null;
    target.RadioGroup1 = null;
    target.rb_Single = null;
    target.rb_many = null;
    target.RadioGroup2 = null;
    target.tv_pairs = null;
    target.tv_chg = null;
    target.tv_ul_time = null;
    target.tv_up_low = null;
    target.tv_type = null;
    target.et_number = null;
    target.et_AlertName = null;
    target.ll_all = null;
    target.ll_one = null;
    target.tv_all_time = null;
    target.tv_all_type = null;
    target.tv_ExpirationTime = null;
    target.btn_setting = null;

    // Each anonymous listener captures the fragment, so leaving it on a view would keep the
    // fragment reachable through that view.
    if (viewTitleClose != null) {
      viewTitleClose.setOnClickListener(null);
      viewTitleClose = null;
    }
    if (viewTvPairs != null) {
      viewTvPairs.setOnClickListener(null);
      viewTvPairs = null;
    }
    if (viewTvUlTime != null) {
      viewTvUlTime.setOnClickListener(null);
      viewTvUlTime = null;
    }
    if (viewTvUpLow != null) {
      viewTvUpLow.setOnClickListener(null);
      viewTvUpLow = null;
    }
    if (viewTvType != null) {
      viewTvType.setOnClickListener(null);
      viewTvType = null;
    }
    if (viewTvAllTime != null) {
      viewTvAllTime.setOnClickListener(null);
      viewTvAllTime = null;
    }
    if (viewTvAllType != null) {
      viewTvAllType.setOnClickListener(null);
      viewTvAllType = null;
    }
    if (viewTvExpirationTime != null) {
      viewTvExpirationTime.setOnClickListener(null);
      viewTvExpirationTime = null;
    }
    // Unlike the fields nulled above, a view that was absent at bind time has a null reference
    // here, so it is skipped.
    if (viewBtnSetting != null) {
      viewBtnSetting.setOnClickListener(null);
      viewBtnSetting = null;
    }
  }
}
