package com.yhao.floatwindow;

/** Stand-in for yhao FloatWindow's ViewStateListener: state changes of the floating view. */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
