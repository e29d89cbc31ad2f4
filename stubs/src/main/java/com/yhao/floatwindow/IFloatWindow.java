package com.yhao.floatwindow;

/** Stand-in for yhao FloatWindow's IFloatWindow: the floating window once built. */
public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    abstract void dismiss();
}
