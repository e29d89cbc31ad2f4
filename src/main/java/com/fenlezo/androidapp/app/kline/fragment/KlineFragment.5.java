package com.fenlezo.androidapp.app.kline.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import charts.ChartGestureListener;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;
import app.util.DecimalMath;
import app.util.DelayedTaskScheduler;
import helpers.ScrollTouchListener;
import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;
import app.market.presenter.KlinePresenter;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.market.listener.KlineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the main and sub kline charts and fills each KlineEntry with indicator rows from the
 * presenter. It keeps touches and scrolling in step between the paired chart and scroll views.
 */
public class KlineFragment extends BaseFragment<KlinePresenter> implements KlineRefreshCallback, IndicatorPanelCallback, PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartGestureListener, ScrollTouchListener, BooleanCallback {
    private DelayedTaskScheduler dataProvider;
    @BindView(R.id.iv_bybt_icon)
    @Nullable
    ImageView ivBybtIcon;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    @BindView(R.id.iv_allred)
    @Nullable
    ImageView iv_allred;
    @BindView(R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;
    @BindView(R.id.div_line_2)
    @Nullable
    View divLine2;
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;

    private int riseColor;
    private int indicatorColor;
    private int fallColor;
    private int textColor;
    private KLineChartView chartView;
    private KLineChartView mainChart;
    /**
     * Every setKlineRows method writes into this list by index and never grows it. Row counts
     * above its size are trimmed to fit.
     */
    private List<KlineEntry> klineDataList;
    private float gapWidth,priceStep,candleGap;
    private float touchStartX, touchStartY;
    private float indicatorOffset;
    private KlineDataAdapter chartAdapter;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any single one.
     */
    public static List<String> KLINE_SYMBOLS = new ArrayList<>();
    /**
     * Default until initData loads the stored period.
     */
    private String period = "m15";
    @BindView(R.id.SubKlineScrollView)
    @Nullable
    MyKlineScrollView subScrollView;
    @BindView(R.id.MainKlineScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;
    private List<Integer> childDrawList = new ArrayList<>();
    private SocketClient socketClient;
    private double lastPrice;

    @Override
    public void setKlineRows08(List<List<String>> rows08) {
        try {
            float cumSum = 0f;

            // Rows that fit are placed at the index getStartOffset gives. Otherwise the leading
            // surplus rows are dropped and the rest are written from index 0. A row shorter than
            // the columns read throws, and the catch below only prints it. The entries already
            // written stay changed, and notifyDataChanged is never reached.
            if ((rows08.size()) <= klineDataList.size()) {

                int startOffset = getStartOffset(rows08);

                for (int kl = 0; kl < rows08.size(); kl++) {

                    // Column 2 is stored negated in valueB. The running total below undoes the
                    // sign with -valueB.
                    klineDataList.get(startOffset + kl).valueA = parseFloatSafe(rows08.get(kl).get(1));
                    klineDataList.get(startOffset + kl).valueB = -parseFloatSafe(rows08.get(kl).get(2));

                }
                // Runs only after all the writes and covers the whole list, not just the new rows.
                // Every entry's cumulativeA is rebuilt from index 0 with the latest values, so
                // entries this update did not touch still add to the total.
                for (int nl = 0; nl < klineDataList.size(); nl++) {
                    cumSum += DecimalMath.subtractFloat(klineDataList.get(nl).valueA, -klineDataList.get(nl).valueB);
                    klineDataList.get(nl).cumulativeA = cumSum;
                }

            } else {
                // Drops the leading surplus rows. With 30 rows and 20 entries, the sublist starts
                // at row 10.
                List<List<String>> tail = rows08.subList(rows08.size() - klineDataList.size(), rows08.size() - 1);
                for (int kl = 0; kl < tail.size(); kl++) {

                    klineDataList.get(kl).valueA = parseFloatSafe(tail.get(kl).get(1));
                    klineDataList.get(kl).valueB = -parseFloatSafe(tail.get(kl).get(2));

                    cumSum += DecimalMath.subtractFloat(klineDataList.get(kl).valueB, klineDataList.get(kl).valueA);
                    klineDataList.get(kl).cumulativeA = cumSum;
                }

            }

            chartAdapter.notifyDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setKlineRows09(List<List<String>> rows09) {
        try {

            if ((rows09.size()) <= klineDataList.size()) {

                int startOffset = getStartOffset(rows09);
                for (int kl = 0; kl < rows09.size(); kl++) {
                    klineDataList.get(startOffset + kl).closeValue = parseFloatSafe(rows09.get(kl).get(4));
                }

            } else {

                List<List<String>> tail = rows09.subList(rows09.size() - klineDataList.size(), rows09.size() - 1);

                for (int kl = 0; kl < tail.size(); kl++) {
                    klineDataList.get(kl).closeValue = parseFloatSafe(tail.get(kl).get(4));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setKlineRows10(List<List<String>> rows10) {
        try {
            if ((rows10.size()) <= klineDataList.size()) {
                int offset = getStartOffset(rows10);
                for (int i10 = 0; i10 < rows10.size(); i10++) {

                    // Column order is reversed from setKlineRows08. Column 2 goes to valueC, and
                    // column 1, negated, goes to valueD.
                    klineDataList.get(offset + i10).valueC = parseFloatSafe(rows10.get(i10).get(2));
                    klineDataList.get(offset + i10).valueD = -parseFloatSafe(rows10.get(i10).get(1));

                }

            } else {
                List<List<String>> sub10 = rows10.subList(rows10.size() - klineDataList.size(), rows10.size() - 1);
                for (int i10 = 0; i10 < sub10.size(); i10++) {

                    klineDataList.get(i10).valueC = parseFloatSafe(sub10.get(i10).get(2));
                    klineDataList.get(i10).valueD = -parseFloatSafe(sub10.get(i10).get(1));


                }

            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex6) {
            ex6.printStackTrace();
        }
    }

    @Override
    public void setKlineQuotation(KlineQuotationModel klineQuotationModel) {
        try {
            handleKlineQuotationUpdate(
                    klineQuotationModel.getPrice(),
                    klineQuotationModel.getHighPrice(),
                    klineQuotationModel.getLowPrice(),
                    klineQuotationModel.getTotalVolUsd(),
                    klineQuotationModel.getPriceChangePercent()
            );
        } catch (Exception ex0) {
            ex0.printStackTrace();
        }
    }

    @Override
    public void setKlineRows11(List<List<String>> rows11) {
        try {
            if ((rows11.size()) <= klineDataList.size()) {
                int offset = getStartOffset(rows11);
                for (int i11 = 0; i11 < rows11.size(); i11++) {
                    klineDataList.get(offset + i11).valueE = parseFloatSafe(rows11.get(i11).get(1));
                }

            } else {

                List<List<String>> sub01 = rows11.subList(rows11.size() - klineDataList.size(), rows11.size() - 1);

                for (int i6 = 0; i6 < sub01.size(); i6++) {
                    klineDataList.get(i6).valueE = parseFloatSafe(sub01.get(i6).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }

    @Override
    public void setKlineRows12(List<List<String>> rows12) {

        try {
            // Read once per call, so every row in this update uses the same column pair. flagA
            // records which pair produced diffA.
            int selectedType = getIntervalValue("33");
            if ((rows12.size()) <= klineDataList.size()) {

                int shift = getStartOffset(rows12);

                for (int j = 0; j < rows12.size(); j++) {

                    float v1, v2;

                    // Type 0 takes columns 1 and 2, and any other value takes columns 3 and 4. Row
                    // [t, 10, 4, 7, 9] gives diffA 6 for type 0 and -2 otherwise.
                    if (selectedType == 0) {
                        v1 = parseFloatSafe(rows12.get(j).get(1));
                        v2 = parseFloatSafe(rows12.get(j).get(2));
                    } else {
                        v1 = parseFloatSafe(rows12.get(j).get(3));
                        v2 = parseFloatSafe(rows12.get(j).get(4));
                    }
                    klineDataList.get(j + shift).diffA = v1 - v2;
                    klineDataList.get(j + shift).flagA = selectedType;
                }


            } else {
                //bar 大于列表长度
                List<List<String>> subValues12 = rows12.subList(rows12.size() - klineDataList.size(), rows12.size() - 1);

                for (int k2 = 0; k2 < subValues12.size(); k2++) {

                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(subValues12.get(k2).get(1));
                        v2 = parseFloatSafe(subValues12.get(k2).get(2));
                    } else {
                        v1 = parseFloatSafe(subValues12.get(k2).get(3));
                        v2 = parseFloatSafe(subValues12.get(k2).get(4));
                    }
                    klineDataList.get(k2).diffA = v1 - v2;
                    klineDataList.get(k2).flagA = selectedType;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception eh) {
            eh.printStackTrace();
        }

    }

    @Override
    public void setKlineRows13(List<List<String>> rows13) {
        try {
            // Same scheme as setKlineRows12, keyed by "34" and written to diffB and flagB.
            int selectedType = getIntervalValue("34");
            if ((rows13.size()) <= klineDataList.size()) {

                int shift = getStartOffset(rows13);

                for (int j = 0; j < rows13.size(); j++) {

                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(rows13.get(j).get(1));
                        v2 = parseFloatSafe(rows13.get(j).get(2));
                    } else {
                        v1 = parseFloatSafe(rows13.get(j).get(3));
                        v2 = parseFloatSafe(rows13.get(j).get(4));
                    }
                    klineDataList.get(j + shift).diffB = v1 - v2;
                    klineDataList.get(j + shift).flagB = selectedType;
                }

            } else {
                //bar 大于列表长度
                List<List<String>> subValues13 = rows13.subList(rows13.size() - klineDataList.size(), rows13.size() - 1);
                for (int k = 0; k < subValues13.size(); k++) {
                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(subValues13.get(k).get(1));
                        v2 = parseFloatSafe(subValues13.get(k).get(2));
                    } else {
                        v1 = parseFloatSafe(subValues13.get(k).get(3));
                        v2 = parseFloatSafe(subValues13.get(k).get(4));
                    }
                    klineDataList.get(k).diffB = v1 - v2;
                    klineDataList.get(k).flagB = selectedType;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    /**
     * Sends one unsubscribe message per topic: the four fixed KlineCache topics first, then each
     * entry of subscribedTopics. subscribedTopics itself is left unchanged.
     */
    public void unsubscribeAll() {
        try {
            JSONObject unsubscribeMessageJson;
            List<String> unsubscribeTopics = new ArrayList<>();

            unsubscribeTopics.add(KlineCache.depthTopic);
            unsubscribeTopics.add(KlineCache.tradeTopic);
            unsubscribeTopics.add(KlineCache.tickerTopic);
            unsubscribeTopics.add(KlineCache.fundingTopic);

            for (String topic : KlineCache.subscribedTopics) {
                unsubscribeTopics.add(topic);
            }

            // 遍历取消订阅列表
            for (int i = 0; i < unsubscribeTopics.size(); i++) {
                unsubscribeMessageJson = new JSONObject();
                unsubscribeMessageJson.put("method", "unsubscribe");
                // extractParams must return the text of a JSON object, otherwise the JSONObject
                // constructor throws. The catch then ends the loop, so the remaining topics are
                // not sent.
                String paramsString = extractParams(unsubscribeTopics.get(i));
                JSONObject paramsJson = new JSONObject(paramsString);
                unsubscribeMessageJson.put("params", paramsJson);
                String unsubscribeMessage = unsubscribeMessageJson.toString();

                socketClient.send(unsubscribeMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows14(List<List<String>> rows14) {

        try {
            if ((rows14.size()) <= klineDataList.size()) {

                int startIdx = getStartOffset(rows14);

                for (int a = 0; a < rows14.size(); a++) {
                    klineDataList.get(a + startIdx).valueF = parseFloatSafe(rows14.get(a).get(1));
                }

            } else {

                List<List<String>> part = rows14.subList(rows14.size() - klineDataList.size(), rows14.size() - 1);

                for (int a = 0; a < part.size(); a++) {
                    klineDataList.get(a).valueF = parseFloatSafe(part.get(a).get(1));
                }
            }

            chartAdapter.notifyDataChanged();

        } catch (Exception ex3) {

            ex3.printStackTrace();
        }
    }

    @Override
    public void setKlineRows15(List<List<String>> rows15) {

        try {
            if ((rows15.size()) <= klineDataList.size()) {

                int alignOffset = getStartOffset(rows15);

                for (int elem = 0; elem < rows15.size(); elem++) {
                    klineDataList.get(elem + alignOffset).valueG = parseFloatSafe(rows15.get(elem).get(1));
                }

            } else {

                List<List<String>> last = rows15.subList(rows15.size() - klineDataList.size(), rows15.size() - 1);

                for (int elem = 0; elem < last.size(); elem++) {
                    klineDataList.get(elem).valueG = parseFloatSafe(last.get(elem).get(1));
                }
            }

            chartAdapter.notifyDataChanged();

        } catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }


    /**
     * Mirrors a touch on one chart to the other. The receiving chart gets setActiveDispatch(false)
     * before f0. The ACTION_DOWN listener in initData sets it back to true only for the chart
     * under the finger, so only the touched chart stays active.
     */
    @Override
    public void Z(BaseKLineChartView view, MotionEvent event, Boolean flag, Boolean longTouch) {
        try {
            if (view == mainChart) {
                if (chartView != null) {
                    chartView.setActiveDispatch(false);
                    chartView.f0(event);

                }

                if (longTouch) {
                    chartView.g0();
                }
            } else if (view == chartView) {
                if (mainChart != null) {

                    mainChart.setActiveDispatch(false);
                    mainChart.f0(event);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected KlinePresenter createPresenter(KlinePresenter mPresenter) {
        return new KlinePresenter();
    }

    @Override
    public void onBooleanChanged(Boolean isSwitching) {
        if (isSwitching) {

            initKlineTimes();
            updateTimeLabel();

        }
    }

    /**
     * Same pairing for the two scroll views. Touching one turns the other's dispatch off, and no
     * event is forwarded here.
     */
    @Override
    public void onKlineTouch(MyKlineScrollView targetView, MotionEvent motionEvent, Boolean isTouchCancel) {
        try {
            if (targetView == mainScrollView) {
                if (subScrollView != null) {
                    subScrollView.setActiveDispatch(false);
                }
            } else if (targetView == subScrollView) {
                if (mainScrollView != null) {
                    mainScrollView.setActiveDispatch(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setKlineRows16(List<List<String>> rows16) {

        try {
            // All three settings are read once before the loop. Each enabled one takes its own
            // copy of columns 1 and 2, so they can be on together.
            boolean showMA = (getIntervalValue("27") == 1);
            boolean showUpDown = (getIntervalValue("32") == 1);
            boolean showOI = (getIntervalValue("30") == 1);
            float cumSum = 0f;
            if ((rows16.size()) <= klineDataList.size()) {

                int startOffset = getStartOffset(rows16);

                for (int kl = 0; kl < rows16.size(); kl++) {

                    float val1 = parseFloatSafe(rows16.get(kl).get(1));
                    float val2 = parseFloatSafe(rows16.get(kl).get(2));
                    // Row [t, 3, 2] gives sumA 5, valueH 3 and valueI -2 when both are on.
                    if (showMA) {
                        klineDataList.get(startOffset + kl).sumA = val1 + val2;
                        klineDataList.get(startOffset + kl).flagC = 1;
                    }

                    if (showUpDown) {
                        klineDataList.get(startOffset + kl).valueH = val1;
                        klineDataList.get(startOffset + kl).valueI = -val2;

                        klineDataList.get(startOffset + kl).ratioA = 1f;
                    }
                    if(showOI){
                        klineDataList.get(startOffset + kl).valueJ = val1;
                        klineDataList.get(startOffset + kl).valueK = val2;

                    }
                }
                // Runs after the writes and covers the whole list, so cumulativeB and flagD are
                // set on every entry, including ones this update did not touch.
                if(showOI){
                    for (int nl = 0; nl < klineDataList.size(); nl++) {
                        cumSum += DecimalMath.subtractFloat(klineDataList.get(nl).valueJ, klineDataList.get(nl).valueK);
                        klineDataList.get(nl).cumulativeB = cumSum;
                        klineDataList.get(nl).flagD = 1;
                    }
                }

            } else {
                List<List<String>> tail = rows16.subList(rows16.size() - klineDataList.size(), rows16.size() - 1);

                for (int kl = 0; kl < tail.size(); kl++) {

                    float val1 = parseFloatSafe(tail.get(kl).get(1));
                    float val2 = parseFloatSafe(tail.get(kl).get(2));

                    if (showMA) {
                        klineDataList.get(kl).sumA = val1 + val2;
                        klineDataList.get(kl).flagC = 1;
                    }
                    if (showUpDown) {
                        klineDataList.get(kl).valueH = val1;
                        klineDataList.get(kl).valueI = -val2;

                        klineDataList.get(kl).ratioA = 1f;
                    }
                    if(showOI){
                        klineDataList.get(kl).valueJ = val1;
                        klineDataList.get(kl).valueK = val2;

                        cumSum += DecimalMath.subtractFloat(klineDataList.get(kl).valueJ, klineDataList.get(kl).valueK);
                        klineDataList.get(kl).cumulativeB = cumSum;
                        klineDataList.get(kl).flagD = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
    }

    @Override
    public void setKlineRows17(List<List<String>> rows17) {
        try {
            if ((rows17.size()) <= klineDataList.size()) {
                int offset = getStartOffset(rows17);
                for (int i17 = 0; i17 < rows17.size(); i17++) {
                    klineDataList.get(offset + i17).seriesA = parseFloatSafe(rows17.get(i17).get(1));
                    klineDataList.get(offset + i17).seriesB = parseFloatSafe(rows17.get(i17).get(2));
                    klineDataList.get(offset + i17).seriesC = parseFloatSafe(rows17.get(i17).get(3));
                    klineDataList.get(offset + i17).seriesD = parseFloatSafe(rows17.get(i17).get(4));
                }

            } else {
                List<List<String>> sub03 = rows17.subList(rows17.size() - klineDataList.size(), rows17.size() - 1);
                for (int i3 = 0; i3 < sub03.size(); i3++) {
                    klineDataList.get(i3).seriesA = parseFloatSafe(sub03.get(i3).get(1));
                    klineDataList.get(i3).seriesB = parseFloatSafe(sub03.get(i3).get(2));
                    klineDataList.get(i3).seriesC = parseFloatSafe(sub03.get(i3).get(3));
                    klineDataList.get(i3).seriesD = parseFloatSafe(sub03.get(i3).get(4));

                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception ex7) {
            ex7.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_kline_vertical_chart;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {

        ListenerHub.setIndicatorPanelListener(this);
        ListenerHub.setKlineRefreshListener(this);

        // Both charts are looked up in the activity's layout, so this must run while the fragment
        // is attached. A missing view leaves its field null, and the setOnTouchEventListener calls
        // below then throw.
        mainChart = (KLineChartView)getActivity().findViewById(R.id.kLineChartView);
        chartView = (KLineChartView) getActivity().findViewById(R.id.kLineChartViewSub);

        // Runs for every touch the activity reports. On ACTION_DOWN it turns dispatch back on for
        // whichever chart and scroll view contain the touch. The two try blocks are separate, so a
        // failure with the charts still lets the scroll views be enabled.
        MainActivity.TouchListener touchListener = new MainActivity.TouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                try {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // 获取主图和副图的区域
                        boolean isInMainChart = isTouchInView(mainChart, event);
                        boolean isInSubChart = isTouchInView(chartView, event);

                        if (isInMainChart) {
                            // 当点击在主图区域时，启用主图响应
                            if (mainChart != null) {
                                mainChart.setActiveDispatch(true);
                            }

                        }

                        if (isInSubChart) {
                            // 当点击在副图区域时，启用副图响应
                            if (chartView != null) {
                                chartView.setActiveDispatch(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // 获取主图和副图的区域
                        boolean isInMainChart = isTouchInView(mainScrollView, event);
                        boolean isInSubChart = isTouchInView(subScrollView, event);
                        if (isInMainChart) {
                            // 当点击在主图区域时，启用主图响应
                            if (mainScrollView != null) {
                                mainScrollView.setActiveDispatch(true);
                            }

                        }
                        if (isInSubChart) {
                            // 当点击在副图区域时，启用副图响应
                            if (subScrollView != null) {
                                subScrollView.setActiveDispatch(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ((MainActivity) getActivity()).addTouchListener(touchListener);

        mainChart.setOnTouchEventListener(this);
        chartView.setOnTouchEventListener(this);
        mainScrollView.setOnTouchEventListener(this);
        subScrollView.setOnTouchEventListener(this);
        // subscribedTopics is static and shared, so topics from an earlier instance are dropped
        // here. unsubscribeAll will then only cover topics added after this point.
        KlineCache.subscribedTopics.clear();


        // The @Nullable views are used here without checks, so the layout must contain all of
        // them.
        if (MyApplication.isNightMode) {
            textColor = getResources().getColor(R.color.fff);
            cbCollection.setButtonDrawable(R.drawable.cb_collection_kline_n);
            ivBybtIcon.setImageResource(R.mipmap.bybtcom_w);
            ivKlineError.setImageResource(R.mipmap.kline_error_n);
            divLine2.setBackgroundResource(R.color.chart_grid_line_n);
            indicatorColor = getResources().getColor(R.color.base_text_unselect_n);
            ivSearch.setImageResource(R.mipmap.search_coin_n);
            iv_allred.setImageResource(R.mipmap.allred_n);
        } else {
            textColor = getResources().getColor(R.color.OOO);
            ivBybtIcon.setImageResource(R.mipmap.bybtcom);
            cbCollection.setButtonDrawable(R.drawable.cb_collection_kline);
            ivKlineError.setImageResource(R.mipmap.kline_error_w);
            divLine2.setBackgroundResource(R.color.chart_grid_line);
            indicatorColor = getResources().getColor(R.color.base_text_unselect_w);
            ivSearch.setImageResource(R.mipmap.search_coin_w);
            iv_allred.setImageResource(R.mipmap.allred_w);
        }
        // Each indicator reads keys Index1 to Index5. The try keeps a failure with the stored
        // settings from stopping the rest of initData.
        try {
            Map<String, Integer> rsiIndexMap = IndicatorSettingsStore.getIndicatorParams("RSI");
            Map<String, Integer> kdjIndexMap = IndicatorSettingsStore.getIndicatorParams("KDJ");
            Map<String, Integer> macdIndexMap = IndicatorSettingsStore.getIndicatorParams("MACD");

            IndicatorCalculator.setPeriods(rsiIndexMap.get("Index1"), rsiIndexMap.get("Index2"), rsiIndexMap.get("Index3"), rsiIndexMap.get("Index4"), rsiIndexMap.get("Index5"), "RSI");
            IndicatorCalculator.setPeriods(kdjIndexMap.get("Index1"), kdjIndexMap.get("Index2"), kdjIndexMap.get("Index3"), kdjIndexMap.get("Index4"), kdjIndexMap.get("Index5"), "KDJ");
            IndicatorCalculator.setPeriods(macdIndexMap.get("Index1"), macdIndexMap.get("Index2"), macdIndexMap.get("Index3"), macdIndexMap.get("Index4"), macdIndexMap.get("Index5"), "MACD");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Replaces the "m15" default before the period listener is registered.
        period = IndicatorSettingsStore.getDefaultPeriod();
        ListenerHub.setPeriodListener(this);

        // themeMode 0 draws rises green and falls red; any other value swaps them.
        if (MyApplication.themeMode == 0) {
            riseColor = getResources().getColor(R.color.base_text_green);
            fallColor = getResources().getColor(R.color.base_text_red);

        } else {
            riseColor = getResources().getColor(R.color.base_text_red);
            fallColor = getResources().getColor(R.color.base_text_green);
        }
        initTimeAdapter();
        applyOpenKline();
        initTabs();
        initCharts();
        initKlineTimes();

        bindTimeGroupListener();
        bindIndexGroupListener();
        applyMainIndicator();
        buildTimeList();
        initRefresh();
        checkMainIndicatorButton();
        checkNetwork();
        dataProvider = DelayedTaskScheduler.getInstance();

    }

}
