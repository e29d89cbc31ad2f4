package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.callback.ListenerHub;
import app.chart.util.ChartTouchListener2;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.util.ContractTypeNames;
import app.util.DecimalMath;
import app.util.TouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * k线竖屏
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {

    private KlineDataAdapter chartAdapter;

    @BindView(R.id.tv_title)
    @Nullable
    TextView titleTexts;
    @BindView(R.id.tv_price)
    @Nullable
    TextView tvPrice; //当前价格
    @BindView(R.id.h_tv_price)
    @Nullable
    TextView hTvPrice; //当前价格
    @BindView(R.id.tv_prices)
    @Nullable
    TextView tvPrices; //当前价格
    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo; //交易所logo
    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;
    @BindView(R.id.tv_title_type)
    @Nullable
    TextView tvTitleType; //本次合约类型
    @BindView(R.id.kLineChartView)
    @Nullable
    KLineChartView kLineChartView;
    @BindView(R.id.kLineChartViewSub)
    @Nullable
    KLineChartView kLineChartViewSub;
    @BindView(R.id.mainScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;
    @BindView(R.id.subScrollView)
    @Nullable
    MyKlineScrollView subScrollView;
    @BindView(R.id.iv_finish)
    @Nullable
    ImageView ivFinish; //返回按钮
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection; //收藏
    @BindView(R.id.iv_bybt_icon)
    @Nullable
    ImageView ivBybtIcon;

    @BindView(R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;//加载失败
    @BindView(R.id.div_line_2)
    @Nullable
    View divLine2;//分割线
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;//搜索图标

    private String coin; //币种
    private String coinSymbol = "";

    private List<KlineEntry> klineItems; //K线实体
    /**
     * Default only; initViews replaces it with ChartScripts.getInterval().
     */
    private String interval = "1m";
    private String symbol;
    private String contractValCurrency;
    private String baseCoin;//交易所
    private String defaultTick="0.1";//精度
    private String scale = "0.1";
    private String contractType;//合约类型
    private String indexSymbol;
    private int klineTabPosition;
    private Gson gson = new Gson();
    private int flatColor;
    private int upColor;
    private int downColor;
    /**
     * Static and shared by every instance. initViews clears and refills it from the "ticks" extra.
     */
    public static List<String> coinNames = new ArrayList<>();//记录所有的精度
    /**
     * Index into coinNames; it starts at the first tick.
     */
    private int precision = 0;//精度下标
    private String optionalId;//可自选中id
    private String cachedText;
    private String label;

    @Override
    protected KlinePresenter initPresenter(KlinePresenter presenter) {
        // Always builds a new KlinePresenter, whatever is passed in.
        return new KlinePresenter();
    }


    @Override
    protected void initViews() {
        // Every step runs inside one try. An exception at any step is printed and all later steps
        // are skipped, which leaves the screen partly set up.
        try {
            ListenerHub.setKlineIndicatorListener(this);
            ListenerHub.setKlineRequestListener(this);
            updateSubScrollHeight();
            kLineChartView.setOnTouchEventListener(this);
            kLineChartViewSub.setOnTouchEventListener(this);
            mainScrollView.setOnTouchEventListener(this);
            subScrollView.setOnTouchEventListener(this);
            // Cleared on every open, before any request is started from this screen.
            KlineCache.items.clear();
            if (ChartScripts.isEnabled()) {
                EtfTracker.start();
            }

            if (MyApplication.isNightMode) {
                cbCollection.setButtonDrawable(R.drawable.cb_collection_kline_n);
                ivBybtIcon.setImageResource(R.mipmap.bybtcom_w);
                ivKlineError.setImageResource(R.mipmap.kline_error_n);
                divLine2.setBackgroundResource(R.color.hr_line);
                klineTabPosition = getResources().getColor(R.color.base_text_unselect_n);
                ivSearch.setImageResource(R.mipmap.search_coin_n);
                ivFinish.setImageResource(R.mipmap.return_icon_n);
            } else {
                ivBybtIcon.setImageResource(R.mipmap.bybtcom);
                cbCollection.setButtonDrawable(R.drawable.cb_collection_kline);
                ivKlineError.setImageResource(R.mipmap.kline_error_w);
                divLine2.setBackgroundResource(R.color.iten_shap_color);
                klineTabPosition = getResources().getColor(R.color.base_text_unselect_w);
                ivSearch.setImageResource(R.mipmap.search_coin_w);
                ivFinish.setImageResource(R.mipmap.return_icon);
            }
            // Nested try, so missing indicator settings do not abort the rest of initViews.
            try {
                Map<String, Integer> rsi = ChartScripts.getIndicatorParams("RSI");
                Map<String, Integer> kdj = ChartScripts.getIndicatorParams("KDJ");
                Map<String, Integer> macd = ChartScripts.getIndicatorParams("MACD");

                IndicatorCalculator.setPeriods(rsi.get("Index1"), rsi.get("Index2"), rsi.get("Index3"), rsi.get("Index4"), rsi.get("Index5"), "RSI");
                IndicatorCalculator.setPeriods(kdj.get("Index1"), kdj.get("Index2"), kdj.get("Index3"), kdj.get("Index4"), kdj.get("Index5"), "KDJ");
                IndicatorCalculator.setPeriods(macd.get("Index1"), macd.get("Index2"), macd.get("Index3"), macd.get("Index4"), macd.get("Index5"), "MACD");
            } catch (Exception e) {
                e.printStackTrace();
            }

            interval = ChartScripts.getInterval();
            ListenerHub.setIntervalListener(this);
            // Theme 0 draws up moves green and down moves red; any other value swaps them.
            if (MyApplication.themeMode == 0) {
                upColor = getResources().getColor(R.color.base_text_green);
                downColor = getResources().getColor(R.color.base_text_red);
            } else {
                upColor = getResources().getColor(R.color.base_text_red);
                downColor = getResources().getColor(R.color.base_text_green);
            }
            flatColor = getResources().getColor(R.color.white);
            Intent intent = getIntent();
            coin = intent.getStringExtra("coin");
            cachedText = intent.getStringExtra("instrumentId");
            baseCoin = intent.getStringExtra("exName");
            contractValCurrency = intent.getStringExtra("contractValCurrency");
            String price = intent.getStringExtra("price");
            // Example: exName "ex1" and instrumentId "BTC-USDT" give "ex1_BTC-USDT".
            symbol = baseCoin + "_" + cachedText;
            optionalId = intent.getStringExtra("optionalID");
            contractType = intent.getStringExtra("ContractType");
            indexSymbol = intent.getStringExtra("logo");
            // coinNames is static, so it is emptied before refilling. This drops ticks left by any
            // earlier instance.
            coinNames.clear();
            List<String> ticks = (List<String>) intent.getSerializableExtra("ticks");
            coinNames.addAll(ticks);
            // The first tick becomes both the default precision and the scale. A missing or empty
            // "ticks" extra throws here, and the outer catch ends initViews.
            defaultTick = coinNames.get(0);
            scale = coinNames.get(0);

            String s = formatPrice(price);
            // Price text is written only to views that are visible at this point; tvPrices gets a
            // "$" prefix.
            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(s);
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(s);
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + s);
            }
            // Example: "ex1", "BTC" and "USDT" give "ex1 BTCUSDT".
            titleTexts.setText(baseCoin + " " + coin + contractValCurrency);
            hTitle.setText(baseCoin + " " + coin + contractValCurrency);

            Picasso.with(context).load(indexSymbol).into(ivExLogo);
            String text = ContractTypeNames.contractTypeLabel(this, contractType);
            tvTitleType.setText(text);
            initTimeRecycler();
            initPager();
            initCharts();
            initTimeOptions();
            setupTimeListener();
            setupIndexListener();
            applyIndicators();
            buildTimeModels();
            initRefresh();
            selectMainIndicatorRadio();
            // precision is still 0 here, so the first tick is announced as the selected one.
            ListenerHub.notifyItemSelected(coinNames.get(precision), precision);
            checkNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On ACTION_DOWN, each chart under the finger gets setActiveDispatch(true) before
            // super dispatches the event. That way it holds the gesture from its first event.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {

                boolean b = isTouchInView(this.kLineChartView, ev);

                boolean contains = isTouchInView(this.kLineChartViewSub, ev);

                if (b) {
                    if (this.kLineChartView != null) {
                        this.kLineChartView.setActiveDispatch(true); // 立刻接管事件
                    }
                }
                if (contains) {
                    if (this.kLineChartViewSub != null) {
                        this.kLineChartViewSub.setActiveDispatch(true); // 立刻接管事件
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is a separate try, so a failure while checking the charts still lets the scroll
        // views claim the touch.
        try {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {

                boolean contains = isTouchInView(this.mainScrollView, ev);

                boolean contains2 = isTouchInView(this.subScrollView, ev);

                if (contains) {
                    if (this.mainScrollView != null) {
                        this.mainScrollView.setActiveDispatch(true); // 立刻接管事件
                    }
                }

                if (contains2) {
                    if (this.subScrollView != null) {
                        this.subScrollView.setActiveDispatch(true); // 立刻接管事件
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always forwards to super, whatever the checks above did or threw.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void Z(BaseKLineChartView chart, MotionEvent e, Boolean moveUp, Boolean app_scroll) {
        try {
            // The chart that reports the touch keeps it. The other chart releases and is given the
            // same MotionEvent through f0, so both follow one gesture.
            if (chart == this.kLineChartView) {
                // 主图
                if (this.kLineChartViewSub != null) {
                    this.kLineChartViewSub.setActiveDispatch(false); // 释放手势接管
                    this.kLineChartViewSub.f0(e);
                }
                // Only the main chart's callback reaches g0 on the sub chart, and only when
                // app_scroll is true. A null app_scroll throws on unboxing and is caught below.
                if (app_scroll) {
                    this.kLineChartViewSub.g0();
                }
            } else if (chart == this.kLineChartViewSub) {
                // 子图
                if (this.kLineChartView != null) {
                    this.kLineChartView.setActiveDispatch(false); // 释放手势接管
                    this.kLineChartView.f0(e);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onKlineTouch(MyKlineScrollView chart, MotionEvent e, Boolean ontouch) {
        try {
            // Mirrors Z for the scroll views, except that the other view only releases and is
            // passed no event.
            if (chart == this.mainScrollView) {
                // 主图
                if (this.subScrollView != null) {
                    this.subScrollView.setActiveDispatch(false); // 释放手势接管
                }
            } else if (chart == this.subScrollView) {
                // 子图
                if (this.mainScrollView != null) {
                    this.mainScrollView.setActiveDispatch(false); // 释放手势接管
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void setKlineRows11(List<List<String>> data) {
        try {
            // Rows map to klineItems by position. When there are no more rows than items, they are
            // written starting at the offset returned by findTimeIndex(data). An index past the
            // end of klineItems throws and is caught below. Rows written before that stay written,
            // and chartAdapter.b() is not called.
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float open = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).w0 = open;
                }
            } else {
                // When data has more rows than the chart, only its tail is used and it is written
                // from item 0. Example: 100 items and 120 rows give subList(20, 119), which is 99
                // rows written to items 0 to 98.
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    float open = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).w0 = open;
                }
            }
            // Called once after all rows are written, not once per row.
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows12(List<List<String>> data) {
        try {
            int order = getIndexIdByName("33");
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    // Id 0 reads columns 1 and 2; any other id reads columns 3 and 4. The
                    // difference goes to z1 and the id itself goes to y1. Example: columns "5" and
                    // "3" give z1 = 2.
                    if (order == 0) {
                        lpt = parseFloatSafe(data.get(i).get(1));
                        vgt = parseFloatSafe(data.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(data.get(i).get(3));
                        vgt = parseFloatSafe(data.get(i).get(4));
                    }
                    klineItems.get(i + dis).z1 = lpt - vgt;
                    klineItems.get(i + dis).y1 = order;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                float lpt = 0f;
                float vgt = 0f;
                for (int i = 0; i < sublist.size(); i++) {
                    if (order == 0) {
                        lpt = parseFloatSafe(sublist.get(i).get(1));
                        vgt = parseFloatSafe(sublist.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(sublist.get(i).get(3));
                        vgt = parseFloatSafe(sublist.get(i).get(4));
                    }

                    klineItems.get(i).z1 = lpt - vgt;
                    klineItems.get(i).y1 = order;
                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows13(List<List<String>> data) {
        try {
            int order = getIndexIdByName("34");

            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    // Same column choice as setKlineRows12, but driven by id "34" and written to
                    // v1 and u1.
                    if (order == 0) {
                        lpt = parseFloatSafe(data.get(i).get(1));
                        vgt = parseFloatSafe(data.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(data.get(i).get(3));
                        vgt = parseFloatSafe(data.get(i).get(4));
                    }
                    klineItems.get(i + dis).v1 = lpt - vgt;
                    klineItems.get(i + dis).u1 = order;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    if (order == 0) {
                        lpt = parseFloatSafe(sublist.get(i).get(1));
                        vgt = parseFloatSafe(sublist.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(sublist.get(i).get(3));
                        vgt = parseFloatSafe(sublist.get(i).get(4));
                    }
                    klineItems.get(i).v1 = lpt - vgt;
                    klineItems.get(i).u1 = order;
                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows14(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float open = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).L0 = open;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    float open = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).L0 = open;
                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setKlineRows15(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {

                    float x0 = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).x0 = x0;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    float x0 = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).x0 = x0;
                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows16(List<List<String>> data) {
        try {
            // Each flag is true only when its index id is exactly 1. The three flags are
            // independent, so any mix of the fields below can be filled from the same row.
            boolean ftt = getIndexIdByName("27") == 1;
            boolean tvs = getIndexIdByName("32") == 1;
            boolean lns = getIndexIdByName("30") == 1;
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                float open = 0f;
                float close = 0f;
                float sum = 0f;
                for (int i = 0; i < data.size(); i++) {
                    open = parseFloatSafe(data.get(i).get(1));
                    close = parseFloatSafe(data.get(i).get(2));
                    if (ftt) {
                        // Column 1 plus column 2, so "4" and "6" give 10. C1 is set to 1 alongside
                        // it.
                        klineItems.get(i + dis).l1 = open + close;
                        klineItems.get(i + dis).C1 = 1;
                    }
                    if (tvs) {
                        klineItems.get(i + dis).n1 = open;
                        // The close column is stored negated, so "6" becomes -6.
                        klineItems.get(i + dis).o1 = -close;
                        klineItems.get(i + dis).g1 = 1;
                    }
                    if (lns) {
                        klineItems.get(i).p1 = open;
                        klineItems.get(i).q1 = close;
                    }
                }
                if (lns) {
                    // 累计值按全部数据重新计算
                    for (int i = 0; i < klineItems.size(); i++) {
                        sum += DecimalMath.combine(klineItems.get(i).p1, klineItems.get(i).q1);
                        klineItems.get(i).m1 = sum;
                        klineItems.get(i).B1 = 1;
                    }
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                float open = 0f;
                float close = 0f;
                float sum = 0f;
                for (int i = 0; i < sublist.size(); i++) {
                    open = parseFloatSafe(sublist.get(i).get(1));
                    close = parseFloatSafe(sublist.get(i).get(2));
                    if (ftt) {
                        klineItems.get(i).l1 = open + close;
                        klineItems.get(i).C1 = 1;
                    }
                    if (tvs) {
                        klineItems.get(i).n1 = open;
                        klineItems.get(i).o1 = -close;
                        klineItems.get(i).g1 = 1;
                    }
                    if (lns) {
                        klineItems.get(i).p1 = open;
                        klineItems.get(i).q1 = close;
                        // In this branch the running total is built in the same pass. So m1 of
                        // item i is the sum of DecimalMath.combine over items 0 to i of this batch
                        // only.
                        sum += DecimalMath.combine(klineItems.get(i).p1, klineItems.get(i).q1);
                        klineItems.get(i).m1 = sum;
                        klineItems.get(i).B1 = 1;
                    }
                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows17(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineItems.get(i + dis).W = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).X = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).Y = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).Z = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).W = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).X = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).Y = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).Z = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows18(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    // Column 4 is written to both L and P.
                    klineItems.get(i + dis).L = parseFloatSafe(data.get(i).get(4));
                    klineItems.get(i + dis).M = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).N = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).O = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).P = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).L = parseFloatSafe(sublist.get(i).get(4));
                    klineItems.get(i).M = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).N = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).O = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).P = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows19(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineItems.get(i + dis).n0 = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).o0 = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).p0 = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).q0 = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size() - 1);
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).n0 = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).o0 = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).p0 = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).q0 = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
