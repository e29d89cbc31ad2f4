/*
 * Shows a bottom-anchored list of threshold options and reports the tapped one through
 * ListenerHub. present stores the context and row position, inflates the layout into a plain
 * Dialog that it builds itself, and lets initView fill the list. It then sizes the window to full
 * width and shows it. initView picks one of three option lists from type and preselects the entry
 * equal to the current value. On a tap it dismisses the dialog before forwarding the tapped label.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.settings.adapter.AmplitudeAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AmplitudeDialog extends DialogFragment {
    private Context context;
    private View rootView;
    /**
     * This is the Dialog built in present, not the fragment's own dialog; both the close text and
     * item taps dismiss it.
     */
    private Dialog dialog;
    private int rowPosition;

    /**
     * type selects the option list and the callback used; currentValue is the value to preselect;
     * position (the caller's row) is kept only to pass on with funding-rate range requests.
     */
    public void present(Context context, String type, String currentValue, int position) {
        this.context = context;
        this.rowPosition = position;
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_language, null);
        // initView reads both context and rootView, so it must run after they are set. It fills
        // the views before setContentView attaches them.
        initView(type, currentValue);
        this.dialog.setContentView(this.rootView);
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The window spans the full width with its height wrapped to the list, and the gravity set
        // above anchors it at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.dialog.show();
    }

    private void initView(final String type, String currentValue) {
        // Any failure while building the list, including a null type, is only printed, and the
        // dialog still shows with whatever was set up.
        try {
            final String turnOffText = this.context.getResources().getString(R.string.TurnOffNotification);
            String titleText = this.context.getResources().getString(R.string.Select_amplitude);
            RecyclerView recyclerView = this.rootView.findViewById(R.id.recyclerView);
            LinearLayout linearLayout = this.rootView.findViewById(R.id.ll_bg);
            TextView textView = this.rootView.findViewById(R.id.tv_title);
            final TextView textView2 = this.rootView.findViewById(R.id.tv_close);
            textView.setText(titleText);
            textView2.setText(this.context.getResources().getString(R.string.Cancel));
            if (MyApplication.isNightMode) {
                linearLayout.setBackgroundResource(R.drawable.language_pop_bg_n);
                textView2.setBackgroundResource(R.drawable.language_pop_bg_n);
                textView2.setTextColor(this.context.getResources().getColor(R.color.fff));
            } else {
                linearLayout.setBackgroundResource(R.drawable.language_pop_bg_w);
                textView2.setBackgroundResource(R.drawable.language_pop_bg_w);
                textView2.setTextColor(this.context.getResources().getColor(R.color.OOO));
            }
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AmplitudeDialog.this.dialog.dismiss();
                }
            });
            // The list holds display labels. The callback receives the tapped label itself, not an
            // index or a number, so funding-rate and turn-off entries arrive as localized text.
            final ArrayList arrayList = new ArrayList();
            if (type.equals("priceFluctuate")) {
                arrayList.add("1%");
                arrayList.add("2%");
                arrayList.add("3%");
                arrayList.add("4%");
                arrayList.add("5%");
                arrayList.add(turnOffText);
            } else if (type.equals("FundingRates_high") || type.equals("FundingRates_low")) {
                Resources resources = this.context.getResources();
                String timesText = resources.getString(R.string.Times);
                arrayList.add(resources.getString(R.string.five_minutes) + "/" + timesText);
                arrayList.add(resources.getString(R.string.fifteen_minutes) + "/" + timesText);
                arrayList.add(resources.getString(R.string.thirty_minutes) + "/" + timesText);
                arrayList.add(resources.getString(R.string.Onehour) + "/" + timesText);
                arrayList.add(resources.getString(R.string.Fourhour) + "/" + timesText);
                arrayList.add(resources.getString(R.string.TwentyFourhour) + "/" + timesText);
                arrayList.add(turnOffText);
            } else {
                arrayList.add("3%");
                arrayList.add("5%");
                arrayList.add(turnOffText);
            }
            // Preselect the entry matching the current value; otherwise the last (turn-off) entry
            int size = arrayList.size() - 1;
            // A later match overrides an earlier one, and a null currentValue never matches, so
            // the turn-off entry stays selected. Example: type priceFluctuate with "3%" selects
            // index 2, while the fallback list selects index 0 for the same value.
            for (int i = 0; i < arrayList.size(); i++) {
                if (((String) arrayList.get(i)).equals(currentValue)) {
                    size = i;
                }
            }
            AmplitudeAdapter amplitudeAdapter = new AmplitudeAdapter();
            // A one-column grid, so the entries stack vertically.
            RecyclerView.LayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(myGridLayoutManager);
            recyclerView.setAdapter(amplitudeAdapter);
            amplitudeAdapter.setList(arrayList);
            amplitudeAdapter.setSelectedPosition(size);
            amplitudeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    try {
                        // The dialog is dismissed before the callback runs, so it closes even if
                        // the listener throws; that exception is only printed.
                        AmplitudeDialog.this.dialog.dismiss();
                        // Funding-rate types go to the range request together with the stored row
                        // position. Every other type goes to the pair-value callback with the
                        // label and type.
                        if (!type.equals("FundingRates_high") && !type.equals("FundingRates_low")) {
                            ListenerHub.notifyPairValue((String) arrayList.get(i), type);
                        } else {
                            ListenerHub.notifyRangeRequest((String) arrayList.get(i), type, AmplitudeDialog.this.rowPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
