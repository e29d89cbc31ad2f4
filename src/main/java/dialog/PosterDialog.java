package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlezo.androidapp.app.market.model.SignalSellModel;

import java.util.List;

/**
 * Share poster of the bull-market peak signals: one line per indicator (name, current value,
 * target, hit or not) on the theme's background, shown as a dialog so ShareUtils can capture it.
 */
public class PosterDialog extends Dialog {

    public interface PosterDialogListener {
    }

    private final LinearLayout content;

    public PosterDialog(Context context, int themeResId, PosterDialogListener listener) {
        super(context, themeResId);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    public void setData(Context context, String themeColor, List<SignalSellModel> signals) {
        content.removeAllViews();
        content.setBackgroundColor(Color.parseColor(themeColor));
        for (SignalSellModel signal : signals) {
            TextView line = new TextView(context);
            line.setText(signal.getName() + "  " + signal.getValue() + " / " + signal.getTargetValue() + (signal.isHit() ? "  ✓" : ""));
            content.addView(line);
        }
    }
}
