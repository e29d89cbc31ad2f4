/*
 * Wires an OptionsFragment to the views under a given root view and later undoes that wiring. The
 * constructor looks up each view by resource ID and stores it in a field of the fragment. It also
 * attaches debounced click listeners to four selector buttons, which forward to onViewSelect1
 * through onViewSelect4. Those four views are kept in this binder's own fields, because unbind
 * needs them to detach the listeners after it has nulled the fragment's fields. The constructor
 * runs on the UI thread once the view tree exists, and unbind may be called only once after that.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.CustomColorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Holds the bound fragment until unbind; a null target marks the bindings as cleared, and that is
 * what makes a second unbind fail.
 */
public class OptionsFragment_ViewBinding implements Unbinder {
    private OptionsFragment target;

    /**
     * Kept apart from the fragment's tv_selet fields so unbind can still reach these views to
     * remove their listeners after the fragment's copies have been cleared.
     */
    private View selet1View;
    private View selet2View;
    private View selet3View;
    private View selet4View;

    @UiThread
    public OptionsFragment_ViewBinding(final OptionsFragment target, View source) {
        this.target = target;

        // Optional lookups leave the field null when the layout has no view with that ID, so
        // fragment code must null-check these fields, unlike the required ones further down.
        target.progressBar1 = Utils.findOptionalViewAsType(source, R.id.progressBar1, "field 'progressBar1'", CustomColorBar.class);
        target.progressBar2 = Utils.findOptionalViewAsType(source, R.id.progressBar2, "field 'progressBar2'", CustomColorBar.class);
        View view;
        // A required lookup: if source has no R.id.tv_selet1, binding fails with an exception
        // instead of leaving a null field, and the description string names the method that needed
        // the view in that error.
        view = Utils.findRequiredView(source, R.id.tv_selet1, "method 'onViewSelect1'");
        // The same view is cast to TimeSelectButton for the fragment field; a layout that puts a
        // different view class at this ID fails here.
        target.tv_selet1 = Utils.castView(view, R.id.tv_selet1, "field 'tv_selet1'", TimeSelectButton.class);
        selet1View = view;
        // The debouncing listener ignores further clicks, on this or any other debouncing
        // listener, until the main thread runs its re-enable step, so a quick double tap reaches
        // onViewSelect1 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSelect1();
            }
        });
        // The same three steps repeat for each remaining selector. Every listener captures the
        // final target parameter, not this.target, so it would still call the fragment after
        // unbind nulls the field; unbind therefore removes the listeners as well.
        view = Utils.findRequiredView(source, R.id.tv_selet2, "method 'onViewSelect2'");
        target.tv_selet2 = Utils.castView(view, R.id.tv_selet2, "field 'tv_selet2'", TimeSelectButton.class);
        selet2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSelect2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selet3, "method 'onViewSelect3'");
        target.tv_selet3 = Utils.castView(view, R.id.tv_selet3, "field 'tv_selet3'", TimeSelectButton.class);
        selet3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSelect3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selet4, "method 'onViewSelect4'");
        target.tv_selet4 = Utils.castView(view, R.id.tv_selet4, "field 'tv_selet4'", TimeSelectButton.class);
        selet4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSelect4();
            }
        });
        // All text, radio and list views below are optional; a layout variant without any of them
        // still binds successfully, with that field left null.
        target.tv_long1 = Utils.findOptionalViewAsType(source, R.id.tv_long1, "field 'tv_long1'", TextView.class);
        target.tv_long2 = Utils.findOptionalViewAsType(source, R.id.tv_long2, "field 'tv_long2'", TextView.class);
        target.tv_short1 = Utils.findOptionalViewAsType(source, R.id.tv_short1, "field 'tv_short1'", TextView.class);
        target.tv_short2 = Utils.findOptionalViewAsType(source, R.id.tv_short2, "field 'tv_short2'", TextView.class);
        target.tv_Calls1 = Utils.findOptionalViewAsType(source, R.id.tv_Calls1, "field 'tv_Calls1'", TextView.class);
        target.tv_Puts1 = Utils.findOptionalViewAsType(source, R.id.tv_Puts1, "field 'tv_Puts1'", TextView.class);
        target.tv_Calls2 = Utils.findOptionalViewAsType(source, R.id.tv_Calls2, "field 'tv_Calls2'", TextView.class);
        target.tv_Puts2 = Utils.findOptionalViewAsType(source, R.id.tv_Puts2, "field 'tv_Puts2'", TextView.class);
        target.tv_chart2_title = Utils.findOptionalViewAsType(source, R.id.tv_chart2_title, "field 'tv_chart2_title'", TextView.class);
        target.rb_BTC = Utils.findOptionalViewAsType(source, R.id.rb_BTC, "field 'rb_BTC'", RadioButton.class);
        target.rb_ETH = Utils.findOptionalViewAsType(source, R.id.rb_ETH, "field 'rb_ETH'", RadioButton.class);
        target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_BTC_Oi = Utils.findOptionalViewAsType(source, R.id.rb_BTC_Oi, "field 'rb_BTC_Oi'", RadioButton.class);
        target.rb_ETH_Oi = Utils.findOptionalViewAsType(source, R.id.rb_ETH_Oi, "field 'rb_ETH_Oi'", RadioButton.class);
        target.radioGroupOi = Utils.findOptionalViewAsType(source, R.id.radioGroupOi, "field 'radioGroupOi'", RadioGroup.class);
        target.rb_BTC_Vol = Utils.findOptionalViewAsType(source, R.id.rb_BTC_Vol, "field 'rb_BTC_Vol'", RadioButton.class);
        target.rb_ETH_Vol = Utils.findOptionalViewAsType(source, R.id.rb_ETH_Vol, "field 'rb_ETH_Vol'", RadioButton.class);
        target.radioGroupVol = Utils.findOptionalViewAsType(source, R.id.radioGroupVol, "field 'radioGroupVol'", RadioGroup.class);
        target.rb_BTC_MaxPain = Utils.findOptionalViewAsType(source, R.id.rb_BTC_MaxPain, "field 'rb_BTC_MaxPain'", RadioButton.class);
        target.rb_ETH_MaxPain = Utils.findOptionalViewAsType(source, R.id.rb_ETH_MaxPain, "field 'rb_ETH_MaxPain'", RadioButton.class);
        target.radioGroupMaxPain = Utils.findOptionalViewAsType(source, R.id.radioGroupMaxPain, "field 'radioGroupMaxPain'", RadioGroup.class);
        target.oiRecyclerView = Utils.findOptionalViewAsType(source, R.id.oiRecyclerView, "field 'oiRecyclerView'", RecyclerView.class);
        target.volRecyclerView = Utils.findOptionalViewAsType(source, R.id.volRecyclerView, "field 'volRecyclerView'", RecyclerView.class);
        // Apart from the four selectors, the three chart views are the only required lookups, so a
        // layout missing any one of them makes the whole binding fail.
        target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'aaChartView1'", AAChartView.class);
        target.aaChartView2 = Utils.findRequiredViewAsType(source, R.id.aaChartView2, "field 'aaChartView2'", AAChartView.class);
        target.aaChartView3 = Utils.findRequiredViewAsType(source, R.id.aaChartView3, "field 'aaChartView3'", AAChartView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Nulls every fragment view field so the fragment no longer holds the view tree, then detaches
     * the four click listeners. Clearing this.target first means a second call throws
     * IllegalStateException instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        OptionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar1 = null;
        target.progressBar2 = null;
        target.tv_selet1 = null;
        target.tv_selet2 = null;
        target.tv_selet3 = null;
        target.tv_selet4 = null;
        target.tv_long1 = null;
        target.tv_long2 = null;
        target.tv_short1 = null;
        target.tv_short2 = null;
        target.tv_Calls1 = null;
        target.tv_Puts1 = null;
        target.tv_Calls2 = null;
        target.tv_Puts2 = null;
        target.tv_chart2_title = null;
        target.rb_BTC = null;
        target.rb_ETH = null;
        target.radioGroup = null;
        target.rb_BTC_Oi = null;
        target.rb_ETH_Oi = null;
        target.radioGroupOi = null;
        target.rb_BTC_Vol = null;
        target.rb_ETH_Vol = null;
        target.radioGroupVol = null;
        target.rb_BTC_MaxPain = null;
        target.rb_ETH_MaxPain = null;
        target.radioGroupMaxPain = null;
        target.oiRecyclerView = null;
        target.volRecyclerView = null;
        target.aaChartView1 = null;
        target.aaChartView2 = null;
        target.aaChartView3 = null;
        target.refreshLayout = null;

        // No null checks are needed here: these four fields came from required lookups, so a
        // constructor that returned normally left all of them non-null.
        selet1View.setOnClickListener(null);
        selet1View = null;
        selet2View.setOnClickListener(null);
        selet2View = null;
        selet3View.setOnClickListener(null);
        selet3View = null;
        selet4View.setOnClickListener(null);
        selet4View = null;
    }
}
