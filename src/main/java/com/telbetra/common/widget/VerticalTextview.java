/*
 * Cycles a list of strings through a TextSwitcher, sliding each new line up from below while the
 * old one slides out above. setAnimTime installs this class as the view factory and sets both
 * animations. setTextStillTime then starts a handler loop that shows the next string and posts
 * itself again after the given delay. setAnimTime has to come first, because setText needs the two
 * TextViews the factory creates.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖向滚动的文字广播 自定义控件
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Held for the life of the view; setTextList replaces its contents rather than the reference,
     * so the running handler always reads the current strings.
     */
    private ArrayList<String> textList;
    // text显示 大小
    private float textSize = 16;
    // text显示 内margin大小
    private int padding = 5;
    // text显示 颜色
    private int textColor = 0xff666666;
    // 当前第几次动画 索引
    private int currentIndex = -1;
    private Context context;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<String>();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    /**
     * 配置 textswitcher
     */
    public View makeView() {
        // Called by the switcher when the factory is set, once for each of its two child views,
        // which then share this single-line styling.
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return t;
    }

    /**
     * 配置动画
     */
    public void setAnimTime(long animTime) {
        setFactory(this);
        // 配置进入动画
        TranslateAnimation inttran = new TranslateAnimation(0, 0, animTime, 0);
        inttran.setDuration(animTime);
        inttran.setInterpolator(new AccelerateInterpolator());

        // 配置出去动画
        TranslateAnimation outtran = new TranslateAnimation(0, 0, 0, -animTime);
        outtran.setDuration(animTime);
        outtran.setInterpolator(new AccelerateInterpolator());

        this.setInAnimation(inttran);
        this.setOutAnimation(outtran);
    }

    public void setTextList(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        // Resetting to -1 makes the next tick show the first string, because the handler
        // increments before it reads.
        currentIndex = -1;
    }

    private Handler handler;

    /**
     * 设置停留时间
     */
    public void setTextStillTime(final long time) {
        // The handler binds to the looper of the calling thread, so this must run on a thread that
        // has one, normally the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            currentIndex++;
                            // The modulo wraps the index: with three strings, the fourth tick uses
                            // 3 % 3 = 0. An empty list skips setText but still reposts, so the
                            // loop keeps polling until strings arrive.
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        handler.sendEmptyMessageDelayed(0, time);
                        break;
                    case 1:
                        // Message 1 stops the loop by dropping the pending message 0.
                        handler.removeMessages(0);
                        break;
                }
            }
        };
        handler.sendEmptyMessage(0);
    }

    public interface ItemClickListener {
    }

}
