/*
 * Lets the user pick one of two preference values, 0 or 1, shown as the greenUp and redUp rows of
 * a bottom sheet, and stores the pick at once. present loads the preference store before initView
 * runs, because initView reads the current value from that store to mark the matching row. Each
 * row tap updates the marks through setColorImage, writes the value to the preferences and to
 * MyApplication.themeMode, and leaves the dialog open. The dialog closes only when the close text
 * is tapped.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.settings.AppPreferences;

public class ColorPreferenceDialog extends DialogFragment {
    private Context context;
    private View rootView;
    private Dialog dialog;
    /**
     * initView chooses this check-mark drawable from night mode, and both rows use the same one.
     */
    private int image_select;
    private AppPreferences settings;
    private ImageView iv_greenUp;
    private ImageView iv_redUp;

    public void present(Context context) {
        this.context = context;
        // This must be loaded before initView, which reads the stored preference from it.
        this.settings = MyApplication.getInstance().getPreferences();
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_color_preference, null);
        initView();
        this.dialog.setContentView(this.rootView);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.dialog.show();
    }

    private void initView() {
        LinearLayout linearLayout = this.rootView.findViewById(R.id.ll_bg);
        TextView textView = this.rootView.findViewById(R.id.tv_close);
        LinearLayout linearLayout2 = this.rootView.findViewById(R.id.rl_greenUp);
        LinearLayout linearLayout3 = this.rootView.findViewById(R.id.rl_redUp);
        this.iv_greenUp = this.rootView.findViewById(R.id.iv_greenUp);
        this.iv_redUp = this.rootView.findViewById(R.id.iv_redUp);
        if (MyApplication.isNightMode) {
            linearLayout.setBackgroundResource(R.drawable.language_pop_bg_n);
            textView.setBackgroundResource(R.drawable.language_pop_bg_n);
            textView.setTextColor(this.context.getResources().getColor(R.color.fff));
            this.image_select = R.mipmap.coin_re_select_n;
        } else {
            linearLayout.setBackgroundResource(R.drawable.language_pop_bg_w);
            textView.setBackgroundResource(R.drawable.language_pop_bg_w);
            textView.setTextColor(this.context.getResources().getColor(R.color.OOO));
            this.image_select = R.mipmap.coin_re_select_w;
        }
        // Both images get the same drawable, and only their visibility decides which row looks
        // selected.
        this.iv_greenUp.setImageResource(this.image_select);
        this.iv_redUp.setImageResource(this.image_select);
        // This marks the row for the stored value before any tap happens.
        setColorImage(this.settings.getColorPreference());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPreferenceDialog.this.dialog.dismiss();
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mark updates first, then the persisted value, then the app-wide themeMode.
                // The dialog stays open, so further taps simply overwrite the value.
                ColorPreferenceDialog.this.setColorImage(0);
                ColorPreferenceDialog.this.settings.setColorPreference(0);
                MyApplication.themeMode = 0;
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPreferenceDialog.this.setColorImage(1);
                ColorPreferenceDialog.this.settings.setColorPreference(1);
                MyApplication.themeMode = 1;
            }
        });
    }

    /**
     * Only 0 shows the first row's mark; any other value, stored or passed, shows the second.
     * Example: a stored value of 2 marks the redUp row.
     */
    private void setColorImage(int i) {
        if (i == 0) {
            this.iv_greenUp.setVisibility(View.VISIBLE);
            this.iv_redUp.setVisibility(View.GONE);
            return;
        }
        this.iv_greenUp.setVisibility(View.GONE);
        this.iv_redUp.setVisibility(View.VISIBLE);
    }
}
