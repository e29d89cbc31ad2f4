/*
 * Opens MainActivity as the only screen of a fresh task.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.fenlezo.androidapp.MainActivity;

/**
 * @description：跳转导航工具
 */

public class MainNavigator {
    public static void openMainActivity(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK discards the existing back
        // stack first.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
