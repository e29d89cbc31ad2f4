/*
 * Fills MaSettingFragment's view fields from an inflated layout and sends clicks on its buttons
 * and rows to the fragment, then undoes both on unbind. The constructor looks up each view by
 * resource id under the given source view, casts it to the field's type and assigns it to the
 * target. Thirteen of those views also get a click listener that forwards to onViewClicked, and
 * each is kept in one of the viewN fields. unbind may run only once after construction: it nulls
 * every field it set on the target, detaches the thirteen listeners and drops the target
 * reference.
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

/**
 * Implementing ButterKnife's Unbinder lets the holder of this object release every binding through
 * one unbind call.
 */
public class MaSettingFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MaSettingFragment target;

    /**
     * view2 through view14 hold the thirteen clickable views in the order their listeners are
     * attached. unbind needs these separate references because it nulls the target's own fields
     * before clearing the listeners.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;

    /**
     * Annotated UiThread because it reads the view tree and installs listeners, which must happen
     * on the main thread. Every lookup is a required one, so an id missing from source ends
     * construction with an error; the quoted string names the field for that error.
     */
    @UiThread
    public MaSettingFragment_ViewBinding(MaSettingFragment target, View source) {
        this.target = target;

        // Views that need no listener are found and cast in a single call.
        target.ll_main4 = Utils.findRequiredViewAsType(source, R.id.ll_main4, "field 'll_main4'", LinearLayout.class);
        target.ll_main5 = Utils.findRequiredViewAsType(source, R.id.ll_main5, "field 'll_main5'", LinearLayout.class);
        target.tvIndicators1 = Utils.findRequiredViewAsType(source, R.id.tv_indicators1, "field 'tvIndicators1'", TextView.class);
        target.etvalue1 = Utils.findRequiredViewAsType(source, R.id.et_value1, "field 'etvalue1'", EditText.class);
        target.tvIndicators2 = Utils.findRequiredViewAsType(source, R.id.tv_indicators2, "field 'tvIndicators2'", TextView.class);
        target.etvalue2 = Utils.findRequiredViewAsType(source, R.id.et_value2, "field 'etvalue2'", EditText.class);
        target.tvIndicators3 = Utils.findRequiredViewAsType(source, R.id.tv_indicators3, "field 'tvIndicators3'", TextView.class);
        target.tvIndicators4 = Utils.findRequiredViewAsType(source, R.id.tv_indicators4, "field 'tvIndicators4'", TextView.class);
        target.tvIndicators5 = Utils.findRequiredViewAsType(source, R.id.tv_indicators5, "field 'tvIndicators5'", TextView.class);
        target.etvalue3 = Utils.findRequiredViewAsType(source, R.id.et_value3, "field 'etvalue3'", EditText.class);
        target.etvalue4 = Utils.findRequiredViewAsType(source, R.id.et_value4, "field 'etvalue4'", EditText.class);
        target.etvalue5 = Utils.findRequiredViewAsType(source, R.id.et_value5, "field 'etvalue5'", EditText.class);
        // One local is reused for each clickable view: the lookup and the cast happen separately
        // so that the plain View is available both for setOnClickListener and for the viewN field.
        View view;
        view = Utils.findRequiredView(source, R.id.Reset, "field 'Reset' and method 'onViewClicked'");
        target.Reset = Utils.castView(view, R.id.Reset, "field 'Reset'", TextView.class);
        view2 = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before they reach doClick,
        // so a double tap does not reach the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one onViewClicked method can branch on its id
                // for Reset, Confirm and each index and width control.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Confirm, "field 'Confirm' and method 'onViewClicked'");
        target.Confirm = Utils.castView(view, R.id.Confirm, "field 'Confirm'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of the five rows follows the same pattern: the index image is clickable, the width
        // image is only looked up, and the width row layout is clickable.
        view = Utils.findRequiredView(source, R.id.iv_index1, "field 'ivIndex1' and method 'onViewClicked'");
        target.ivIndex1 = Utils.castView(view, R.id.iv_index1, "field 'ivIndex1'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivWidth1 gets no listener. Clicks meant for width in this row arrive through rlWidth1,
        // which is bound next.
        target.ivWidth1 = Utils.findRequiredViewAsType(source, R.id.iv_width1, "field 'ivWidth1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_width1, "field 'rlWidth1' and method 'onViewClicked'");
        target.rlWidth1 = Utils.castView(view, R.id.rl_width1, "field 'rlWidth1'", RelativeLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index2, "field 'ivIndex2' and method 'onViewClicked'");
        target.ivIndex2 = Utils.castView(view, R.id.iv_index2, "field 'ivIndex2'", ImageView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivWidth2 = Utils.findRequiredViewAsType(source, R.id.iv_width2, "field 'ivWidth2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_width2, "field 'rlWidth2' and method 'onViewClicked'");
        target.rlWidth2 = Utils.castView(view, R.id.rl_width2, "field 'rlWidth2'", RelativeLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index3, "field 'ivIndex3' and method 'onViewClicked'");
        target.ivIndex3 = Utils.castView(view, R.id.iv_index3, "field 'ivIndex3'", ImageView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Row three follows the same layout-takes-the-click pattern as rows one and two.
        target.ivWidth3 = Utils.findRequiredViewAsType(source, R.id.iv_width3, "field 'ivWidth3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_width3, "field 'rlWidth3' and method 'onViewClicked'");
        target.rlWidth3 = Utils.castView(view, R.id.rl_width3, "field 'rlWidth3'", RelativeLayout.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index4, "field 'ivIndex4' and method 'onViewClicked'");
        target.ivIndex4 = Utils.castView(view, R.id.iv_index4, "field 'ivIndex4'", ImageView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivWidth4 = Utils.findRequiredViewAsType(source, R.id.iv_width4, "field 'ivWidth4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_width4, "field 'rlWidth4' and method 'onViewClicked'");
        target.rlWidth4 = Utils.castView(view, R.id.rl_width4, "field 'rlWidth4'", RelativeLayout.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_index5, "field 'ivIndex5' and method 'onViewClicked'");
        target.ivIndex5 = Utils.castView(view, R.id.iv_index5, "field 'ivIndex5'", ImageView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last width image, handled like the other four with no listener of its own.
        target.ivWidth5 = Utils.findRequiredViewAsType(source, R.id.iv_width5, "field 'ivWidth5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_width5, "field 'rlWidth5' and method 'onViewClicked'");
        target.rlWidth5 = Utils.castView(view, R.id.rl_width5, "field 'rlWidth5'", RelativeLayout.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivReturn is bound like the other clickable views, but its listener below calls a
        // different overload.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the no-argument onViewClicked, so the return action does not receive
                // the clicked view, unlike the other twelve listeners.
                target.onViewClicked();
            }
        });
        // Plain lookup with no listener, so it has no viewN field and only its target field is
        // cleared in unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is cleared, so the rest of the method can
        // still reach the fragment.
        MaSettingFragment target = this.target;
        // A second unbind, or one after the target was cleared, fails here rather than running
        // into a null target further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else makes the check above trip on any later call, even if
        // a step below throws.
        this.target = null;

        // Every field the constructor assigned is reset, so the fragment no longer holds these
        // views after unbinding. Adding a binding in the constructor without a matching line here
        // leaves that view referenced.
        target.ll_main4 = null;
        target.ll_main5 = null;
        target.tvIndicators1 = null;
        target.etvalue1 = null;
        target.tvIndicators2 = null;
        target.etvalue2 = null;
        target.tvIndicators3 = null;
        target.tvIndicators4 = null;
        target.tvIndicators5 = null;
        target.etvalue3 = null;
        target.etvalue4 = null;
        target.etvalue5 = null;
        target.Reset = null;
        target.Confirm = null;
        target.ivIndex1 = null;
        target.ivWidth1 = null;
        target.rlWidth1 = null;
        target.ivIndex2 = null;
        target.ivWidth2 = null;
        target.rlWidth2 = null;
        target.ivIndex3 = null;
        target.ivWidth3 = null;
        target.rlWidth3 = null;
        target.ivIndex4 = null;
        target.ivWidth4 = null;
        target.rlWidth4 = null;
        target.ivIndex5 = null;
        target.ivWidth5 = null;
        target.rlWidth5 = null;
        target.ivReturn = null;
        target.tvTitle = null;

        // Each anonymous listener captured the target fragment, so a view that keeps its listener
        // also keeps the fragment reachable. Removing the listener and then nulling the stored
        // view releases both.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        // ivReturn's listener goes last, matching the order in which the constructor attached it.
        // Every viewN is set in the constructor, so none of these calls runs on a null field.
        view14.setOnClickListener(null);
        view14 = null;
    }
}
