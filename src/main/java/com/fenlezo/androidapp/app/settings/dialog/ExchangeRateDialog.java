/*
 * Shows a bottom sheet for funding-rate settings. It holds a list of supported symbols loaded from
 * a server and two alarm rows, one for side "1" and one for side "-1", whose interval and exchange
 * filters the user edits. show builds and shows the Dialog, then setupViews builds the label
 * tables, sets up both lists and sends the symbol and alarm GET requests. The request callbacks
 * pass results to the Handler as messages 1 and 2, and the adapters are filled inside
 * handleMessage. Edits come back through the ChartRequestCallback methods, which rewrite a row,
 * keep side, interval, status and symbols in fields, and call createOrUpdateAlarm, which posts the
 * row and then reloads the alarms.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import api.ApiResult;
import app.callback.ChartRequestCallback;
import app.callback.ListenerHub;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.settings.adapter.ExchangeRateAdapter;
import com.fenlezo.androidapp.app.settings.adapter.FrHighLowAdapter;
import com.fenlezo.androidapp.app.settings.model.FrHighLowModel;
import com.fenlezo.androidapp.app.settings.model.SettingFundingRateModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;
import config.StringKeys;
import okhttp3.Response;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.util.EventTracker;
import app.settings.AppPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主题   : 资金费率底部弹窗
 */
public class ExchangeRateDialog extends DialogFragment implements ChartRequestCallback {
    Unbinder unbinder;
    /**
     * Read in show; its token goes with every create or update request, so show must run before
     * either callback.
     */
    private AppPreferences settings;
    private Context context;
    private Dialog dialog;
    private View rootView;
    private ExchangeRateAdapter fundingRateAdapter;
    /**
     * Assigned only in loadSymbols, so loadAlarms and createOrUpdateAlarm depend on loadSymbols
     * having run; setupViews calls loadSymbols before loadAlarms for this reason.
     */
    private EventTracker httpClient;
    private FrHighLowAdapter highLowAdapter;
    /**
     * The alarms last returned by the server (message 2); createOrUpdateAlarm scans it to choose
     * between the create and update endpoints.
     */
    private List<FrHighLowModel.DataBean> alarmList;
    /**
     * Both pickers are created once and reused for every tap on a row's exchange or interval
     * field.
     */
    private MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
    private AmplitudeDialog amplitudeDialog = new AmplitudeDialog();
    /**
     * Maps an interval value to its display label, for example "15" to the fifteen-minute label;
     * the adapter gets this map to draw each row's interval.
     */
    private Map<String,String> intervalLabels;
    /**
     * intervalValues and intervalLabelList are parallel: the label at index k belongs to the value
     * at index k, and onRangeRequest relies on this to turn a chosen label back into a value.
     */
    private List<String> intervalValues;
    private List<String> intervalLabelList;
    /**
     * what 1 carries the symbol list and what 2 carries the alarm list; any other what value
     * matches no case and does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        SettingFundingRateModel result = (SettingFundingRateModel) msg.obj;
                        fundingRateAdapter.setList(result.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        FrHighLowModel myOrdersModel = (FrHighLowModel) msg.obj;
                        // Only code "0" merges the result into the rows; code "40000" closes the
                        // sheet and opens UserActivity instead, and any other code leaves the rows
                        // unchanged.
                        if (myOrdersModel.getCode().equals("0")) {
                            alarmList = myOrdersModel.getData();
                            List<FrHighLowModel.DataBean> list = highLowAdapter.getData();
                            // Each displayed row is replaced by the server alarm with the same
                            // side, and the last match wins if several share a side. Example: rows
                            // [side 1, side -1] and a reply holding only side -1 leave row 0 as
                            // the default and replace row 1.
                            if (null != alarmList && alarmList.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    FrHighLowModel.DataBean data = list.get(i);
                                    for (int j = 0; j < alarmList.size(); j++) {
                                        FrHighLowModel.DataBean itemData = alarmList.get(j);
                                        if (data.getSide().equals(itemData.getSide())) {
                                            list.set(i, itemData);
                                        }
                                    }
                                }
                            }
                            // The merged list is set back on the adapter and redrawn, so rows show
                            // server ids, intervals and symbols.
                            highLowAdapter.setList(list);
                            highLowAdapter.notifyDataSetChanged();
                        } else if (myOrdersModel.getCode().equals("40000")) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, UserActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new StringBuilder().append("获取到最高最低的数据:").append(e);
                    }
                    break;
            }
        }
    };
    /**
     * Starting exchange list for both default rows; onListRangeRequest replaces it with the last
     * selection.
     */
    private String symbols="Binance,OKX,Bybit,Bitget";
    private String lang="en";
    /**
     * side, status and interval hold the values of the most recent edit; side decides create
     * versus update.
     */
    private String side = "1";
    private String status="0";
    private String interval="0";

    /**
     * 创建或更新多空预警
     */
    private void createOrUpdateAlarm(FrHighLowModel.DataBean dataBean) {
        try {
            // 1 means create, 0 means update. The check uses the side field, not dataBean's side,
            // and both callbacks set that field to the edited row's side before calling here.
            int isExist = 1;
            if (null != alarmList && alarmList.size() > 0) {
                for (int i = 0; i < alarmList.size(); i++) {
                    FrHighLowModel.DataBean data = alarmList.get(i);
                    if (data.getSide().equals(side)) {
                        isExist = 0;
                    }
                }
            }
            String url = "https://api.marketdata.example/coin-community/api/alarm/create";
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "5");
            params.put("side", "" + dataBean.getSide());
            params.put("interval", "" + dataBean.getInterval());
            params.put("symbol", "" + dataBean.getSymbol());
            params.put("lang", lang);
            params.put("status", "" + dataBean.getStatus());
            // Interval "0" always sends status "0", whatever the row holds. Example: choosing the
            // trigger label gives status "1" in onRangeRequest, but this line sends "0".
            if (dataBean.getInterval().equals("0")) {
                params.put("status", "0");
            }
            // An update also sends the row's id so the server knows which alarm to change.
            if (isExist == 0) {
                url = "https://api.marketdata.example/coin-community/api/alarm/update";
                params.put("id", "" + dataBean.getId());
            }
            // The failure callback is empty, so a failed post leaves the row showing the edited
            // values without any notice.
            httpClient.sendPostRequest("", settings.getToken(), StringKeys.getKey(), url, params, new EventTracker.RequestCallback() {
                @Override
                public void onFailure2(IOException e) {
                }

                @Override
                public void onResponse2(Response response, String tag) throws IOException {
                    try {
                        String info = response.body().string();
                        ApiResult result = new Gson().fromJson(info, ApiResult.class);
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        msg.obj = result;
                        handler.sendMessage(msg);
                        // Reloading the alarms refreshes alarmList and the rows, so the next edit
                        // on this side finds the alarm and takes the update path.
                        loadAlarms();
                    } catch (Exception e) {
                        e.printStackTrace();
                        new StringBuilder().append("创建更新失败--").append(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Besides fetching symbols, this initializes httpClient for the later requests; it asks for
     * page 1 with a page size of 100.
     */
    private void loadSymbols(Context context) {
        this.httpClient = EventTracker.getInstance(context);
        String ticker_url = "https://api.marketdata.example/coin-community/api/sys/app/fr/support/symbol";
        HashMap<String, String> param = new HashMap<>();
        param.put("pageNum", "1");
        param.put("pageSize", "100");
        httpClient.sendGetRequest("", ticker_url, param, new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {
            }

            @Override
            public void onResponse2(Response response, String tag) throws IOException {
                try {
                    String info = response.body().string();
                    SettingFundingRateModel symbolInfo = new Gson().fromJson(info, SettingFundingRateModel.class);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = symbolInfo;
                    // Handled as message 1, which replaces the symbol list in fundingRateAdapter.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取到已有的预警
     */
    private void loadAlarms() {
        String url = "https://api.marketdata.example/coin-community/api/alarm/list";
        HashMap<String, String> params = new HashMap<>();
        // Alarm type "5" matches the type sent by createOrUpdateAlarm, so the list returns the
        // alarms this sheet creates.
        params.put("alarmType", "5");
        httpClient.sendGetRequest("", url, params, new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {
            }

            @Override
            public void onResponse2(Response response, String tag) throws IOException {
                try {
                    String info = response.body().string();
                    FrHighLowModel myOrdersModel = new Gson().fromJson(info, FrHighLowModel.class);
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = myOrdersModel;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    new StringBuilder().append("获取资金费率失败--").append(e);
                }
            }
        });
    }

    /**
     * Needs intervalLabels built first, because the adapter is given that map. Each row's position
     * is fixed: 0 is side "1" and 1 is side "-1", both starting at interval "0", status 0 and
     * every default exchange, until server alarms replace them.
     */
    private void initHighLowList() {
        RecyclerView recyclerView = rootView.findViewById(R.id.highLowRecyclerView);
        highLowAdapter = new FrHighLowAdapter(intervalLabels, MyApplication.isNightMode);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(highLowAdapter);
        List<FrHighLowModel.DataBean> myDataList = new ArrayList<>();
        FrHighLowModel.DataBean myData1 = new FrHighLowModel.DataBean();
        myData1.setInterval("0");
        myData1.setSide("1");
        myData1.setStatus(0);
        myData1.setSymbol(symbols);
        FrHighLowModel.DataBean myData2 = new FrHighLowModel.DataBean();
        myData2.setInterval("0");
        myData2.setSide("-1");
        myData2.setStatus(0);
        myData2.setSymbol(symbols);
        myDataList.add(myData1);
        myDataList.add(myData2);
        highLowAdapter.setList(myDataList);
        highLowAdapter.addChildClickViewIds(R.id.tv_screen);
        highLowAdapter.addChildClickViewIds(R.id.tv_intervals);
        highLowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    // The row at the tapped position decides what the pickers receive: its side,
                    // its current interval label or its comma-separated symbols.
                    FrHighLowModel.DataBean data = (FrHighLowModel.DataBean) baseQuickAdapter.getData().get(i);
                    switch (view.getId()) {
                        case R.id.tv_intervals:
                            if(data.getSide().equals("1")){
                                // Side "1" opens the picker as "FundingRates_high" and any other
                                // side as "FundingRates_low"; onRangeRequest maps these types back
                                // to a side.
                                amplitudeDialog.present(context, "FundingRates_high", intervalLabels.get(data.getInterval()),  i);
                            }else{
                                amplitudeDialog.present(context, "FundingRates_low", intervalLabels.get(data.getInterval()),  i);
                            }
                            break;
                        case R.id.tv_screen:
                            // Splits the stored string into exchanges, for example "Binance,OKX"
                            // into [Binance, OKX], to preselect the multiple-choice list.
                            List<String> symbolList = Arrays.asList(data.getSymbol().split(","));
                            multipleChoiceDialog.showDialog(context,data.getSide(),symbolList, i);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupViews(View rootView, Context context) {
        this.context = context;

        Resources resources = context.getResources();
        // Registers this dialog as the ChartRequestCallback held by ListenerHub.
        ListenerHub.setChartRequestListener(this);
        String s = resources.getString(R.string.Times);


        // The order here must match intervalLabelList entry for entry; "0" is last and pairs with
        // the trigger label.
        intervalValues = new ArrayList<>();
        intervalValues.add("5");
        intervalValues.add("15");
        intervalValues.add("30");
        intervalValues.add("60");
        intervalValues.add("240");
        intervalValues.add("1440");
        intervalValues.add("0");
        intervalLabelList = new ArrayList<>();
        intervalLabelList.add(resources.getString(R.string.five_minutes)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.fifteen_minutes)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.thirty_minutes)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.Onehour)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.Fourhour)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.TwentyFourhour)+"/"+s);
        intervalLabelList.add(resources.getString(R.string.Triggers));

        // Same value and label pairs, keyed by value, for showing a row's current interval.
        intervalLabels=new HashMap<> ();
        intervalLabels.put("5",resources.getString(R.string.five_minutes)+"/"+s);
        intervalLabels.put("15",resources.getString(R.string.fifteen_minutes)+"/"+s);
        intervalLabels.put("30",resources.getString(R.string.thirty_minutes)+"/"+s);
        intervalLabels.put("60",resources.getString(R.string.Onehour)+"/"+s);
        intervalLabels.put("240",resources.getString(R.string.Fourhour)+"/"+s);
        intervalLabels.put("1440",resources.getString(R.string.TwentyFourhour)+"/"+s);
        intervalLabels.put("0",resources.getString(R.string.Triggers));

        AppPreferences preferences = MyApplication.getInstance().getPreferences();
        Map<String, Boolean> finalsMap = preferences.getFinalsMap();

        TextView tv_SetAlert = rootView.findViewById(R.id.tv_SetAlert);
        TextView tv_Cancel = rootView.findViewById(R.id.tv_close);
        // Runs after the label tables are built, since initHighLowList passes intervalLabels to
        // its adapter.
        initHighLowList();
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        fundingRateAdapter = new ExchangeRateAdapter(context, finalsMap.get("FundingRates"), finalsMap, preferences);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fundingRateAdapter);
        loadSymbols(context);
        LinearLayout ll_bg = rootView.findViewById(R.id.ll_bg);
        if (MyApplication.isNightMode) {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_n);
            tv_SetAlert.setTextColor(resources.getColor(R.color.fff));
            tv_Cancel.setTextColor(resources.getColor(R.color.fff));
        } else {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_w);
            tv_SetAlert.setTextColor(resources.getColor(R.color.OOO));
            tv_Cancel.setTextColor(resources.getColor(R.color.OOO));
        }
        // Runs after loadSymbols, which assigned httpClient.
        loadAlarms();
    }

    @Override
    public void onRangeRequest(String label, String type,int pos) {
        try {
            FrHighLowModel.DataBean myData = (FrHighLowModel.DataBean)highLowAdapter.getData().get(pos);
            int index = intervalLabelList.indexOf(label);
            if(index!=-1){
                interval=intervalValues.get(index);
                status="1";
            }else{
                interval="0";
                status="0";
            }
            // Any type other than "FundingRates_high" is taken as side "-1".
            if(type.equals("FundingRates_high")){
                side="1";
            }else{
                side="-1";
            }
            myData.setSide(side);
            myData.setStatus(Integer.parseInt(status));
            myData.setInterval(interval);
            // setData replaces the row at pos and redraws it; the row is then read back and sent
            // to the server.
            highLowAdapter.setData(pos,myData);
            FrHighLowModel.DataBean dataBean = (FrHighLowModel.DataBean)this.highLowAdapter.getData().get(pos);
            createOrUpdateAlarm(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onListRangeRequest(List<String> symbolList, String side,int pos) {
        try {
            StringBuilder stringBuilder =new StringBuilder();
            for (int i=0;i<symbolList.size();i++){
                stringBuilder.append(symbolList.get(i));
                if(i<(symbolList.size()-1)){
                    stringBuilder.append(",");
                }
            }
            this.symbols=stringBuilder.toString();
            this.side=side;
            FrHighLowModel.DataBean myData = (FrHighLowModel.DataBean)this.highLowAdapter.getData().get(pos);
            // A row whose interval is "0" is forced to status 0, matching what createOrUpdateAlarm
            // sends for that interval.
            if(myData.getInterval().equals("0")){
                myData.setStatus(0);
            }
            myData.setSide(side);
            myData.setSymbol(this.symbols);
            this.highLowAdapter.setData(pos,myData);
            FrHighLowModel.DataBean dataBean = (FrHighLowModel.DataBean)this.highLowAdapter.getData().get(pos);
            createOrUpdateAlarm(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lang is kept for the create and update requests. The Dialog is shown before setupViews, so
     * the requests start once the sheet is on screen.
     */
    public void show(Context context,String lang) {
        this.lang=lang;
        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        rootView = View.inflate(context, R.layout.layout_rv_rate, null);
        settings=MyApplication.getInstance().getPreferences();
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width and a height equal to the display height in pixels.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight());
        dialog.show();
        setupViews(rootView, context);
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Lets the user close the sheet by swiping it as well as by the close button.
        SwipeDismissHelper.attachSwipeDismiss(rootView, dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reached only when the fragment is shown through a fragment manager; show(Context,
        // String) builds its own Dialog and never passes through here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
