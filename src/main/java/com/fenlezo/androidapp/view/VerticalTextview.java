/*
 * Cycles a list of strings through a TextSwitcher, sliding each new line up into place while the
 * old one leaves through the top. setAnimTime installs the view factory and the translate
 * animations, setTextList loads the strings, and setTextStillTime starts a handler loop. Each turn
 * of that loop shows the next string and reposts itself after the given delay. setText relies on
 * the views the factory makes, so setAnimTime must run before setTextStillTime.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private float textSize = 16;
    //内边距
    private int padding = 5;
    //textView的颜色
    private int textColor = Color.BLACK;

    private Context context;

    private Handler handler;

    /**
     * Index of the string last shown; -1 means none yet, so the first tick shows element 0.
     */
    private int currentIndex = -1;

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    private ArrayList<String> texts;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<>();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击不做处理
            }
        });
        return t;
    }

    /**
     * @param duration 动画时长
     */
    public void setAnimTime(long duration) {
        setFactory(this);
        // The duration value is also the travel distance, so the incoming line starts that many
        // pixels below and the outgoing line ends that many above.
        TranslateAnimation inAnim = new TranslateAnimation(0, 0, duration, 0);
        inAnim.setDuration(duration);
        inAnim.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation outAnim = new TranslateAnimation(0, 0, 0, -duration);
        outAnim.setDuration(duration);
        outAnim.setInterpolator(new AccelerateInterpolator());
        setInAnimation(inAnim);
        setOutAnimation(outAnim);
    }

    /**
     * @param array 设置滚动的内容
     */
    public void setTextList(ArrayList<String> array) {
        texts.clear();
        // The strings are copied into this view's own list, so later changes to the caller's list
        // do not affect the rotation.
        texts.addAll(array);
        // 索引的起始位置
        currentIndex = -1;
    }

    /**
     * @param time 设置停留时长
     */
    public void setTextStillTime(final long time) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (!texts.isEmpty()) {
                            currentIndex++;
                            // The modulo wraps the index: with three strings the shown indices run
                            // 0, 1, 2, 0 and onward.
                            setText(texts.get(currentIndex % texts.size()));
                        }
                        // The next tick is posted even while the list is empty, so strings added
                        // later through setTextList start rotating without another call.
                        handler.sendEmptyMessageDelayed(0, time);
                        break;
                    //暂停
                    case 1:
                        // Message 1 stops the loop by dropping the pending tick; sending message 0
                        // again restarts it.
                        handler.removeMessages(0);
                        break;
                }

            }
        };
        handler.sendEmptyMessage(0);
    }
}
