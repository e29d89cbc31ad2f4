/*
 * Binds the views of a GreedFearActivity layout to the activity's fields and releases them again.
 * The constructor looks up each id under the given source view, assigns it to the matching target
 * field, and attaches a debounced click listener to the title close view that calls
 * target.onClick(). unbind() must follow the constructor exactly once: it nulls every field set
 * here and detaches that listener, and a second call throws.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.view.ArcSegmentView;
import com.fenlezo.androidapp.view.RoundCornerProgressBar;
import com.xiandanxiaohai.AndroidBybt.R;

public class GreedFearActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is what makes a repeated unbind()
   * throw.
   */
  private GreedFearActivity target;

  /**
   * Holds the view that got the click listener so unbind() can detach it; stays null when the
   * layout has no title_close view.
   */
  private View titleCloseView;

  @UiThread
  public GreedFearActivity_ViewBinding(final GreedFearActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups yield null when the id is absent from the source layout, so these fields
    // may be null and callers must check them before use.
    target.arcSegmentView = Utils.findOptionalViewAsType(source, R.id.arcSegmentView, "field 'arcSegmentView'", ArcSegmentView.class);
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The close view is fetched directly because the same reference is needed twice: once cast
    // into the field and once to attach the click listener.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    // Skipping the listener when the view is missing keeps a layout without title_close from
    // failing here; titleCloseView then stays null and unbind() skips the detach.
    if (view != null) {
      titleCloseView = view;
      // The debouncing listener drops rapid repeat taps, so target.onClick() runs once per burst
      // instead of once per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    }
    target.pieChartView = Utils.findOptionalViewAsType(source, R.id.pieChartView, "field 'pieChartView'", AAChartView.class);
    target.rlTitleLayout = Utils.findOptionalViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tvGreedyText = Utils.findOptionalViewAsType(source, R.id.tv_greedy_text, "field 'tvGreedyText'", TextView.class);
    target.tvIhIndex = Utils.findOptionalViewAsType(source, R.id.tv_ih_index, "field 'tvIhIndex'", TextView.class);
    target.tvArcIndex = Utils.findOptionalViewAsType(source, R.id.tv_Arc_index, "field 'tvArcIndex'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_gf1 = Utils.findOptionalViewAsType(source, R.id.tv_gf1, "field 'tv_gf1'", TextView.class);
    target.tv_gf2 = Utils.findOptionalViewAsType(source, R.id.tv_gf2, "field 'tv_gf2'", TextView.class);
    target.tv_gf3 = Utils.findOptionalViewAsType(source, R.id.tv_gf3, "field 'tv_gf3'", TextView.class);
    target.tv_gf4 = Utils.findOptionalViewAsType(source, R.id.tv_gf4, "field 'tv_gf4'", TextView.class);
    target.tv_gf5 = Utils.findOptionalViewAsType(source, R.id.tv_gf5, "field 'tv_gf5'", TextView.class);
    target.llNextCrypto = Utils.findOptionalViewAsType(source, R.id.ll_next_Crypto, "field 'llNextCrypto'", LinearLayout.class);
    target.iv_logo3 = Utils.findOptionalViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
    // Required lookups throw when the id is missing, so any layout used with this binding must
    // contain the four radio buttons, the ll_date RadioGroup and linearLayout1.
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb365 = Utils.findRequiredViewAsType(source, R.id.rb_365, "field 'rb365'", RadioButton.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", RadioGroup.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.Yesterday = Utils.findOptionalViewAsType(source, R.id.Yesterday, "field 'Yesterday'", TextView.class);
    target.LastWeek = Utils.findOptionalViewAsType(source, R.id.LastWeek, "field 'LastWeek'", TextView.class);
    target.LastMonth = Utils.findOptionalViewAsType(source, R.id.LastMonth, "field 'LastMonth'", TextView.class);
    target.progressBar1 = Utils.findOptionalViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundCornerProgressBar.class);
    target.progressBar2 = Utils.findOptionalViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundCornerProgressBar.class);
    target.progressBar3 = Utils.findOptionalViewAsType(source, R.id.progressBar3, "field 'progressBar3'", RoundCornerProgressBar.class);
    target.progressBar4 = Utils.findOptionalViewAsType(source, R.id.progressBar4, "field 'progressBar4'", RoundCornerProgressBar.class);
    target.progressBar5 = Utils.findOptionalViewAsType(source, R.id.progressBar5, "field 'progressBar5'", RoundCornerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreedFearActivity target = this.target;
    // The check makes a second unbind() fail loudly, and clearing this.target before the fields
    // guarantees that outcome even if clearing below is interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcSegmentView = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.pieChartView = null;
    target.rlTitleLayout = null;
    target.aaChartView = null;
    target.tvGreedyText = null;
    target.tvIhIndex = null;
    target.tvArcIndex = null;
    target.tvContent = null;
    target.tv_gf1 = null;
    target.tv_gf2 = null;
    target.tv_gf3 = null;
    target.tv_gf4 = null;
    target.tv_gf5 = null;
    target.llNextCrypto = null;
    target.iv_logo3 = null;
    target.rb_all = null;
    target.rb7 = null;
    target.rb30 = null;
    target.rb365 = null;
    target.llDate = null;
    target.linearLayout1 = null;
    target.Yesterday = null;
    target.LastWeek = null;
    target.LastMonth = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.progressBar5 = null;

    // Detaching the listener drops its reference to the activity, so the close view no longer
    // keeps the activity reachable after unbind().
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
