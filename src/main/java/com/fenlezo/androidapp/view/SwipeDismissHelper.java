/*
 * Lets a downward swipe on a view dismiss a dialog. It installs a touch listener that records the
 * press point and the latest move point.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDismissHelper {

    public static void attachSwipeDismiss(View view, Dialog dialog) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float moveX, moveY;
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moveX = downX;
                        moveY = downY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the last move before release counts: a press at y 100 with a last
                        // move at y 130 gives 30, which is above 25, so the dialog closes. Upward
                        // or shorter drags do nothing.
                        if (moveY - downY > 0) { // 向下滑
                            if (Math.abs(moveY - downY) > 25) {
                                dialog.dismiss();
                            }
                        }
                        break;
                }
                // Returning true consumes the down event, so this listener goes on receiving the
                // moves and the release.
                return true;
            }
        });
    }
}
