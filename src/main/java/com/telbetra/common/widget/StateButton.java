/*
 * Builds per-state text colours and a per-state background from three colours each, with both
 * using the same state order.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose text and background colours are given per state: normal, pressed, disabled.
 */
public class StateButton extends AppCompatButton {

    private static final int[] PRESSED = {android.R.attr.state_pressed};
    /**
     * The negated attribute matches when the view is not enabled.
     */
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    /**
     * The empty set matches any state, so it must stay last; lookups take the first matching
     * entry, so a pressed, enabled button gets the pressed colour rather than the normal one.
     */
    private static final int[] NORMAL = {};

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateTextColor(int normal, int pressed, int unable) {
        setTextColor(new ColorStateList(new int[][]{PRESSED, DISABLED, NORMAL}, new int[]{pressed, unable, normal}));
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        // A fresh drawable is created on each call and replaces any earlier background.
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, new ColorDrawable(pressed));
        background.addState(DISABLED, new ColorDrawable(unable));
        background.addState(NORMAL, new ColorDrawable(normal));
        setBackground(background);
    }
}
