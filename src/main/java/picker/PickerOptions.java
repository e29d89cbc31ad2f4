/*
 * Mutable set of options for a wheel-based time or options picker: listeners, layout, colors, text
 * sizes, labels, date range and initially selected items. All are public fields that the code
 * building the picker reads directly. Defaults are set inline, and the constructor only chooses
 * the layout resource.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.xiandanxiaohai.AndroidBybt.R;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectChangeListener timeChangeListener;
    public OnTimeSelectListener selectListener;

    public int layoutRes;
    public ViewGroup decorView;
    public View.OnClickListener clickListener;
    public int gravity = Gravity.CENTER;

    public boolean cyclic = false;
    /**
     * Six flags; the first three start enabled and the last three disabled.
     */
    public boolean[] enabledTypes = {true, true, true, false, false, false};
    public boolean hasDivider = false;
    public boolean labelEnabled = false;
    public boolean outSideCancelable = false;
    public boolean showTitle = false;
    public boolean showDivider = true;
    public boolean dialogMode = false;
    public boolean linkage = false;

    public int xOffset;
    public int yOffset;
    /**
     * Colors are packed ARGB ints, so the leading ff makes each one fully opaque; for example,
     * 0xffa8a8a8 is an opaque grey.
     */
    public int dividerColor = 0xffa8a8a8;
    public int itemsCount = 7;

    /**
     * The year bounds and the three Calendar fields have no default here, so the ints start at 0
     * and the Calendars at null.
     */
    public int startYear;
    public int endYear;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectedDate;

    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int titleColor = 0xff000000;
    public int bgColor = 0xffffffff;
    public int wheelBgColor = 0xfff5f5f5;
    public int titleGravity = Gravity.CENTER;
    /**
     * These three strings stay null unless set, and this class assigns no fallback text.
     */
    public String submitText;
    public String cancelText;
    public String title;
    public int titleTextSize = 18;
    public int contentTextSize = 18;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int centerTextColor = 0xFF2A2A2A;
    public int outerTextColor = 0xffd5d5d5;
    public int backgroundColor = 0xffffffff;
    public float lineSpacing = 1.2f;
    public boolean centerLabelVisible = true;
    public boolean drawCenterLine = false;
    public Typeface typeface = Typeface.DEFAULT;
    public CustomListener customListener;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;

    /**
     * Unset selections default to 0, the first position.
     */
    public int selectedItem1;
    public int selectedItem2;
    public int selectedItem3;
    public int selectedItem4;

    /**
     * @param type 1 selects the options layout, any other value the time layout
     */
    public PickerOptions(int type) {
        if (type == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
