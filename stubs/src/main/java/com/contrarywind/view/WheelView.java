package com.contrarywind.view;

/** Stand-in for Android-PickerView's WheelView: only the divider type the options name. */
public class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
