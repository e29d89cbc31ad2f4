/*
 * Builds a compound sort button from an inflated layout holding an icon, a label and a rounded
 * background, styled once for night or day mode from MyApplication.isNightMode. The label starts
 * with the TimeBtn text attribute. setSelected stores the state that isOn reports and swaps the
 * icon between the selected and unselected images chosen for the theme.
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

public class CoinSortSelectButton extends RelativeLayout {

    private ImageView icon;
    private TextView label;
    private RelativeLayout background;

    private String text;
    /**
     * setSelected stores the state here without calling super, and isOn reads it back.
     */
    private boolean selected = false;
    /**
     * These are drawable ids chosen by theme in the constructor, and both updateIcon and
     * setSelected pick between them.
     */
    private int selectedIcon;
    private int unselectedIcon;

    /**
     * Passes null attrs, so no label text comes from attributes.
     */
    public CoinSortSelectButton(Context context) {
        this(context, null);
        updateIcon();
    }

    public CoinSortSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this button and the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.fr_select_btn, this, true);
        icon = findViewById(R.id.imgview);
        label = findViewById(R.id.textview);
        background = findViewById(R.id.rl_btn);
        setClickable(true);
        setFocusable(true);
        // The theme is read only once, so a later mode change does not restyle a button that
        // already exists.
        if(MyApplication.isNightMode){
            label.setTextColor(context.getResources().getColor(R.color.fff));
            background.setBackgroundResource(R.drawable.time_selector_bg_n);
            unselectedIcon = R.mipmap.sortdown;
            selectedIcon = R.mipmap.sortup;
        }else{
            unselectedIcon = R.mipmap.sortdown_w;
            selectedIcon = R.mipmap.sortup_w;
            label.setTextColor(context.getResources().getColor(R.color.OOO));
            background.setBackgroundResource(R.drawable.time_selector_bg_w);
        }
        // The TypedArray is recycled right after the text is read, as the framework requires.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.TimeBtn);
        text = arr.getString(com.fenlezo.androidapp.R.styleable.TimeBtn_tb_a_text);
        arr.recycle();
        label.setText(text);
        // Shows the unselected icon, because selected starts false.
        updateIcon();
    }

    private void updateIcon() {
        if (selected) {
            icon.setImageResource(selectedIcon);
        } else {
            icon.setImageResource(unselectedIcon);
        }
    }

    public boolean isOn() {
        return selected;
    }

    /**
     * Reads the label's current text rather than the cached text field, so it reflects later
     * setText calls.
     */
    public String getText() {
        return label.getText().toString();
    }

    /**
     * Sets an image directly, and the next setSelected call replaces it with the themed icon.
     */
    public void setImgResource(int id){
        icon.setImageResource(id);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            icon.setImageResource(selectedIcon);
        } else {
            icon.setImageResource(unselectedIcon);
        }
    }

    public void setText(String text){
        label.setText(text);
    }

    /**
     * Takes a resolved colour int, which TextView.setTextColor applies as is. It does not look the
     * value up as a resource.
     */
    public void setTextColor(int colorId){
        label.setTextColor(colorId);
    }

    /**
     * The one-argument TextView.setTextSize treats the value as scaled pixels (sp).
     */
    public void setTextSize(float dimension){
        label.setTextSize(dimension);
    }
}
