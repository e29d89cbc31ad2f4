/*
 * Callback that hands a MyKlineScrollView's touch event to a listener, with the isKlineTouching
 * flag.
 */
package app.util;

import android.view.MotionEvent;

import com.fenlezo.androidapp.utils.MyKlineScrollView;

public interface TouchListener {
    void onKlineTouch(MyKlineScrollView scrollView, MotionEvent ev, Boolean isKlineTouching);
}
