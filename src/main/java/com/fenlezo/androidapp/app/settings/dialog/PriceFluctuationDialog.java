/*
 * Shows a bottom sheet of symbols that support price-range or open-interest alerts, and stores the
 * amplitude chosen for each symbol as a key in the shared boolean alert map. showDialog fixes the
 * key prefix and text template from type, registers this object with ListenerHub as the pair
 * listener, builds the window and calls initViews. initViews creates the adapter and starts
 * loadSymbols, whose response goes to messageHandler; the handler fills the list and wires item
 * taps to AmplitudeDialog. A later onPairValue call acts on the row remembered by the last tap,
 * and saveAlert rewrites the map. A tap must come before onPairValue, since amplitudeTV,
 * contentText and symbol are set only there.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ListenerHub;
import app.callback.PairCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.settings.adapter.PriceFluctuationAdapter;
import com.fenlezo.androidapp.app.settings.model.PriceFluctuationModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import okhttp3.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.net.NetworkUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.settings.AppPreferences;

import push.AlertNotifier;

import app.util.ClickThrottle;
import app.util.EventTracker;

/**
 * <p>
 * 价格涨幅弹出窗
 */
public class PriceFluctuationDialog extends DialogFragment implements PairCallback {
    private Dialog dialog;
    private PriceFluctuationAdapter adapter;
    private Context context;
    private String type;
    /**
     * A single picker reused for every row; each tap calls present with the row's current
     * amplitude text and position.
     */
    private AmplitudeDialog amplitudeDialog = new AmplitudeDialog();
    private View contentView;
    /**
     * Comma-split rates of the last tapped item, e.g. "1,3,5" becomes ["1", "3", "5"].
     */
    private List<String> rates;
    private String symbol;
    /**
     * Row view captured on the last item tap; onPairValue writes the description into it.
     */
    private TextView contentText;
    private int unselectedColor;
    private TextView amplitudeTV;
    /**
     * Reloaded from preferences on every saveAlert call; it is not the map the adapter was built
     * with.
     */
    private Map<String, Boolean> finalsMap;
    /**
     * contentS is a format template with one placeholder for the value; rangesPre is
     * "PriceRanges_" for type "priceFluctuate" and "OIRanges_" for any other type.
     */
    private String contentS, rangesPre;


    private void initViews(View v, Context context, String type) {


        //获取到全局的SharedPreferences
        MyApplication app = MyApplication.getInstance();

        // This local shadows the field; the adapter keeps the map as read here, while saves read
        // preferences again.
        Map<String, Boolean> finalsMap = app.getPreferences().getFinalsMap();


        TextView tv_SetAlert = v.findViewById(R.id.tv_SetAlert);
        TextView tv_close = v.findViewById(R.id.tv_close);
        RecyclerView rv = v.findViewById(R.id.recyclerView);


        adapter = new PriceFluctuationAdapter(context, finalsMap, type);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        rv.setLayoutManager(layoutManager);
        layoutManager.setScrollEnabled(false);
        rv.setAdapter(adapter);

        // The request starts before theming is applied; rows arrive later through messageHandler.
        loadSymbols(context, type);
        //判断主题，夜间/白天
        LinearLayout ll_bg = v.findViewById(R.id.ll_bg);
        if (MyApplication.isNightMode) {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_n);
            // Uses this.context, which showDialog assigns before calling initViews; onPairValue
            // restores a cleared row with unselectedColor.
            unselectedColor = this.context.getResources().getColor(R.color.base_text_unselect_n);
            tv_SetAlert.setTextColor(this.context.getResources().getColor(R.color.fff));
            tv_close.setTextColor(this.context.getResources().getColor(R.color.fff));
        } else {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_w);
            unselectedColor = this.context.getResources().getColor(R.color.base_text_sub);
            tv_SetAlert.setTextColor(this.context.getResources().getColor(R.color.OOO));
            tv_close.setTextColor(this.context.getResources().getColor(R.color.OOO));
        }


    }

    private void loadSymbols(Context context, String type) {

        EventTracker tracker = EventTracker.getInstance(context);
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("pageNum", "1");
        queryMap.put("pageSize", "100");
        // The path includes type, so each alert kind lists its own supported symbols; only the
        // first page of up to 100 is requested.
        String url2 = "https://api.alerts-service.example/community/api/sys/app/" + type + "/support/symbol";
        tracker.sendGetRequest("", url2, queryMap, new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {
                new StringBuilder().append("IOException:").append(e.toString());
            }

            @Override
            public void onResponse2(Response response, String tag) throws IOException {
                // Runs in the request callback; the parsed model goes to messageHandler with what
                // 1 rather than touching the adapter here.
                String json = response.body().string();

                PriceFluctuationModel model = new Gson().fromJson(json, PriceFluctuationModel.class);
                Message msg = messageHandler.obtainMessage();//获取消息
                msg.what = 1;
                msg.obj = model;
                messageHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * dialog object, so list updates run there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any exception while filling the list or installing the
            // listener is caught and printed.
            if (msg.what == 1) {


                try {
                    PriceFluctuationModel bean = (PriceFluctuationModel) msg.obj;
                    adapter.setList(bean.getData());


                    // The listener's adapter parameter shadows the field; a tap for which
                    // ClickThrottle.isRepeatTimed returns true is ignored.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            if (!ClickThrottle.isRepeatTimed(view.getId())) {
                                amplitudeTV = view.findViewById(R.id.tv_amplitude);
                                // The picker opens before the row state is captured; the chosen
                                // value comes back later through onPairValue.
                                amplitudeDialog.present(context, type, String.valueOf(amplitudeTV.getText()), position);
                                contentText = ((TextView) adapter.getViewByPosition(position, R.id.tv_textContent));
                                symbol = bean.getData().get(position).getSymbol();
                                PriceFluctuationModel.DataBean item = (PriceFluctuationModel.DataBean) adapter.getData().get(position);
                                rates = Arrays.asList(item.getRate().split(","));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    new StringBuilder().append("e---------").append(e);

                }
            }
        }
    };
    /**
     * Placeholder text a row shows after its amplitude is cleared; set in showDialog.
     */
    private String defaultAmplitude;

    /**
     * Rebuilds one symbol's entry. For example, with rangesPre "PriceRanges_", symbol "BTC" and
     * cmd "5", content is "PriceRanges_BTC5". First every key that
     * PriceFluctuationAdapter.isAmplitudeKey matches for that prefix and symbol is removed, then
     * content is added with true only when cmd is non-empty.
     */
    private void saveAlert(String cmd, boolean eventVisibility) {

        MyApplication app = MyApplication.getInstance();
        AppPreferences preferences = app.getPreferences();
        finalsMap = preferences.getFinalsMap();


        String content = rangesPre + symbol + cmd;
        String contentEx = "";
        //解绑之前,现找到key
        for (String e : finalsMap.keySet()) {
            if (PriceFluctuationAdapter.isAmplitudeKey(e, rangesPre + symbol)) {
                contentEx = e;
            }
        }
        //解绑
        if (NetworkUtils.isNetworkConnected(context)) {
            // The old subscription is switched off with the Google token only in test mode,
            // online, and when a matching key was found.
            if (MyApplication.isTestMode && !TextUtils.isEmpty(contentEx)) {
                AlertNotifier.updateSubscription(preferences.getGoogleToken(), contentEx, false);
                new StringBuilder().append(" 解绑 ----").append(contentEx);

            }
        }
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // entry set.
        for (Iterator<Map.Entry<String, Boolean>> it = finalsMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Boolean> item = it.next();
            if (PriceFluctuationAdapter.isAmplitudeKey(item.getKey(), rangesPre + symbol)) {
                it.remove();
            }
        }
        //有值才保存
        if (!TextUtils.isEmpty(cmd)) {
            finalsMap.put(content, true);
        }


        // Offline, the removed and added entries exist only in this loaded map and are neither
        // saved nor synced.
        if (NetworkUtils.isNetworkConnected(context)) {
            preferences.setFinalsMap(finalsMap);

            new StringBuilder().append(" 保存 ----").append(preferences.getFinalsMap());
            // With an empty cmd, content is just prefix plus symbol and is sent with
            // eventVisibility false.
            AlertNotifier.syncAlertSettings(context, finalsMap, content, eventVisibility);

        }
    }


    @Override
    public void onPairValue(String value, String type) {

        if (value.contains("%")) {
            amplitudeTV.setSelected(true);
            amplitudeTV.setText(value);
            saveAlert(value.replace("%", ""), true);
            amplitudeTV.setTextColor(context.getResources().getColor(R.color.base_text_green));
        } else {
            amplitudeTV.setSelected(false);
            amplitudeTV.setText(defaultAmplitude);
            saveAlert("", false);

            amplitudeTV.setTextColor(unselectedColor);
            value = "--%";
        }
        // contentS takes the shown value as its one argument, e.g. "5%" or "--%".
        contentText.setText(String.format(contentS, value));

    }

    /**
     * 展示Dialog
     */
    public void showDialog(Context context, String type) {
        this.context = context;
        this.type = type;

        //价格涨幅/背离
        if (type.equals("priceFluctuate")) {
            contentS = context.getResources().getString(R.string.PriceRangesMoreThan);
            rangesPre = "PriceRanges_";

        }
        //持仓量变化
        else {
            contentS = context.getResources().getString(R.string.Position_change_exceeds);
            rangesPre = "OIRanges_";

        }
        defaultAmplitude = context.getResources().getString(R.string.Select_amplitude);

        //回调
        ListenerHub.setPairListener(this);

        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        contentView = View.inflate(context, R.layout.layout_rv, null);

        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = d.getHeight();   //高度设置为屏幕的1
        window.setLayout(LayoutParams.MATCH_PARENT, p.height);


        dialog.show();

        // initViews runs after show(); it looks up views in contentView, which is already the
        // dialog content.
        initViews(contentView, context, type);

        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        SwipeDismissHelper.attachSwipeDismiss(contentView, dialog);
    }
}
