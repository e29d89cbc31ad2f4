/*
 * Shows a full-height bottom dialog that lists the symbols a server reports for one data type
 * ("ls", "rsi" or any other value, which is treated as liquidations) and lets the user pick one
 * alert level per symbol. showDialog must run first: it sets the context, data type, key prefix
 * and texts, registers this object as the ListenerHub page listener, and then calls setupView.
 * setupView starts the request, and its parsed result reaches the handler, which fills the adapter
 * and attaches a row click listener. A row tap records the row's views, symbol and levels in
 * fields and opens SelectProportionDialog. onPageChanged later reads those fields to update the
 * row text and to rewrite the symbol's key in the saved alert map through saveAlertState.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.fenlezo.androidapp.app.settings.adapter.LsOrBurstAdapter;
import com.fenlezo.androidapp.app.settings.model.PriceFluctuationModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import app.callback.ListenerHub;
import app.callback.PageCallback;

import okhttp3.Response;

import app.common.net.NetworkUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.settings.AppPreferences;

import push.AlertNotifier;

import app.util.ClickThrottle;
import app.util.EventTracker;
import app.util.NumberAbbreviator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LongsShortsDialog extends DialogFragment implements PageCallback {

    private Dialog dialog;
    private LsOrBurstAdapter adapter;
    private Context context;
    private View rootView;
    /**
     * Colour restored on the value text when a selection is cleared; setupView sets it from the
     * night-mode flag.
     */
    private int defaultTextColor;
    /**
     * Value text of the last tapped row, set by the click listener and rewritten by onPageChanged;
     * null until a row is tapped.
     */
    private TextView valueView;
    /**
     * Description text of the last tapped row; onPageChanged formats hintText into it.
     */
    private TextView contentView;
    private SelectProportionDialog selectProportionDialog = new SelectProportionDialog();
    /**
     * Formatted option labels, built only from the first data entry's comma list, so all rows
     * offer the same labels.
     */
    private List<String> values;
    /**
     * Level codes of the last tapped row, matched by index with values; onPageChanged treats any
     * index at or past its size as "no selection".
     */
    private List<String> levels;
    private String symbol;
    /**
     * Format string with one placeholder, filled by onPageChanged with the selected label or "--".
     */
    private String hintText;
    /**
     * Placeholder shown on a row when nothing is selected; its text depends on the data type.
     */
    private String defaultValue;
    /**
     * Prefix of this dialog's alert keys, so each data type keeps separate entries in the shared
     * map.
     */
    private String keyPrefix;
    private String dataType;

    /**
     * The dataType string becomes a path segment of the request. The parsed model goes through
     * the handler so the adapter is only touched on the handler's thread. Failures are ignored and
     * the list stays empty.
     */
    private void loadSupportSymbols(Context context, String dataType){
        EventTracker okHttpUtils = EventTracker.getInstance(context);
        HashMap<String, String> map = new HashMap<>();
        // The empty map adds no query parameters; the response is handled on the request
        // callback's thread, not the UI thread.
        okHttpUtils.sendGetRequest("", "https://api.market-data.example/coin-community/api/sys/app/"+dataType+"/support/symbol", map,
                new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {
            }
            @Override
            public void onResponse2(Response response, String tag) throws IOException {

                // The body can be read only once; a body that is not valid JSON for the model
                // throws inside this callback and no message is sent.
                String json = response.body().string();
                PriceFluctuationModel priceFluctuationModel = new Gson().fromJson(json, PriceFluctuationModel.class);

                Message msg = handler.obtainMessage();
                // 1 is the only what value the handler acts on.
                msg.what = 1;
                msg.obj = priceFluctuationModel;
                handler.sendMessage(msg);
            }

        });
    }


    private void setupView(View view, Context context, String dataType) {
        // The request starts before the adapter exists, so the handler runs after setupView has
        // assigned it only if the response comes back after setupView ends.
        loadSupportSymbols(context,dataType);

        // The saved alert map goes to the adapter together with dataType, so rows can reflect
        // stored alerts.
        Map<String, Boolean> maps = MyApplication.getInstance().getPreferences().getFinalsMap();
        TextView tvSetAlert = view.findViewById(R.id.tv_SetAlert);
        TextView tvClose = view.findViewById(R.id.tv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new LsOrBurstAdapter(context, maps, dataType);
        // One-column grid with scrolling turned off; the list relies on the dialog layout for its
        // height.
        MyGridLayoutManager manager2 = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager2);
        manager2.setScrollEnabled(false);
        recyclerView.setAdapter(adapter);


        LinearLayout llBg = view.findViewById(R.id.ll_bg);
        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.base_share_bg_n);
            //字体颜色，
            defaultTextColor = this.context.getResources().getColor(R.color.base_text_unselect_n);
            tvSetAlert.setTextColor(context.getResources().getColor(R.color.fff));
            tvClose.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
            llBg.setBackgroundResource(R.drawable.base_share_bg_w);
            defaultTextColor = this.context.getResources().getColor(R.color.base_text_sub);
            tvSetAlert.setTextColor(context.getResources().getColor(R.color.OOO));
            tvClose.setTextColor(context.getResources().getColor(R.color.OOO));
        }
    }

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that builds
     * this dialog object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    final PriceFluctuationModel model = (PriceFluctuationModel) msg.obj;
                    String response = "";
                    response += new Gson().toJson(model);

                    // With an empty data list no options or rows are set, but the click listener
                    // below is still attached.
                    if (model.getData().size() > 0) {
                        // Example: a first value of "0.5,1.2,2" is split into three strings, each
                        // parsed as a double and formatted by NumberAbbreviator; one unparsable
                        // part throws to the catch, which also skips attaching the click listener.
                        List<String> asList = Arrays.asList(model.getData().get(0).getValue().split(","));
                        values = new ArrayList<>();
                        for (int i = 0; i < asList.size(); i++) {
                            String data = NumberAbbreviator.formatLocalized(Double.parseDouble(asList.get(i)));
                            values.add(data);
                        }

                        adapter.setOptions(values);
                        adapter.setList(model.getData());
                    }


                    // Each new response attaches a new listener that captures that response's
                    // model for symbol lookup.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int position) {
                            //防止快速点击
                            if (ClickThrottle.isRepeatTimed(view.getId())) {
                                return;
                            }
                            valueView = view.findViewById(R.id.tv_amplitude);
                            // Opens the selection list with the placeholder, the shared labels and
                            // the row's current text.
                            selectProportionDialog.showDialog(context, defaultValue, values, valueView.getText() + "");
                            //更新文字信息
                            contentView = (TextView) adapter2.getViewByPosition(position, R.id.tv_textContent);
                            // The symbol comes from the captured model and the level from the
                            // adapter data; both use the same list, passed to setList above.
                            symbol = model.getData().get(position).getSymbol();
                            String level = ((PriceFluctuationModel.DataBean) adapter2.getData().get(position)).getLevel();
                            // Example: a level of "a,b,c" gives three codes for indexes 0 to 2 in
                            // onPageChanged.
                            levels = Arrays.asList(level.split(","));
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Keeps at most one alert per symbol. Every key keyPrefix + symbol + a level (digits) is
     * removed, then keyPrefix + symbol + level is added. For example, "LS_", "BTC" and "2" give
     * "LS_BTC2". Keys of symbols whose names start with this symbol do not match.
     */
    private void saveAlertState(String level, boolean isSelected) {
        AppPreferences preferences = MyApplication.getInstance().getPreferences();
        Map<String, Boolean> alertStates = preferences.getFinalsMap();
        String newKey = keyPrefix + symbol + level;
        // Stays empty when no key of this symbol exists, which skips the unsubscribe below.
        String keyToDelete = "";

        // Find the last existing key for this symbol
        Iterator<String> iterator = alertStates.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (LsOrBurstAdapter.matchesSymbol(key, keyPrefix + symbol)) {
                keyToDelete = key;
            }
        }

        // The old key is unsubscribed only when a network is connected and the app is in test
        // mode.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (MyApplication.isTestMode) {
                if (!TextUtils.isEmpty(keyToDelete)) {
                    AlertNotifier.unsubscribe(preferences.getGoogleToken(), keyToDelete, false);
                }
            }
        }


        // Iterate over existing states
        Iterator<Map.Entry<String, Boolean>> iterator1 = alertStates.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator1.next();
            if (LsOrBurstAdapter.matchesSymbol(entry.getKey(), keyPrefix + symbol)) {
                iterator1.remove(); // Safe removal using iterator
            }
        }

        // Add the new key when a level is given
        if (!TextUtils.isEmpty(level)) {
            alertStates.put(newKey, true);
        }

        // Storing and syncing run only when connected; isSelected tells syncAlerts whether newKey
        // was added or cleared.
        if (NetworkUtils.isNetworkConnected(context)) {
            preferences.setFinalsMap(alertStates);
            AlertNotifier.syncAlerts(context, alertStates, newKey, isSelected);
        }
    }

    @Override
    public void onPageChanged(int index) {
        try {
            String s11 = "";
            // Example: with values ["1.5","2"] and levels ["a","b"], index 1 shows "2" and saves
            // level "b", while index 2 resets the row to the placeholder and clears the alert;
            // before any row tap levels is null and the exception is caught.
            if (index < levels.size()) {
                String s = values.get(index);
                valueView.setSelected(true);
                valueView.setText(s);//设置值
                s11 = s;
                saveAlertState(levels.get(index), true);
                valueView.setTextColor(context.getResources().getColor(R.color.base_text_green));
            } else {
                valueView.setSelected(false);
                valueView.setText(defaultValue);
                saveAlertState("", false);
                s11 = "--";
                valueView.setTextColor(defaultTextColor);
            }
            if (dataType.equals("ls")) {
                // The "_h" text is chosen only for a label that contains a dot after its first
                // character and parses above 1: "1.5" picks it, but "2", "0.8" and "--" do not.
                if (s11.indexOf(".") > 0 && Double.parseDouble(s11) > 1) {
                    hintText = context.getResources().getString(R.string.Long_short_ratio_h);
                } else {
                    hintText = context.getResources().getString(R.string.Long_short_ratio);
                }
            } else if (dataType.equals("rsi")) {
                if (s11.indexOf(".") > 0 && Double.parseDouble(s11) > 1) {
                    hintText = context.getResources().getString(R.string.RSI_ratio_h);
                } else {
                    hintText = context.getResources().getString(R.string.RSI_ratio);
                }
            } else {
                // Any data type other than "ls" or "rsi" always uses the liquidation text,
                // whatever the value.
                hintText = context.getResources().getString(R.string.LiquidationsPriceMoreThan);
            }
            // The label is placed into the chosen text; if it fails to parse above, the catch
            // skips this update and the description keeps its old text.
            String value = String.format(hintText, s11);
            contentView.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "ls" saves its alerts under the "LS_" key prefix and "rsi" under "RSI_". Every other dataType
     * is treated as liquidations. dataType must not be null.
     */
    public void showDialog(Context context, String dataType) {
        this.context = context;
        this.dataType = dataType;
        if (dataType.equals("ls")) {
            hintText = context.getResources().getString(R.string.Long_short_ratio);
            keyPrefix = "LS_";
            defaultValue = context.getResources().getString(R.string.Select_proportion);
        } else if (dataType.equals("rsi")) {
            // For "rsi" the starting text is the "_h" variant, unlike the "ls" branch.
            hintText = this.context.getResources().getString(R.string.RSI_ratio_h);
            keyPrefix = "RSI_";
            defaultValue = context.getResources().getString(R.string.Select_proportion);
        } else {
            hintText = context.getResources().getString(R.string.LiquidationsPriceMoreThan);
            keyPrefix = "largeLiq_";
            defaultValue = context.getResources().getString(R.string.Select_amount);
        }
        // Row selections reach onPageChanged only while this dialog is registered; the dismiss
        // listener below removes it so later callbacks do not touch closed views.
        ListenerHub.setPageListener(this);
        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ListenerHub.setPageListener(null);
            }
        });
        rootView = View.inflate(context, R.layout.layout_rv, null);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        // 设置窗口宽高
        int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialog.show();

        // Runs after show(), once the content view is attached; the close button lookup below also
        // depends on setContentView having run.
        setupView(rootView, context, dataType);


        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        SwipeDismissHelper.attachSwipeDismiss(rootView, dialog);
    }
}
