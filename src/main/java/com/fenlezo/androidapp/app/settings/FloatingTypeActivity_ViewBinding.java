/*
 * Connects FloatingTypeActivity's @BindView fields to views in its layout and routes clicks to the
 * activity's handlers. The constructor looks each id up in source and stores the result in the
 * matching activity field. When a clickable view exists, the constructor also keeps it in a
 * private field and attaches a DebouncingOnClickListener. unbind undoes this: it clears the
 * activity fields, removes each stored listener and drops the kept views. unbind may be called
 * only once.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class FloatingTypeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private FloatingTypeActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove it. Each stays null when its
     * id is absent from source.
     */
    private View viewAbbreviation;
    private View viewUpAndDown;
    private View viewRadio0;
    private View viewRadio1;
    private View viewRadio2;
    private View viewRadio3;
    private View viewCurrencyScreening;
    private View viewLSScreening;

    @UiThread
    public FloatingTypeActivity_ViewBinding(final FloatingTypeActivity target, View source) {
        this.target = target;

        // castView passes a missing view through as null, so the activity's @Nullable fields can
        // stay null and no listener is attached. A view of the wrong class makes castView throw
        // IllegalStateException naming the field.
        View view;
        view = source.findViewById(R.id.radio0);
        target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
        if (view != null) {
            viewRadio0 = view;
            // ButterKnife's debouncing listener ignores repeat clicks until its posted re-enable
            // runs. The clicked view p0 is forwarded so onViewClicked can switch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio1);
        target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
        if (view != null) {
            viewRadio1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio2);
        target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
        if (view != null) {
            viewRadio2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio3);
        target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
        if (view != null) {
            viewRadio3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        // These two views have no click handler, so they are looked up as optional and not kept
        // for unbind.
        target.rgSize = Utils.findOptionalViewAsType(source, R.id.rgSize, "field 'rgSize'", RadioGroup.class);
        target.linearLayout = Utils.findOptionalViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        view = source.findViewById(R.id.tv_Abbreviation);
        target.tv_Abbreviation = Utils.castView(view, R.id.tv_Abbreviation, "field 'tv_Abbreviation'", CommonValueItemView.class);
        if (view != null) {
            viewAbbreviation = view;
            // onFloatingAbbreviation takes no argument, so the clicked view p0 is not passed on.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFloatingAbbreviation();
                }
            });
        }
        view = source.findViewById(R.id.tv_Up_and_down);
        target.tv_Up_and_down = Utils.castView(view, R.id.tv_Up_and_down, "field 'tv_Up_and_down'", CommonValueItemView.class);
        if (view != null) {
            viewUpAndDown = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onUp_and_down();
                }
            });
        }
        view = source.findViewById(R.id.tv_CurrencyScreening);
        target.tvCurrencyScreening = Utils.castView(view, R.id.tv_CurrencyScreening, "field 'tvCurrencyScreening'", CommonValueItemView.class);
        if (view != null) {
            viewCurrencyScreening = view;
            // Both screening rows share onClicked, which switches on the view id to choose the
            // screen.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_LS_screening);
        target.tvLSScreening = Utils.castView(view, R.id.tv_LS_screening, "field 'tvLSScreening'", CommonValueItemView.class);
        if (view != null) {
            viewLSScreening = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then clearing it first makes any second call throw
        // IllegalStateException instead of running again.
        FloatingTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity keeps no view references after unbind.
        target.radio0 = null;
target.radio1 = null;
target.radio2 = null;
target.radio3 = null;
target.rgSize = null;
target.linearLayout = null;
target.tv_Abbreviation = null;
target.tv_Up_and_down = null;
target.tvCurrencyScreening = null;
target.tvLSScreening = null;

        // Only views that got a listener were stored, so absent ones are skipped here.
        if (viewRadio0 != null) {
            viewRadio0.setOnClickListener(null);
            viewRadio0 = null;
        }
        if (viewRadio1 != null) {
            viewRadio1.setOnClickListener(null);
            viewRadio1 = null;
        }
        if (viewRadio2 != null) {
            viewRadio2.setOnClickListener(null);
            viewRadio2 = null;
        }
        if (viewRadio3 != null) {
            viewRadio3.setOnClickListener(null);
            viewRadio3 = null;
        }
        if (viewAbbreviation != null) {
            viewAbbreviation.setOnClickListener(null);
            viewAbbreviation = null;
        }
        if (viewUpAndDown != null) {
            viewUpAndDown.setOnClickListener(null);
            viewUpAndDown = null;
        }
        if (viewCurrencyScreening != null) {
            viewCurrencyScreening.setOnClickListener(null);
            viewCurrencyScreening = null;
        }
        if (viewLSScreening != null) {
            viewLSScreening.setOnClickListener(null);
            viewLSScreening = null;
        }
    }
}
