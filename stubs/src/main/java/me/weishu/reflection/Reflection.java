package me.weishu.reflection;

import android.content.Context;

/**
 * Stand-in for FreeReflection (me.weishu:free_reflection, not on Maven Central). The library lifts
 * the hidden-API restrictions of newer Android; on the host nothing needs lifting. Only the member
 * the app calls. (written by the core helper)
 */
public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
