package com.yhao.floatwindow;

/** Stand-in for yhao FloatWindow's MoveType constants. */
public class MoveType {
    public static final int fixed = 0;
    public static final int inactive = 1;
    public static final int active = 2;
    public static final int slide = 3;
    public static final int back = 4;
}
