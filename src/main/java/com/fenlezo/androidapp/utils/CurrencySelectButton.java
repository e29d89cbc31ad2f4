/*
 * Builds a compound dropdown button from an inflated layout holding an arrow icon, a label and a
 * rounded background, styled once for night or day mode from MyApplication.isNightMode. The label
 * starts with the TimeBtn text attribute, and the setters then change the label and icon directly,
 * with no selection state.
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

public class CurrencySelectButton extends RelativeLayout {

    private ImageView icon;
    private TextView label;
    private RelativeLayout background;

    private String text;

    public CurrencySelectButton(Context context) {
        // Passes null attrs, so the label starts with no text from attributes.
        this(context, null);
    }

    public CurrencySelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view with attachToRoot true is what lets the findViewById calls
        // below find the icon, label and background.
        LayoutInflater.from(context).inflate(R.layout.currency_select_btn, this, true);
        icon = findViewById(R.id.imgview);
        label = findViewById(R.id.textview);
        background = findViewById(R.id.rl_btn);
        setClickable(true);
        setFocusable(true);
        // The theme is fixed when the button is built, and only the setters change its look
        // afterwards.
        if(MyApplication.isNightMode){
            label.setTextColor(context.getResources().getColor(R.color.fff));
            background.setBackgroundResource(R.drawable.time_selector_bg_n);
            icon.setImageResource(R.mipmap.time_down_n);
        }else{
            label.setTextColor(context.getResources().getColor(R.color.OOO));
            background.setBackgroundResource(R.drawable.time_selector_bg_w);
            icon.setImageResource(R.mipmap.time_down);
        }
        // The text comes from the same TimeBtn styleable the other select buttons use, and the
        // array is recycled once read.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.TimeBtn);
        text = arr.getString(com.fenlezo.androidapp.R.styleable.TimeBtn_tb_a_text);
        arr.recycle();
        label.setText(text);
    }

    /**
     * Returns the label's live text, not the text captured at construction.
     */
    public String getText() {
        return label.getText().toString();
    }

    public void setImgResource(int id){
        icon.setImageResource(id);
    }

    public void setText(String text){
        label.setText(text);
    }

    /**
     * Expects a colour value, not a resource id, as TextView.setTextColor does.
     */
    public void setTextColor(int colorId){
        label.setTextColor(colorId);
    }

    /**
     * The value is interpreted in sp.
     */
    public void setTextSize(float dimension){
        label.setTextSize(dimension);
    }
}
