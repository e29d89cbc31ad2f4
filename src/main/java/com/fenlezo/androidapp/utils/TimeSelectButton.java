/*
 * Builds a compound time-picker button from an inflated layout holding an arrow icon, a label and
 * a rounded background, styled once for night or day mode from MyApplication.isNightMode. The
 * label starts with the TimeBtn text attribute. The setters change the label's text, colour and
 * size or the icon directly, and no state is kept beyond the views themselves.
 */
package com.fenlezo.androidapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class TimeSelectButton extends RelativeLayout {

    private ImageView icon;
    private TextView txt;
    private RelativeLayout background;
    private String text;
    public TimeSelectButton(Context context) {
        // Passes null attrs, so the label starts without attribute text.
        this(context, null);
    }

    public TimeSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated rl_btn, imgview and textview are children of this
        // button and can be found below.
        LayoutInflater.from(context).inflate(R.layout.time_select_btn, this, true);
        icon = findViewById(R.id.imgview);
        txt = findViewById(R.id.textview);
        background = findViewById(R.id.rl_btn);
        setClickable(true);
        setFocusable(true);
        // The theme is read once, so switching mode later leaves an existing button as it was
        // built.
        if(MyApplication.isNightMode){
            txt.setTextColor(context.getResources().getColor(R.color.fff));
            background.setBackgroundResource(R.drawable.time_selector_bg_n);
            icon.setImageResource(R.mipmap.time_down_n);
        }else{
            txt.setTextColor(context.getResources().getColor(R.color.OOO));
            background.setBackgroundResource(R.drawable.time_selector_bg_w);
            icon.setImageResource(R.mipmap.time_down);
        }

        // The TypedArray is recycled straight after the text is read.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.TimeBtn);
        text=arr.getString(com.fenlezo.androidapp.R.styleable.TimeBtn_tb_a_text);
        arr.recycle();
        txt.setText(text);
    }
    /**
     * Returns whatever the label shows now, including changes made through setText.
     */
    public String getText() {
        return txt.getText().toString();
    }

    public void setImgResource(int id){
        icon.setImageResource(id);
    }

    public void setText(String text){
        txt.setText(text);
    }

    /**
     * Takes a colour value that TextView.setTextColor applies directly, not a resource id.
     */
    public void setTextColor(int colorId){
        txt.setTextColor(colorId);
    }

    /**
     * The single-argument TextView.setTextSize reads the value as sp.
     */
    public void setTextSize(float dimension){
        txt.setTextSize(dimension);
    }
}
