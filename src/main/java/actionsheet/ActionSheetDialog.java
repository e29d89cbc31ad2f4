package actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Bottom share sheet with three choices: copy link, poster and other apps. A tap hands the dialog
 * and the tapped view id to the listener. type names the content being shared; poster marks the
 * sheet that is shown over a poster.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    public interface ActionSheetListener {
        void onItemClick(Dialog dialog, int item);
    }

    private final String type;
    private final boolean poster;
    private final ActionSheetListener listener;

    public ActionSheetDialog(Context context, String type, boolean poster, int style, ActionSheetListener listener) {
        super(context, style);
        this.type = type;
        this.poster = poster;
        this.listener = listener;
        setContentView(R.layout.dialog_action_sheet);
        findViewById(R.id.iv_CopyLink).setOnClickListener(this);
        findViewById(R.id.iv_Poster).setOnClickListener(this);
        findViewById(R.id.iv_other).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        if (listener != null) {
            listener.onItemClick(this, v.getId());
        }
    }
}
