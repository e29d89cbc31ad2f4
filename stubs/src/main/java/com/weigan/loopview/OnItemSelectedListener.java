package com.weigan.loopview;

/** Stand-in for weigan LoopView's OnItemSelectedListener. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
