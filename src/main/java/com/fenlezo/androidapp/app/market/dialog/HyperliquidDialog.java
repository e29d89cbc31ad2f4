/*
 * Shows a full-height bottom sheet for alarms of type "6": it loads the user's alarms from the
 * server and lets a row tap pick a threshold through HyPriceSelectDialog. createAlarm,
 * loadAlarmList and updateAlarm send requests through EventTracker. Each response is parsed with
 * Gson and posted to the handler with what 1 for update, 2 for list and 3 for create, so adapter
 * and dialog changes happen on the handler's thread. A list reply either fills the adapter and
 * keeps the first alarm's id or, when empty, starts a create whose success reloads the list. The
 * picked index returns through the CountCallback registered with ListenerHub and is turned into a
 * value for updateAlarm; showDialog must run first, since it sets the context, client, preferences
 * and language the other methods read.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CountCallback;
import app.callback.ListenerHub;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyAlarmAdapter;
import com.fenlezo.androidapp.app.market.model.HyAlarmListModel;
import com.fenlezo.androidapp.app.market.model.HyAlarmModel;
import com.fenlezo.androidapp.app.settings.dialog.HyPriceSelectDialog;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.ContentConfirmDialog;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import config.StringKeys;

import okhttp3.Response;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.settings.AppPreferences;

import app.util.EventTracker;
import app.util.NotificationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HyperliquidDialog extends DialogFragment implements CountCallback {
    private Context context;

    private Dialog dialog;
    private int textColor;
    private View rootView;
    private EventTracker apiClient;
    private HyAlarmAdapter alarmAdapter;
    private AppPreferences user;
    /**
     * Kept for the life of this instance; each row tap opens it with the row's value and the
     * matching index.
     */
    private HyPriceSelectDialog priceSelectDialog = new HyPriceSelectDialog();
    private List<String> intervals;
    /**
     * Incremented before every create request and reset only in the what-3 branch.
     */
    private int requestCount = 0;
    /**
     * Replaced in showDialog from the stored language; sent as "lang" with create and update.
     */
    private String language = "en";
    /**
     * Not reassigned anywhere in this class; sent as "symbol" with create and update.
     */
    private String symbol = "-1";
    /**
     * Last value chosen; updateAlarm sets it, and createAlarm sends whatever it holds, "0" until a
     * choice is made.
     */
    private String alarmValue = "0";
    /**
     * Id of the first alarm in the last non-empty list reply; empty until one arrives, and sent as
     * "id" by updateAlarm.
     */
    private String alarmId = "";
    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs this
     * instance; the request callbacks post here so replies are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        HyAlarmModel model = (HyAlarmModel) msg.obj;
                        // Update reply: "0" reloads the list, "40000" closes the sheet and opens
                        // UserActivity, "40001" falls back to creating an alarm; any other code
                        // does nothing.
                        if (model.getCode().equals("0")) {
                            loadAlarmList();
                        } else if (model.getCode().equals("40000")) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, UserActivity.class);
                            context.startActivity(intent);
                        } else if (model.getCode().equals("40001")) {
                            createAlarm();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        "更新失败".concat(e.toString());
                    }
                    break;
                case 2:

                    try {
                        HyAlarmListModel model = (HyAlarmListModel) msg.obj;
                        if (model.getCode().equals("0")) {
                            // An empty list leads to createAlarm, and a successful create reloads
                            // the list, so repeated empty replies cycle until the requestCount
                            // check in the what-3 branch closes the sheet.
                            if (model.getData().size() == 0) {
                                createAlarm();
                            } else {
                                List<HyAlarmListModel.DataBean> market_newlist = model.getData();
                                // Only the first alarm's id is kept, so later updates target that
                                // alarm.
                                alarmId = market_newlist.get(0).getId();

                                // Replaces the placeholder row added in setupViews.
                                alarmAdapter.setList(market_newlist);
                                alarmAdapter.notifyDataSetChanged();
                            }


                        } else if (model.getCode().equals("40000")) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, UserActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        "鲸鱼--e".concat(e.toString());
                    }
                    break;
                case 3:
                    try {
                        HyAlarmModel model = (HyAlarmModel) msg.obj;
                        if (model.getCode().equals("0")) {

                            // requestCount counts every create made by this instance. Example: the
                            // sixth successful create makes it 6, which resets it and closes the
                            // sheet. Otherwise the list is reloaded.
                            if (requestCount > 5) {
                                requestCount = 0;
                                dialog.dismiss();
                            } else {
                                loadAlarmList();
                            }


                        } else if (model.getCode().equals("40000")) {
                            // Create codes other than "0" and "40000" are ignored, leaving the
                            // sheet showing its current rows.
                            dialog.dismiss();
                            Intent intent = new Intent(context, UserActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        "创建失败".concat(e.toString());
                    }
                    break;
            }
        }
    };

    private void createAlarm() {
        try {
            // Counted before sending, so requests that fail or never answer also count toward the
            // limit.
            requestCount++;
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "6");
            map.put("symbol", symbol);
            map.put("lang", language);
            map.put("value", alarmValue);

            // onFailure2 does nothing here, so a failed request changes neither the sheet nor
            // requestCount.
            apiClient.sendPostRequest("", user.getToken(), StringKeys.getKey(), "https://api.example/community/api/alarm/create", map, new EventTracker.RequestCallback() {
                @Override
                public void onFailure2(IOException e) {

                }

                @Override
                public void onResponse2(Response response, String msg) throws IOException {
                    try {
                        String jsonStr = response.body().string();

                        Gson gson = new Gson();
                        HyAlarmModel model = gson.fromJson(jsonStr, HyAlarmModel.class);
                        Message msg1 = handler.obtainMessage();
                        msg1.what = 3;
                        msg1.obj = model;
                        handler.sendMessage(msg1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        "创建更新失败--".concat(String.valueOf(e));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAlarmList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("alarmType", "6");
        // The reply is routed with what 2 to the branch that fills the adapter or starts a create.
        apiClient.sendGetRequest("", "https://api.example/community/api/alarm/list", map, new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {

            }

            @Override
            public void onResponse2(Response response, String msg) throws IOException {
                try {
                    String jsonStr = response.body().string();

                    Gson gson = new Gson();
                    HyAlarmListModel model = gson.fromJson(jsonStr, HyAlarmListModel.class);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 2;
                    msg1.obj = model;
                    handler.sendMessage(msg1);
                } catch (Exception e) {
                    e.printStackTrace();
                    "获取资金费率失败--".concat(String.valueOf(e));
                }
            }
        });
    }

    private void setupViews(View rootView, Context context) {
        TextView tv_SetAlert = rootView.findViewById(R.id.tv_SetAlert);
        TextView tv_close = rootView.findViewById(R.id.tv_close);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        // Created here, before loadAlarmList is called, so the list branch of the handler finds an
        // adapter when the reply arrives.
        alarmAdapter = new HyAlarmAdapter(context);
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setAdapter(alarmAdapter);
        // Placeholder row (symbol "-1", value 0) shown until the list response replaces it through
        // setList.
        List<HyAlarmListModel.DataBean> list = new ArrayList<>();
        HyAlarmListModel.DataBean bean = new HyAlarmListModel.DataBean();
        bean.setSymbol("-1");
        bean.setValue(0);
        list.add(bean);

        alarmAdapter.setList(list);
        // The request starts while only the placeholder row is shown.
        loadAlarmList();
        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);

        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.base_share_bg_n);
            textColor = context.getResources().getColor(R.color.base_text_unselect_n);
            tv_SetAlert.setTextColor(context.getResources().getColor(R.color.fff));
            tv_close.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
            llBg.setBackgroundResource(R.drawable.base_share_bg_w);
            textColor = context.getResources().getColor(R.color.base_text_sub);
            tv_SetAlert.setTextColor(context.getResources().getColor(R.color.OOO));
            tv_close.setTextColor(context.getResources().getColor(R.color.OOO));

        }
        tv_SetAlert.setText(context.getResources().getString(R.string.HyperliquidWhale));
        // Six labels in the order the picker indexes them; index 5, the turn-off entry, maps to
        // value 0 in updateAlarm.
        intervals = new ArrayList<>();
        intervals.add(context.getResources().getString(R.string.M1));
        intervals.add(context.getResources().getString(R.string.M2));
        intervals.add(context.getResources().getString(R.string.M3));
        intervals.add(context.getResources().getString(R.string.M5));
        intervals.add(context.getResources().getString(R.string.M10));
        intervals.add(context.getResources().getString(R.string.TurnOffNotification));

        alarmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HyAlarmListModel.DataBean item = (HyAlarmListModel.DataBean) adapter.getData().get(position);

                // Default 5 covers value 0 and any value not listed below. Example: value 3000000
                // opens the picker at index 2; value 0 or 4000000 opens it at index 5.
                int pos = 5;
                switch (item.getValue()) {
                    case 1000000:
                        pos = 0;
                        break;

                    case 2000000:
                        pos = 1;
                        break;

                    case 3000000:
                        pos = 2;
                        break;

                    case 5000000:
                        pos = 3;
                        break;

                    case 10000000:
                        pos = 4;
                        break;

                }

                // The chosen index comes back through onCountChanged, since showDialog registered
                // this instance with ListenerHub.
                priceSelectDialog.show(context, String.valueOf(item.getValue()), pos);


            }
        });
    }

    private void checkNotificationPermission() {
        try {
            // Prompts only when notifications are off; only a confirm answer opens the app's
            // settings.
            if (!NotificationUtils.isNotificationEnabled(context)) {
                new ContentConfirmDialog(context, R.style.dialog, context.getString(R.string.me_notifications_on_hint), new ContentConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            //需要打开通知
                            openAppSettings();
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAppSettings() {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets startActivity work even when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI with this app's package name points the settings screen at this
            // app's details page.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAlarm(int pos) {
        // Reverses the mapping in the row click handler: indexes 0 to 4 become 1000000, 2000000,
        // 3000000, 5000000 and 10000000, and 5 becomes 0. Any other index also leaves 0. Example:
        // index 3 sends "5000000".
        int value = 0;
        switch (pos) {
            case 0:
                value = 1000000;
                break;

            case 1:
                value = 2000000;
                break;

            case 2:
                value = 3000000;
                break;

            case 3:
                value = 5000000;
                break;

            case 4:
                value = 10000000;
                break;

            case 5:
                value = 0;
                break;

        }
        try {
            // Stored in the field so that a "40001" reply, which falls back to createAlarm, sends
            // this same value.
            alarmValue = String.valueOf(value);
            HashMap<String, String> map = new HashMap<>();
            // alarmId is still empty if no non-empty list reply has arrived yet.
            map.put("id", alarmId);
            map.put("type", "6");
            map.put("symbol", symbol);
            map.put("lang", language);
            map.put("value", alarmValue);

            apiClient.sendPostRequest("", user.getToken(), StringKeys.getKey(), "https://api.example/community/api/alarm/update", map, new EventTracker.RequestCallback() {
                @Override
                public void onFailure2(IOException e) {

                }

                @Override
                public void onResponse2(Response response, String msg) throws IOException {
                    try {
                        String jsonStr = response.body().string();

                        Gson gson = new Gson();
                        HyAlarmModel model = gson.fromJson(jsonStr, HyAlarmModel.class);
                        Message msg1 = handler.obtainMessage();
                        msg1.what = 1;
                        msg1.obj = model;
                        handler.sendMessage(msg1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        "更新失败--".concat(String.valueOf(e));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCountChanged(int count) {
        updateAlarm(count);
    }

    public void showDialog(Context context) {
        this.context = context;

        apiClient = EventTracker.getInstance(this.context);

        //获取用户信息
        user = MyApplication.getInstance().getPreferences();
        // Maps the stored code to a request language: "CN" to "zh", "US" to "en", "JP" to "ja",
        // "TW" to "zhjw"; any other code falls back to "en".
        String country = user.getLanguage();
        if (country.equals("CN")) {
            language = "zh";
        } else if (country.equals("US")) {
            language = "en";
        } else if (country.equals("JP")) {
            language = "ja";
        } else if (country.equals("TW")) {
            language = "zhjw";
        } else {
            language = "en";
        }


        // Makes picks from the price dialog reach onCountChanged on this instance.
        ListenerHub.setCountListener(this);
        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        rootView = View.inflate(context, R.layout.layout_rv, null);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕的高度
        Display display = windowManager.getDefaultDisplay();
        // The sheet takes the full display height while its width matches the parent.
        int screenHeight = display.getHeight();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        dialog.show();

        // Runs after show(), so the list request starts with the sheet already on screen.
        setupViews(rootView, context);

        // The close label only dismisses the sheet; no request is sent.
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        SwipeDismissHelper.attachSwipeDismiss(rootView, dialog);
        // Checked every time the sheet opens, so the prompt repeats while notifications stay off.
        checkNotificationPermission();
    }
}
