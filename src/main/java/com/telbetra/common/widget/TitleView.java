/*
 * Builds a title bar by inflating R.layout.title_view into this frame and caching its child views,
 * then offers setters for the text, colors, icons and visibility of the left back area, the
 * centered title and the right action. Clicks on the back area and the right area both come to
 * this view's onClick, which routes them by view id to whichever listener was registered. The
 * title and right text start invisible and become visible only through setTitle or setRightButton.
 * Background setters are redirected to the inner title layout.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbetra.common.R;

public class TitleView extends FrameLayout implements View.OnClickListener {
    private LeftClickListener leftClickListener;
    private RightClickListener rightClickListener;
    private LinearLayout backLayout;
    private TextView leftText;
    private RelativeLayout rightLayout;
    private TextView rightText;
    private ImageView rightImage;
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleText;
    private Context context;

    public TitleView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching with true makes the inflated layout a child of this frame, which is why the
        // findViewById calls below can find its views; they must come after this line.
        inflater.inflate(R.layout.title_view, this, true);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        rightLayout = (RelativeLayout) findViewById(R.id.rl);
        // Both click areas report to this view, and onClick reads the listener fields at click
        // time, so a listener set later takes effect without registering again.
        rightLayout.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.tv_right_text);
        // INVISIBLE rather than GONE keeps the text's space in the layout until a right button is
        // set.
        rightText.setVisibility(View.INVISIBLE);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setVisibility(View.INVISIBLE);
        leftText = (TextView) findViewById(R.id.tv_back);
        backImage = (ImageView) findViewById(R.id.iv_back);
        rightImage = (ImageView) findViewById(R.id.iv_right);
    }

    public void setLeftText(int resid) {
        leftText.setText(resid);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    /**
     * Only the back area is shown here; with a null listener the area stays visible, but its
     * clicks do nothing because onClick checks for null.
     */
    public void setLeftButton(LeftClickListener clickListener) {
        backLayout.setVisibility(View.VISIBLE);
        leftClickListener = clickListener;
    }

    public void setRightButton(String text, final RightClickListener clickListener) {
        rightText.setText(text);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightClickListener = clickListener;
    }

    public TextView getRigthButton() {
        return rightText;
    }

    public void setRightText(int resid) {
        rightText.setText(resid);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightIco(int resid) {
        Drawable drawable;
        drawable = context.getResources().getDrawable(resid);
        // Bounds start at x=5 but end at the minimum width, so a 40 px icon is drawn 35 px wide,
        // from 5 to 40. setCompoundDrawables uses these bounds as given, so they must be set
        // before the call.
        drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The int goes straight to setTextColor, so it is read as an ARGB color value and not looked
     * up as a resource.
     */
    public void setRightColor(int resid) {
        rightText.setTextColor(resid);
    }

    public void setTitle(int resid) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(resid);
    }

    public void setTitle(String str) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(str);
    }

    public void setTitleColor(int resid) {
        titleText.setTextColor(resid);
    }

    /**
     * TextView.setTextSize(float) reads the value in scaled pixels.
     */
    public void setTitleSize(float resid) {
        titleText.setTextSize(resid);
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent; a click from a view with any other id, or from an area
        // with no listener set, is ignored.
        if (v.getId() == R.id.ll_back && leftClickListener != null) {
            leftClickListener.onClick(v);
        }
        if (v.getId() == R.id.rl && rightClickListener != null) {
            rightClickListener.onClick(v);
        }
    }

    public interface LeftClickListener {
        void onClick(View v);
    }

    public interface RightClickListener {
        void onClick(View v);
    }

    /**
     * Colors and background resources go to the inner title layout, so the bar's visible
     * background is that layout rather than this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        titleLayout.setBackgroundResource(resid);
    }

    public void setIvBackImg(int back) {
        backImage.setImageResource(back);
    }

    public void setIvBackVisibility(int visibility) {
        backImage.setVisibility(visibility);
    }
}
