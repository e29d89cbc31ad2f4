/*
 * Builds a compound show/hide toggle from an inflated layout holding an icon, a label and a
 * rounded background, styled once for night or day mode from MyApplication.isNightMode. The label
 * starts with the TimeBtn text attribute. setSelected stores the state that isSelected returns and
 * switches the icon between the themed show and hide images.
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

public class FrSelectButton extends RelativeLayout {

    private ImageView icon;
    private TextView label;
    private RelativeLayout background;

    private String text;
    /**
     * This flag is kept by setSelected, which does not call super, and it is returned by the
     * isSelected override.
     */
    private boolean selected = false;
    /**
     * These drawable ids are chosen by theme in the constructor. A true state shows showIcon and a
     * false state shows hideIcon.
     */
    private int showIcon;
    private int hideIcon;

    public FrSelectButton(Context context) {
        // Passes null attrs, so no attribute text reaches the label.
        this(context, null);
        updateIcon();
    }

    public FrSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fr_select_btn, this, true);
        icon = findViewById(R.id.imgview);
        label = findViewById(R.id.textview);
        background = findViewById(R.id.rl_btn);
        setClickable(true);
        setFocusable(true);
        if(MyApplication.isNightMode){
            label.setTextColor(context.getResources().getColor(R.color.fff));
            background.setBackgroundResource(R.drawable.time_selector_bg_n);
            // This arrow image is replaced straight away by updateIcon at the end of the
            // constructor, so the hide icon is what appears first.
            icon.setImageResource(R.mipmap.time_down_n);
            hideIcon = R.mipmap.fr_hide_n;
            showIcon = R.mipmap.fr_show_n;
        }else{
            hideIcon = R.mipmap.fr_hide_w;
            showIcon = R.mipmap.fr_show_w;
            label.setTextColor(context.getResources().getColor(R.color.OOO));
            background.setBackgroundResource(R.drawable.time_selector_bg_w);
            icon.setImageResource(R.mipmap.time_down);
        }
        // The TimeBtn text attribute supplies the initial label, and the TypedArray is recycled
        // right after.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.TimeBtn);
        text = arr.getString(com.fenlezo.androidapp.R.styleable.TimeBtn_tb_a_text);
        arr.recycle();
        label.setText(text);
        // Because selected starts false, the first icon shown is hideIcon.
        updateIcon();
    }

    private void updateIcon() {
        if (selected) {
            icon.setImageResource(showIcon);
        } else {
            icon.setImageResource(hideIcon);
        }
    }

    public String getText() {
        return label.getText().toString();
    }

    /**
     * Returns this class's flag, not View's own selected state, to match the setSelected override
     * below.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets an image that stays only until the next setSelected call.
     */
    public void setImgResource(int id){
        icon.setImageResource(id);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            icon.setImageResource(showIcon);
        } else {
            icon.setImageResource(hideIcon);
        }
    }

    public void setText(String text){
        label.setText(text);
    }

    /**
     * Expects a resolved colour int, which TextView.setTextColor uses directly.
     */
    public void setTextColor(int colorId){
        label.setTextColor(colorId);
    }

    public void setTextSize(float dimension){
        label.setTextSize(dimension);
    }
}
