/*
 * Connects BollSettingFragment's view fields and click handlers to a view tree. The constructor
 * looks up each id under source and casts it into the matching target field. For clickable ids it
 * also attaches a DebouncingOnClickListener that forwards to onViewClicked(View), or to
 * onViewClicked() for iv_return. Each clickable view is also kept in a field of this object, so
 * unbind can remove its listener after clearing the target's fields. unbind can run only once: it
 * nulls target first, and a second call throws.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class BollSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private BollSettingFragment target;

  /**
   * These fields keep each view given a click listener here (Reset, Confirm, the index and width
   * rows of all five rows, and the return icon). That lets unbind detach the listeners after the
   * target's own fields are nulled.
   */
  private View view2131296290;

  private View view2131296268;

  private View view2131296710;

  private View view2131297139;

  private View view2131296711;

  private View view2131297140;

  private View view2131296712;

  private View view2131297141;

  private View view2131296750;

  private View view2131297142;

  private View view2131297143;

  private View view2131296713;

  private View view2131296714;

  @UiThread
  public BollSettingFragment_ViewBinding(final BollSettingFragment target, View source) {
    this.target = target;

    target.ll_main4= Utils.findRequiredViewAsType(source, R.id.ll_main4, "field 'll_main4'", LinearLayout.class);
    target. ll_main5= Utils.findRequiredViewAsType(source, R.id.ll_main5, "field 'll_main5'", LinearLayout.class);
    target. tvIndicators1= Utils.findRequiredViewAsType(source, R.id.tv_indicators1, "field 'tvIndicators1'", TextView.class);
    target. etvalue1= Utils.findRequiredViewAsType(source, R.id.et_value1, "field 'etvalue1'", EditText.class);
    target. tvIndicators2= Utils.findRequiredViewAsType(source, R.id.tv_indicators2, "field 'tvIndicators2'", TextView.class);
    target. etvalue2= Utils.findRequiredViewAsType(source, R.id.et_value2, "field 'etvalue2'", EditText.class);
    target. tvIndicators3= Utils.findRequiredViewAsType(source, R.id.tv_indicators3, "field 'tvIndicators3'", TextView.class);
    target. etvalue3= Utils.findRequiredViewAsType(source, R.id.et_value3, "field 'etvalue3'", EditText.class);

    // Reset and Confirm share onViewClicked(View), which tells them apart by id. The debouncing
    // listener ignores a click that follows another too quickly.
    View view = Utils.findRequiredView(source, R.id.Reset, "field 'Reset' and method 'onViewClicked'");
    target.Reset = Utils.castView(view, R.id.Reset, "field 'Reset'", TextView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "field 'Confirm' and method 'onViewClicked'");
    target.Confirm = Utils.castView(view, R.id.Confirm, "field 'Confirm'", TextView.class);
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index1, "field 'ivIndex1' and method 'onViewClicked'");
    target. ivIndex1= Utils.castView(view, R.id.iv_index1, "field 'ivIndex1'", ImageView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivWidth1 only shows the chosen width; its row, rlWidth1, is the view that takes the click
    // and opens the picker.
    target. ivWidth1= Utils.findRequiredViewAsType(source, R.id.iv_width1, "field 'ivWidth1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width1, "field 'rlWidth1' and method 'onViewClicked'");
    target. rlWidth1= Utils.castView(view, R.id.rl_width1, "field 'rlWidth1'", RelativeLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index2, "field 'ivIndex2' and method 'onViewClicked'");
    target. ivIndex2= Utils.castView(view, R.id.iv_index2, "field 'ivIndex2'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target. ivWidth2= Utils.findRequiredViewAsType(source, R.id.iv_width2, "field 'ivWidth2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width2, "field 'rlWidth2' and method 'onViewClicked'");
    target. rlWidth2= Utils.castView(view, R.id.rl_width2, "field 'rlWidth2'", RelativeLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index3, "field 'ivIndex3' and method 'onViewClicked'");
    target. ivIndex3= Utils.castView(view, R.id.iv_index3, "field 'ivIndex3'", ImageView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target. ivWidth3= Utils.findRequiredViewAsType(source, R.id.iv_width3, "field 'ivWidth3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width3, "field 'rlWidth3' and method 'onViewClicked'");
    target. rlWidth3= Utils.castView(view, R.id.rl_width3, "field 'rlWidth3'", RelativeLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The return icon is the only binding that calls the no-argument onViewClicked(), which
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target. ivReturn= Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target. tvTitle= Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);


    // The row 4 and 5 views get listeners but no target field. onViewClicked has no case for their
    // ids, so these clicks have no effect.
    view = Utils.findRequiredView(source, R.id.rl_width4, "method 'onViewClicked'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_width5, "method 'onViewClicked'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index4, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index5, "method 'onViewClicked'");
    view2131296714 = view;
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
    BollSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment keeps no reference to the bound view tree; ll_main4
    // through tvTitle are all cleared.
    target.ll_main4=null;
    target. ll_main5=null;
    target. tvIndicators1=null;
    target. etvalue1=null;
    target. tvIndicators2=null;
    target. etvalue2=null;
    target.tvIndicators3=null;
    target. etvalue3=null;
    target.Reset = null;
    target. Confirm=null;
    target. ivIndex1=null;
    target. ivWidth1=null;
    target. rlWidth1=null;
    target. ivIndex2=null;
    target. ivWidth2=null;
    target. rlWidth2=null;
    target. ivIndex3=null;
    target. ivWidth3=null;
    target.rlWidth3=null;

    target. ivReturn=null;
    target. tvTitle=null;


    // Each forwarding listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
