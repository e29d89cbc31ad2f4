/*
 * A row view with an icon, title, value, divider, right arrow and a "new" marker. Only the
 * two-argument constructor applies the XML attributes. After inflating, it reads each attribute
 * and hands it to the public setters. Those setters can change the row later from code.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 像素单位的布局，标题和数据，带分割线的布局 分割线在数据后面
 */
public class CommonValueItemView extends RelativeLayout {

    //加载布局
    private void initViews(Context context) {
        // Inflates into this view itself, so the child views found next belong to this row.
        inflate(context, R.layout.view_common_value_items, this);

        // 初始化控件
        iv = findViewById(R.id.iv);
        tvTitle = findViewById(R.id.tv_title);
        tv_value = findViewById(R.id.tv_value);
        divider_line = findViewById(R.id.divider_line);
        iv_next = findViewById(R.id.iv_next);
        iv_new = findViewById(R.id.iv_new);
    }

    public CommonValueItemView(Context context) {
        super(context);
        initViews(context);
    }

    //从布局文件创建时调用
    public CommonValueItemView(Context context, AttributeSet attrs) {
        // Only this constructor reads the custom attributes; the other two just inflate.
        super(context, attrs);
        initViews(context);
        //提取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.CommonValueItemView);
        //得到传过来的属性值，赋值给自定义控件
        setTitle(ta.getString(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_b_title));
        // getDimension returns pixels, and the fallback is 42 px, the same as for the value size.
        float dimension = ta.getDimension(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_d_titleSize, 42);
        setTitleSize(dimension);
        float value_size = ta.getDimension(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_g_valueSize, 42);
        setValueSize(value_size);
        // The title falls back to white when the attribute is absent.
        int color = ta.getColor(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_c_titleColor, Color.parseColor("#ffffff"));
        setTitleColor(color);
        setValue(ta.getString(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_e_value));
        setHintValue(ta.getString(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_f_hint));
        //设置分割线是否显示
        if (ta.getBoolean(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_a_showDivider, false)) {
            setDividerLineVisibility(View.VISIBLE);
        } else {
            setDividerLineVisibility(View.GONE);
        }
        //设置右侧图标是否显示
        if (ta.getBoolean(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_j_showRightIcon, true)) {
            setRigthDrawable(View.VISIBLE);
        } else {
            setRigthDrawable(View.GONE);
        }
        //是否需要前置图标，没有用来撑位
        int src = ta.getResourceId(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_h_icon, 0);
        // When no icon is given the resource id is 0, which passes this check. setIvResource(0)
        // then clears the image and leaves the icon's visibility as the layout declares, so it can
        // still hold the space.
        if (src != -1) {
            setIvResource(src);
        } else {
            iv.setVisibility(GONE);
        }
        //设置值是否显示
        if (ta.getBoolean(com.fenlezo.androidapp.R.styleable.CommonValueItemView_cv_k_showValue, true)) {
            setValueVisibility(View.VISIBLE);
        } else {
            setValueVisibility(View.GONE);
        }
        //最后释放
        ta.recycle();
    }

    private ImageView iv;
    private TextView tvTitle;
    private TextView tv_value;
    private View divider_line;
    private ImageView iv_next;
    private ImageView iv_new;

    /**
     * Does not read attrs, so XML attributes passed here are ignored.
     */
    public CommonValueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setDividerLineVisibility(int visibility) {
        divider_line.setVisibility(visibility);
    }

    public void setHintValue(String hint) {
        tv_value.setHint(hint);
    }

    /**
     * Shows the icon only for a nonzero id; id 0 clears the image without hiding the view.
     */
    public void setIvResource(int red) {
        iv.setImageResource(red);
        if (red != 0)
            iv.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the marker also shows the right arrow, but hiding it leaves the arrow unchanged.
     */
    public void setNewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            iv_next.setVisibility(View.VISIBLE);
        }
        iv_new.setVisibility(visibility);
    }

    /**
     * Showing the arrow also shows the "new" marker, but hiding it leaves the marker unchanged.
     */
    public void setNextVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            iv_new.setVisibility(View.VISIBLE);
        }
        iv_next.setVisibility(visibility);
    }

    public void setRigthDrawable(int visibility) {
        iv_next.setVisibility(visibility);
    }

    public void setTitleColor(int color_level2) {
        tvTitle.setTextColor(color_level2);
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so callers must set bounds first or
     * the icon will not appear.
     */
    public void setTitleDrawable(Drawable drawable) {
        tvTitle.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Writes a pixel size straight into the title's paint, with no sp conversion, matching the
     * pixel values the constructor passes.
     */
    public void setTitleSize(float dimension) {
        tvTitle.getPaint().setTextSize(dimension);
    }


    public void setValueColor(int color_level2) {
        tv_value.setTextColor(color_level2);
    }

    public void setValueSize(float dimension) {
        tv_value.getPaint().setTextSize(dimension);
    }

    public void setValueVisibility(int visibility) {
        tv_value.setVisibility(visibility);
    }

    public void setRigthImg(Drawable drawable) {
        iv_next.setImageDrawable(drawable);
    }

    /**
     * Kept for callers, for example a list index; nothing in this view reads it.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    //把获取到的属性值显示在控件上
    public void setTitle(int title) {
        // The int is taken as a string resource id, not as a number to show.
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Like setTitle(int), the value is a string resource id; to show a number, pass
     * String.valueOf(n).
     */
    public void setValue(int value) {
        tv_value.setText(value);
    }

    public void setValue(String value) {
        tv_value.setText(value);
    }

    /**
     * Returns the displayed text, an empty string when nothing is set, not the hint.
     */
    public String getValue() {
        return tv_value.getText().toString();
    }
}
