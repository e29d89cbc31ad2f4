/*
 * Connects MarvActivity's fields to views found under the given root and wires the close button to
 * the activity's onClick. Every lookup is optional, so a view missing from the layout leaves its
 * field null instead of throwing. unbind clears those fields and the click listener, and a second
 * call throws because the target reference is already null.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class MarvActivity_ViewBinding implements Unbinder {
  private MarvActivity target;

  /**
   * Kept so that unbind can detach the listener attached here.
   */
  private View titleCloseView;

  @UiThread
  public MarvActivity_ViewBinding(final MarvActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The close button is looked up without a required check; if it is absent, no listener is
    // attached and titleCloseView stays null, which unbind allows for.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      // The debouncing listener keeps a rapid double tap from calling finish twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }
    target.rlTitleLayout = Utils.findOptionalViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llNextCrypto = Utils.findOptionalViewAsType(source, R.id.ll_next_Crypto, "field 'llNextCrypto'", LinearLayout.class);
    target.iv_logo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tvTitleText = null;
    target.titleClose = null;
    target.rlTitleLayout = null;
    target.aaChartView = null;
    target.tvContent = null;
    target.llNextCrypto = null;
    target.iv_logo3 = null;

    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
