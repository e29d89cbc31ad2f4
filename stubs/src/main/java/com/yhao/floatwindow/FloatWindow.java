/*
 * Keeps one overlay view in the WindowManager that can be shown, hidden, moved and dragged; unlike
 * yhao FloatWindow it has no tags and no animations after release.
 */
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Small replacement for yhao FloatWindow (not served by Maven Central): one floating view added to
 * the WindowManager as an overlay; it can be shown, hidden, moved and dragged (move types
 * active/slide/back; fixed and inactive stay put).
 */
public class FloatWindow {

    /**
     * There is only one window: build throws while any window exists, though its message speaks of
     * tags, and destroy takes no tag.
     */
    private static IFloatWindow current;

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static IFloatWindow get() {
        return current;
    }

    public static void destroy() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int moveType = MoveType.slide;
        /**
         * Stored but never read, so the overlay stays over other apps and the home screen whatever
         * this is set to.
         */
        boolean desktopShow;
        ViewStateListener listener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            if (current != null) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            current = new Window(this);
        }
    }

    private static class Window extends IFloatWindow {
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean added;
        private boolean showing;

        @SuppressLint("ClickableViewAccessibility")
        Window(B b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            b.view.setOnTouchListener(new View.OnTouchListener() {
                float lastX, lastY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // slide and back drag exactly like active; the library also animates these
                    // after release, which never happens here, so onMoveAnimStart and
                    // onBackToDesktop are never called.
                    if (b.moveType == MoveType.fixed || b.moveType == MoveType.inactive) {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            params.x += (int) (event.getRawX() - lastX);
                            params.y += (int) (event.getRawY() - lastY);
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            update();
                            break;
                        case MotionEvent.ACTION_UP:
                            if (b.listener != null) {
                                b.listener.onMoveAnimEnd();
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

        private void update() {
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
            if (b.listener != null) {
                b.listener.onPositionUpdate(params.x, params.y);
            }
        }

        @Override
        public void show() {
            if (!added) {
                windowManager.addView(b.view, params);
                added = true;
            }
            b.view.setVisibility(View.VISIBLE);
            showing = true;
            if (b.listener != null) {
                b.listener.onShow();
            }
        }

        @Override
        public void hide() {
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (b.listener != null) {
                b.listener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public int getX() {
            return params.x;
        }

        @Override
        public int getY() {
            return params.y;
        }

        @Override
        public void updateX(int x) {
            params.x = x;
            update();
        }

        @Override
        void dismiss() {
            if (added) {
                windowManager.removeView(b.view);
                added = false;
            }
            showing = false;
            if (b.listener != null) {
                b.listener.onDismiss();
            }
        }
    }
}
