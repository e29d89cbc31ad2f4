/*
 * Shows a live order book for one symbol across several exchanges: a ladder of asks above bids, a
 * depth chart, and a feed of large trades, all fed by a WebSocket client. onMessage receives each
 * frame. Order-book frames either replace (snapshot) or merge (update) the per-exchange askBook
 * and bidBook maps, and then the ladder is rebuilt with buildSellDepth and buildBuyDepth. Frames
 * on any other channel are treated as a batch of large orders. drawChart draws the chart once
 * buildSeries has data from every enabled exchange, and a Handler loop then refreshes its series
 * from the same maps every 10 seconds. Changing market type, symbol, step or enabled exchanges
 * clears the books and resubscribes through subscribeAll, and onResume, setUserVisibleHint and
 * onPause start or stop streaming by visibility.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartEvents;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.market.adapter.NewLargeOrderAdapter;
import com.fenlezo.androidapp.app.market.adapter.OrderDepthAdapter;
import com.fenlezo.androidapp.app.market.adapter.PopExchangeAdapter;
import com.fenlezo.androidapp.app.market.dialog.SpotOrContractDialog;
import com.fenlezo.androidapp.app.market.model.NewOrderDepthModel;
import com.fenlezo.androidapp.app.market.model.NewWsLargeOrderModel;
import com.fenlezo.androidapp.app.market.model.NewWsRealTimeOrderModel;
import com.fenlezo.androidapp.app.market.model.PopExchangeModel;
import com.fenlezo.androidapp.app.market.model.WsOrderDepthModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.xiandanxiaohai.AndroidBybt.R;

import config.ApiConfig;
import app.callback.ChartCallback;
import app.callback.ListenerHub;
import app.callback.OrderCallback;
import app.chart.script.ChartScripts;
import okhttp3.OkHttpClient;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own socket listener, dialog result receiver (registered through ListenerHub) and
 * listener of a HomeListFragment parent, so every callback works on the same shared fields below.
 */
public class NewOrderDepthFragment extends BaseFragment implements View.OnClickListener, MessageListener, OrderCallback, ChartCallback {


    /**
     * Found through the activity in initData rather than bound by ButterKnife, so both are null
     * until initData has run.
     */
    RecyclerView orderDepthRecyclerView;
    RecyclerView largeOrderRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_Perpetuals)
    RadioButton rbPerpetuals;
    @BindView(R.id.rb_SPOT)
    RadioButton rbSPOT;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_coin_Select)
    TextView tvCoinSelect;
    @BindView(R.id.tv_step)
    TimeSelectButton tvStep;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    private OrderDepthAdapter orderDepthAdapter;
    private NewLargeOrderAdapter largeOrderAdapter;
    private ImageView allButton, greenButton, redButton;
    private AAChartView chartView;
    private Float[] margin = new Float[]{10f, 0f, 30f, 0f};//顺序是顺时针排布,为了使某个间隙(上下左右)消失,只需要将对应值设失为0f即可
    /**
     * Replaced by a new client each time startWebSocket runs; stopped on pause, when the page is
     * hidden, or before a restart in subscribeAll.
     */
    private SocketClient wsClient;
    private AAChartModel chartModel;
    /**
     * Kept in BASE/QUOTE form with a slash; subscribeAll strips or replaces the slash to build
     * symbols and keys, and onOrder slices it at fixed offsets.
     */
    private String symbol = "BTC/USDT";

    @BindView(R.id.tv_price_title1)
    TextView tvPriceTitle1;
    @BindView(R.id.tv_Size_title1)
    TextView tvSizeTitle1;
    @BindView(R.id.tv_Total_title1)
    TextView tvTotalTitle1;
    @BindView(R.id.tv_priceTitle)
    TextView tvPriceTitle2;
    @BindView(R.id.tv_amountTitle)
    TextView tvSizeTitle2;
    private String priceLabel;
    private String sizeLabel;
    private String totalLabel;
    private List<String> coinNames;
    private List<String> stepOptions;
    private int timeSelectorBackground;
    private int radioBackground;
    private int radioTextColor;
    /**
     * Price increment between ladder rows and the tick value sent with every orderBookV2
     * subscription; the step dialog sets it, e.g. "50" becomes 50.
     */
    private int step = 10;
    private SpotOrContractDialog dialog = new SpotOrContractDialog();
    /**
     * 1 selects perpetuals and 0 spot; it is the last field of each orderBookV2 key and chooses
     * the exchange list in resetExchanges.
     */
    private int marketType = 1;
    private int stepIndex = 0, coinIndex = 0;
    /**
     * When true, the next subscribeAll stops and restarts the socket; pause, hide and every
     * selection set it, and a handled message clears it.
     */
    private boolean needRefresh = false;
    /**
     * buyRows sizes the buy ladder and sellRows the sell ladder.
     */
    private int buyRows = 8, sellRows = 8;
    /**
     * Passed to the chart model's colorsTheme; initData fills it with buyColor first, then
     * sellColor.
     */
    private Object[] colors;
    private String buyColor;
    private String sellColor;
    private String textColor;
    private int currentMode;
    /**
     * exchangeNames fixes the order in the exchange popup, and exchangeModels uses the same
     * indexes. exchangeEnabled holds each name's switch state. enabledExchanges lists the names
     * switched on, and it filters books, series and subscriptions.
     */
    private List<String> exchangeNames = new ArrayList();
    private Map<String, Boolean> exchangeEnabled = new HashMap<>();
    private List<String> enabledExchanges = new ArrayList<>();
    private List<PopExchangeModel> exchangeModels = new ArrayList<>();
    private boolean spotSelected = false;
    /**
     * The ladder builders set these: minDepth is the lowest last bid price and maxDepth the
     * highest last ask price across enabled exchanges. buildSeries sets lastPrice.
     */
    private double maxDepth = 0, minDepth = 0, lastPrice;
    /**
     * chartDirty true means the refresh loop must be started on the next visible resume. firstLoad
     * lets buildSeries redraw the whole chart. userVisible and resumed together decide whether
     * streaming runs.
     */
    private boolean chartDirty = true, firstLoad = true, userVisible = false, resumed = false;
    /**
     * Set by onVisibilityChanged; page tracking only fires while it is true.
     */
    private boolean inHomeTab = false;
    /**
     * Holds the refresh loop's callbacks so onDestroyView can cancel them.
     */
    private Handler refreshHandler;

    public static NewOrderDepthFragment newInstance() {
        Bundle args = new Bundle();
        NewOrderDepthFragment fragment = new NewOrderDepthFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Per-exchange price levels, each a list with price first and size second. A snapshot replaces
     * an exchange's list and updates go through mergeLevels, after which bids run high to low and
     * asks low to high.
     */
    private Map<String, List<List<Double>>> askBook = new HashMap<>(), bidBook = new HashMap<>();

    /**
     * Applies one incremental update to a single exchange's side and stores a freshly sorted list
     * back into book.
     */
    private void mergeLevels(String exchange, List<List<Double>> updates, Map<String, List<List<Double>>> book, String type) {
        if (null == updates || updates.isEmpty()) return;

        // Reads the exchange's current list, so a snapshot must already have stored one for this
        // exchange.
        List<List<Double>> orderBook = book.get(exchange);
        // Keyed by Double price, so an update only replaces a level whose price is exactly equal.
        Map<Double, List<Double>> levelMap = new HashMap<>();
        for (List<Double> level : orderBook) {
            levelMap.put(level.get(0), level);
        }

        for (List<Double> update : updates) {
            Double price = update.get(0);
            Double quantity;
            if (1 < update.size()) {
                quantity = update.get(1);
            } else {
                quantity = null;
            }
            // A missing or zero size deletes the level, and any other size replaces it with the
            // update's list. Example for asks [[100,2],[101,1]] with updates [[100,0],[102,3]]:
            // 100 is removed and 102 added, giving [[101,1],[102,3]].
            if (null != quantity && quantity != 0) {
                levelMap.put(price, update);
            } else {
                levelMap.remove(price);
            }
        }

        ArrayList<List<Double>> mergedOrderBook = new ArrayList<>(levelMap.values());
        // Asks sort ascending and bids descending, so index 0 holds the best price on each side,
        // and the ladder builders read it as their starting price.
        Collections.sort(mergedOrderBook, new Comparator<List<Double>>() {
            @Override
            public int compare(List<Double> o1, List<Double> o2) {
                if (type.equals("sell"))
                    return o1.get(0).compareTo(o2.get(0));
                else
                    return o2.get(0).compareTo(o1.get(0));
            }
        });
        book.put(exchange, mergedOrderBook);
    }

    /**
     * Buffers reused across builds; buildSeries clears them at the start of every run.
     */
    private List<AASeriesElement> seriesElements = new ArrayList<>();
    private List<List<Double>> allLevels = new ArrayList<>();
    private Set<Double> priceLevels = new HashSet<>();

    /**
     * Adds one column series per enabled exchange in bookMap. Each plots that exchange's own,
     * non-cumulative size on axis 0. Sizes land only at prices in priceIdxMap, which comes from
     * the aggregated levels, so a level dropped during aggregation is drawn only when another
     * exchange kept the same price.
     */
    private void addColumnSeries(Map<Double, Integer> priceIdxMap,
                                 List<Double> sortedPrices,
                                 Map<String, List<List<Double>>> bookMap,
                                 String color,
                                 boolean isBuySide) {
        for (Map.Entry<String, List<List<Double>>> entry : bookMap.entrySet()) {
            if (!enabledExchanges.contains(entry.getKey())) continue;

            // 生成等长 0.0 列并填充
            List<Double> values = new ArrayList<>(Collections.nCopies(sortedPrices.size(), 0.0));
            // Each series has one value per category, so columns line up on the shared x axis.
            // E.g. with five prices and one level at index 3, values becomes [0,0,0,qty,0].
            for (List<Double> level : entry.getValue()) {
                Double price = level.get(0);
                Double qty = level.get(1);
                if (priceIdxMap.containsKey(price)) {
                    values.set(priceIdxMap.get(price), qty);
                }
            }

            // The exchange name becomes the series name, which the tooltip prints beside each
            // non-zero value.
            AASeriesElement series = new AASeriesElement()
                    .type("column")
                    .name(entry.getKey())
                    .yAxis(0)
                    .color(color)
                    .borderWidth(0f)
                    .fillOpacity(0.1f)
                    .showInLegend(false)
                    .data(values.toArray());

            seriesElements.add(series);
        }
    }

    /**
     * Adds one cumulative depth curve on axis 1, built from levels that aggregateLevels has
     * already accumulated.
     */
    private void addAreaSeries(Map<Double, Integer> priceIdxMap,
                               List<Double> sortedPrices,
                               List<List<Double>> aggLevels,
                               String color,
                               boolean isBuySide) {
        List<Double> values = new ArrayList<>(Collections.nCopies(sortedPrices.size(), 0.0));
        Double lastValue = null;

        // For each category price, a linear search through aggLevels copies the matching
        // cumulative total into place.
        for (int i = 0; i < sortedPrices.size(); i++) {
            if (priceIdxMap.containsKey(sortedPrices.get(i))) {
                int idx = priceIdxMap.get(sortedPrices.get(i));
                for (List<Double> lvl : aggLevels) {
                    if (lvl.get(0).equals(sortedPrices.get(i))) {
                        values.set(idx, lvl.get(1));
                        break;
                    }
                }
            }

            // 处理 null 连续情况
            if (!isBuySide) {
                // On the ask side, any zero after the first ask repeats the previous total, so the
                // curve stays flat instead of dropping. Example: prices [97,98,99,100,101] with
                // asks 100→1 and 101→3 give [0,0,0,1,3]. Bid values keep their zeros at ask
                // prices.
                if (values.get(i) != 0.0) lastValue = values.get(i);
                else if (lastValue != null) values.set(i, lastValue);
            } else {
                values.set(i, values.get(i));
            }
        }

        // Named with the localized TotalTtf string. The tooltip only moves a series to the top
        // when its name contains 'price' or '价格'.
        AASeriesElement areaSeries = new AASeriesElement()
                .type("areaspline")
                .name(getResources().getString(R.string.TotalTtf))
                .yAxis(1)
                .connectNulls(false)
                .lineWidth(1.2f)
                .color(color)
                .fillOpacity(0.1f)
                .showInLegend(false)
                .data(values.toArray());

        seriesElements.add(areaSeries);
    }

    /**
     * Rebuilds every chart series from the current books. Aggregated cumulative bids and asks
     * supply the category prices; bid columns, ask columns and the two curves are then added in
     * that order. The full chart is drawn only on first load; otherwise the caller pushes the
     * returned array into the existing chart.
     */
    private AASeriesElement[] buildSeries() {
        try {
            seriesElements.clear();

            // 买卖盘聚合
            List<List<Double>> bids = aggregateLevels(bidBook, "buy");
            List<List<Double>> asks = aggregateLevels(askBook, "sell");
            // Asks are sorted ascending, so this is the highest aggregated ask price. With no
            // asks, get(-1) throws, the catch runs, and the cleared, empty series list is
            // returned.
            lastPrice = asks.get(asks.size() - 1).get(0);

            // 合并所有价档
            allLevels.clear();
            allLevels.addAll(bids);
            allLevels.addAll(asks);

            // 收集所有唯一价格并排序
            priceLevels.clear();
            // Categories are the union of bid and ask prices, so bids sit at the low end of the
            // axis and asks at the high end when the books do not cross.
            for (List<Double> level : allLevels) {
                if (!level.isEmpty()) priceLevels.add(level.get(0));
            }
            List<Double> sortedPrices = new ArrayList<>(priceLevels);
            Collections.sort(sortedPrices);

            // 构建 category 数组
            List<String> categoryList = new ArrayList<>();
            // String.valueOf keeps the decimal form, e.g. 65000.0 becomes "65000.0"; this is both
            // the x label and the tooltip header.
            for (Double v : sortedPrices) categoryList.add(String.valueOf(v));
            String[] cateS = new String[categoryList.size()];
            categoryList.toArray(cateS);

            // 构建价格 → 索引映射
            Map<Double, Integer> priceIdxMap = new HashMap<>();
            for (int i = 0; i < sortedPrices.size(); i++) priceIdxMap.put(sortedPrices.get(i), i);

            // 构建 column series
            addColumnSeries(priceIdxMap, sortedPrices, bidBook, buyColor, true);
            addColumnSeries(priceIdxMap, sortedPrices, askBook, sellColor, false);

            // 构建 area series（累计）
            addAreaSeries(priceIdxMap, sortedPrices, bids, buyColor, true);
            addAreaSeries(priceIdxMap, sortedPrices, asks, sellColor, false);

            // 绘图(仅首次或 exchange 数量变化)
            int columnCount = (seriesElements.size() - 2) / 2; //选的所有交易所count/2
            // Every selection, resume and exchange toggle sets firstLoad back to true, so the next
            // complete build redraws with fresh categories and series.
            if (firstLoad && columnCount == enabledExchanges.size()) {
                AASeriesElement[] seriesArray = new AASeriesElement[seriesElements.size()];
                seriesElements.toArray(seriesArray);
                drawChart(cateS, seriesArray);
                firstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 返回 series 数组供刷新使用
        AASeriesElement[] seriesArray = new AASeriesElement[seriesElements.size()];
        seriesElements.toArray(seriesArray);
        return seriesArray;

    }

    /**
     * Merges the enabled exchanges' levels into one cumulative side. It works on a copy of the
     * map, so removing disabled exchanges leaves bookMap untouched.
     */
    private List<List<Double>> aggregateLevels(Map<String, List<List<Double>>> bookMap, String side) {
        Map<String, List<List<Double>>> tempMap = new HashMap<>(bookMap);

        // 只保留 enabledExchanges
        Iterator<Map.Entry<String, List<List<Double>>>> it = tempMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<List<Double>>> entry = it.next();
            if (!enabledExchanges.contains(entry.getKey())) {
                it.remove();
            }
        }

        // 聚合相同价格的 size
        Map<Double, Double> aggMap = new HashMap<>();
        for (List<List<Double>> book : tempMap.values()) {
            for (List<Double> level : book) {
                // Levels under 0.5 in size or at price 0 are skipped. Sizes at the same price add
                // up across exchanges, e.g. 1.2 and 0.8 at 65000 give 2.0.
                double size = level.get(1);
                double price = level.get(0);
                if (size < 0.5 || price == 0) continue; // 过滤小的
                if (aggMap.containsKey(price)) {
                    aggMap.put(price, aggMap.get(price) + size);
                } else {
                    aggMap.put(price, size);
                }
            }
        }

        // 转换成列表并排序
        List<List<Double>> result = new ArrayList<>();
        for (Map.Entry<Double, Double> entry : aggMap.entrySet()) {
            // Arrays.asList returns fixed-size lists that still allow set, so the set(1, ...)
            // calls below work.
            result.add(Arrays.asList(entry.getKey(), entry.getValue()));
        }
        Collections.sort(result, new Comparator<List<Double>>() {
            @Override
            public int compare(List<Double> o1, List<Double> o2) {
                return Double.compare(o1.get(0), o2.get(0));
            }
        });

        // 累计处理
        double accumulate = 0;
        // Bids accumulate from the highest price down and asks from the lowest up, so each total
        // is the size from the best price to that level. Example: bids 97→3, 98→2, 99→1 become
        // 97→6, 98→3, 99→1; asks 100→1, 101→2 become 100→1, 101→3.
        if (side.equals("buy")) {
            for (int i = result.size() - 1; i >= 0; i--) {
                accumulate += result.get(i).get(1);
                result.get(i).set(1, accumulate);
            }
        } else {
            for (List<Double> level : result) {
                accumulate += level.get(1);
                level.set(1, accumulate);
            }
        }

        return result;
    }

    /**
     * Rebuilds the exchange lists for the current marketType and symbol and enables every exchange
     * again, which drops earlier switch choices. It must run after marketType or symbol changes
     * and before subscribeAll, which reads enabledExchanges.
     */
    private void resetExchanges() {
        exchangeNames.clear();
        exchangeModels.clear();
        exchangeEnabled.clear();
        enabledExchanges.clear();
        //rebuild
        if (marketType == 1) {
            // Perpetuals use the same four exchanges for every symbol. Spot uses two exchanges for
            // BTC/USDT and ETH/USDT and a different four for any other symbol.
            exchangeNames.add("Binance");
            exchangeNames.add("Bitmex");
            exchangeNames.add("Bybit");
            exchangeNames.add("OKX");
            loadExchangeList();
        } else if (marketType == 0) {
            if (symbol.equals("BTC/USDT") || symbol.equals("ETH/USDT")) {
                exchangeNames.add("Binance");
                exchangeNames.add("OKX");
            } else {
                exchangeNames.add("Bitfinex");
                exchangeNames.add("Kraken");
                exchangeNames.add("Coinbase Pro");
                exchangeNames.add("Bitstamp");
            }
            loadExchangeList();
        }
    }

    /**
     * Enables every name in exchangeNames and builds one popup model per name at the same index;
     * the popup's switch handler uses pos for both lists. It also clears spotSelected.
     */
    private void loadExchangeList() {
        enabledExchanges.addAll(exchangeNames);
        for (int exchangeNumber = 0; exchangeNumber < exchangeNames.size(); exchangeNumber++) {
            exchangeEnabled.put(exchangeNames.get(exchangeNumber), true);
            PopExchangeModel popExchangeModel = new PopExchangeModel();
            popExchangeModel.setExchange(exchangeNames.get(exchangeNumber));
            popExchangeModel.setType(true);
            exchangeModels.add(popExchangeModel);
        }
        spotSelected = false;
    }

    /**
     * Creates a fresh list of the four symbols offered by the coin dialog. Each has a three-letter
     * base, a slash and the quote, which is the form onOrder slices.
     */
    private void loadCoinNames(int marketType) {
        coinNames = new ArrayList<>();
        coinNames.clear();
        coinNames.add("BTC/USDT");
        coinNames.add("BTC/USD");
        coinNames.add("ETH/USDT");
        coinNames.add("ETH/USD");
    }


    /**
     * Builds the chart from scratch with two y axes sharing one category x axis of prices: axis 0
     * for per-exchange columns and axis 1 for the cumulative curves. Animation is off, and normal
     * stacking makes columns from different exchanges at the same price stack.
     */
    private void drawChart(String[] cateS, AASeriesElement[] aaSeriesElements) {


        //统一设置基本图形属性
        chartModel = new AAChartModel()
                .stacking("normal")
                .backgroundColor("#00000000")
                .title("")
                .animationType("")
                .animationDuration(0)
                .margin(margin)
                .markerRadius(0f)
                .colorsTheme(colors) //设置样式
                .axesTextColor(textColor)
                .series(aaSeriesElements);

        // Y轴样式
        AAYAxis yAxis_price = new AAYAxis()
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(2f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Second axis, index 1, used by the area curves. It sits on the opposite side with labels
        // aligned right and shifted 2 inward; both axes use the same language-dependent label
        // script.
        AAYAxis yAxis_size = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0.7)
                .gridLineDashStyle("Dash")
                .title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-2f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)));

        // tickInterval is the category count divided by five in integer arithmetic, e.g. 53 prices
        // put a label on every 10th category.
        AAXAxis xAxis = new AAXAxis()
                .visible(true)
                .gridLineWidth(0f)
                .lineWidth(0f)
                .categories(cateS)
                .tickInterval(cateS.length / 5)
                .labels(new AALabels()
                        .style(new AAStyle()
                                .fontSize(8f)
                                .color(textColor)));

        // Shared tooltip over all series at the hovered price. The formatter skips zero values and
        // lists each series with its colour and unitFormat value. Series whose names contain
        // 'price' or '价格' go above the rest, and the category price heads the list.
        AATooltip toolTip = new AATooltip()
                .backgroundColor("#33333390").
                useHTML(true)
                .borderRadius(5f)
                .borderWidth(0f)
                .shared(true)
                .shadow(false)
                .style(new AAStyle()
                        .color("#ffffff"))
                .formatter(ChartScripts.customScript(userInfo.getLanguage(),"var count=0;\n" +
                        "    var s = '';\n" +
                        "for(let i=0;i<this.points.length;i++){" +
                        "    if(this.points[i].y == 0) continue;\n" +
                        "    var temp ='<span style=color:'+this.points[i].series.color+';font-size:10px>◉</span><span style=display:inline-block;>'+this.points[i].series.name + ':</span><span style=text-align:right;>' + unitFormat(this.points[i].y)+'</span>';\n" +
                        "    temp += '<br/>';" +
                        "if(this.points[i].series.name.toLowerCase().indexOf('price')!=-1||this.points[i].series.name.toLowerCase().indexOf('价格')!=-1){s=temp+s}else{count+=this.points[i].y;s+=temp}}\n" +
                        "s = '<b>' + this.x + '</b>' + '<br/>'+s;\n" +
                        "    return s;"));


        //最后将基础优化设置配置到 AAOptions 对象中
        AAOptions aa_options = AAOptionsConstructor.configureChartOptions(chartModel);

        // A marker radius of 0 hides point markers on the curves.
        aa_options.plotOptions(new AAPlotOptions()
                .series(new AASeries()
                        .marker(new AAMarker()
                                .radius(0f))
                )
        );

        // The array order fixes the indexes that yAxis(0) and yAxis(1) refer to in the series
        // builders.
        aa_options.yAxisArray(
                new AAYAxis[]{
                        yAxis_price,
                        yAxis_size
                }
        );
        aa_options.xAxis(xAxis);
        aa_options.tooltip(toolTip);
        // Disabling the inactive state keeps the other series at full opacity while one is
        // hovered.
        aa_options.plotOptions.series.states(new AAStates()
                .inactive(new AAInactive()
                        .enabled(false)));
        // On load, each tooltip refresh schedules a hide after 20000 ms, so a tooltip left by a
        // touch disappears after 20 seconds.
        aa_options.chart.events(new AAChartEvents()
                .load("function() {\n" +
                        "   const chart = this;\n" +
                        "   Highcharts.addEvent(\n" +
                        "       chart.tooltip,\n" +
                        "       'refresh',\n" +
                        "       function () {\n" +
                        "           chart.tooltip.hide(20000);\n" +
                        "   });\n" +
                        "}"));

        // Replaces whatever chart the view showed; after this, the refresh loop only swaps the
        // series.
        chartView.aa_drawChartWithChartOptions(aa_options);

    }

    /**
     * Initial perpetual exchange set, used before any selection, with every exchange enabled. It
     * has the same names as the perpetual set in resetExchanges, but OKX comes before Bybit.
     */
    private void initExchanges() {
        exchangeNames.add("Binance");
        exchangeNames.add("Bitmex");
        exchangeNames.add("OKX");
        exchangeNames.add("Bybit");
        enabledExchanges.addAll(exchangeNames);
        for (int exchangeNumber = 0; exchangeNumber < exchangeNames.size(); exchangeNumber++) {
            exchangeEnabled.put(exchangeNames.get(exchangeNumber), true);
            PopExchangeModel popExchangeModel = new PopExchangeModel();
            popExchangeModel.setExchange(exchangeNames.get(exchangeNumber));
            popExchangeModel.setType(true);
            exchangeModels.add(popExchangeModel);
        }
    }

    /**
     * Single-column vertical list with scrolling and focus turned off, so the surrounding page
     * does the scrolling.
     */
    private void initLargeOrderList() {
        largeOrderAdapter = new NewLargeOrderAdapter(getActivity());
        MyGridLayoutManager setLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        setLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        largeOrderRecyclerView.setFocusable(false);
        setLayoutManager.setScrollEnabled(false);
        largeOrderRecyclerView.setLayoutManager(setLayoutManager);
        largeOrderRecyclerView.setNestedScrollingEnabled(false);
        largeOrderRecyclerView.setAdapter(largeOrderAdapter);
    }

    /**
     * Sets column headers for the default BTC/USDT pair; updateTitles rewrites them when a coin is
     * chosen. The step options are strings that onOrder parses as integers.
     */
    private void initTitles() {
        priceLabel = getResources().getString(R.string.Price);
        sizeLabel = getResources().getString(R.string.Size);
        totalLabel = getResources().getString(R.string.Total);
        loadCoinNames(marketType);
        stepOptions = new ArrayList<>();
        stepOptions.add("10");
        stepOptions.add("50");
        stepOptions.add("100");
        tvPriceTitle1.setText(priceLabel + "(" + "USDT" + ")");
        tvSizeTitle1.setText(sizeLabel + "(" + "BTC" + ")");
        tvPriceTitle2.setText(priceLabel + "(" + "USDT" + ")");
        // Appends to the text the layout already holds, not to a label string.
        tvSizeTitle2.setText(tvSizeTitle2.getText().toString() + "($)");
        tvTotalTitle1.setText(totalLabel + "(" + "BTC" + ")");
    }

    private void initOrderDepthList() {
        orderDepthAdapter = new OrderDepthAdapter(getActivity());
        // A horizontal grid with 16 spans, the most rows the ladder can produce (8+8, 16+0 or
        // 0+16).
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 16);
        myGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myGridLayoutManager.setScrollEnabled(false);
        orderDepthRecyclerView.setLayoutManager(myGridLayoutManager);
        orderDepthRecyclerView.setAdapter(orderDepthAdapter);
    }


    /**
     * Creates a new client on the configured URL with OkHttp connection retry and auto reconnect,
     * then routes its frames to onMessage. Every caller runs subscribeAll first, which fills
     * KlineCache.subscribeMessages.
     */
    private void startWebSocket() {
        wsClient = new SocketClient.Builder(getActivity())
                .setClient(
                        new OkHttpClient()
                                .newBuilder()
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .setAutoReconnect(true)
                .setUrl(ApiConfig.WS_URL)
                .build();
        wsClient.start();
        wsClient.setListener(this);
    }


    /**
     * Builds the buy ladder from the enabled exchanges' bid levels. The walk starts at the highest
     * of the exchanges' first prices and moves down by step, for at most 100 steps. At each price
     * it sums the sizes quoted at exactly that price, keeps only non-empty rows, and stops after
     * buyRows rows. Prices are compared with ==, so levels only count when they sit on the step
     * grid, which is the same value sent as the subscription tick. If an enabled exchange has no
     * levels, or none is present, a get(0) throws and the empty list is returned.
     */
    private List<NewOrderDepthModel> buildBuyDepth(Map<String, List<List<Double>>> bidBook, int buyRows) {
        List<NewOrderDepthModel> buyDepthList = new ArrayList<>();
        WsOrderDepthModel wsOrderDepthModel;
        List<List<WsOrderDepthModel>> allExchangeDepthDateList = new ArrayList<>();
        try {

            // 遍历交易所订单深度数据
            Iterator<Map.Entry<String, List<List<Double>>>> iterator = bidBook.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<List<Double>>> entry = iterator.next();
                String exchangeName = entry.getKey();
                List<WsOrderDepthModel> exchangeDepthDateList = new ArrayList<>();
                if (enabledExchanges.contains(exchangeName)) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        wsOrderDepthModel = new WsOrderDepthModel();
                        wsOrderDepthModel.setExchange(exchangeName);
                        wsOrderDepthModel.setPrice((entry.getValue().get(i).get(0)).doubleValue());
                        wsOrderDepthModel.setSize((entry.getValue().get(i).get(1)).doubleValue());
                        // Each model carries its exchange's first and last price as min and depth;
                        // later steps read them only from the first model of each exchange.
                        wsOrderDepthModel.setMin((entry.getValue().get(0).get(0)).doubleValue());
                        wsOrderDepthModel.setDepth((entry.getValue().get(entry.getValue().size() - 1).get(0)).doubleValue());
                        exchangeDepthDateList.add(wsOrderDepthModel);
                    }
                    allExchangeDepthDateList.add(exchangeDepthDateList);
                }
            }

            //裁取最小深度
            minDepth = (allExchangeDepthDateList.get(0).get(0)).getMin();
            double minPrice = 0;
            for (int i = 0; i < allExchangeDepthDateList.size(); i++) {
                if (minPrice < allExchangeDepthDateList.get(i).get(0).getMin())
                    minPrice = allExchangeDepthDateList.get(i).get(0).getMin();
                if (minDepth > allExchangeDepthDateList.get(i).get(0).getDepth())
                    minDepth = allExchangeDepthDateList.get(i).get(0).getDepth();
            }


            //计算数据
            double maxValue = minPrice;
            double depthInterval = 0;
            double totalSize = 0;
            List<NewOrderDepthModel> newOrderDepthList = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                if (newOrderDepthList.size() == buyRows) break;
                NewOrderDepthModel newOrderDepthModel = new NewOrderDepthModel();
                List<String> selectExchange = new ArrayList<>();
                double totalPriceToSize = 0;
                for (int j = 0; j < allExchangeDepthDateList.size(); j++) {

                    for (int k = 0; k < allExchangeDepthDateList.get(j).size(); k++) {
                        //相等则添加
                        if (maxValue == allExchangeDepthDateList.get(j).get(k).getPrice()) {
                            if (!selectExchange.contains(allExchangeDepthDateList.get(j).get(k).getExchange()))
                                selectExchange.add(allExchangeDepthDateList.get(j).get(k).getExchange());
                            // depthInterval keeps the size of the last matching level in this
                            // exchange and is reset after each exchange, so each exchange adds at
                            // most one size per row.
                            depthInterval = allExchangeDepthDateList.get(j).get(k).getSize();
                        }
                    }
                    //计算当前深度的占比（由于不同交易所在同一深度档位可能没有数据，未避免求和错误要将数据置0）
                    totalPriceToSize += depthInterval;
                    depthInterval = 0;
                }
                totalSize += totalPriceToSize;
                newOrderDepthModel.setExchange(selectExchange);
                newOrderDepthModel.setPrice(maxValue);
                newOrderDepthModel.setSize(totalPriceToSize);
                newOrderDepthModel.setTotal(totalSize);

                // Example with step 10: one exchange bids 65000→2 and 64990→1, another 64990→3 and
                // 64980→1. The rows are 65000 (size 2, total 2), 64990 (4, 6) and 64980 (1, 7).
                // Prices with no size move the walk on without adding a row.
                maxValue -= step;
                if (totalPriceToSize != 0)
                    newOrderDepthList.add(newOrderDepthModel);
            }


            //取最大值数量
            double maxSize = newOrderDepthList.get(newOrderDepthList.size() - 1).getTotal();

            // The last row has the largest running total, so each bar is total/maxSize*100; in the
            // example 2/7, 6/7 and 7/7 give about 28.6, 85.7 and 100. With no rows, get(-1) throws
            // and the empty list is returned.
            for (int i = 0; i < newOrderDepthList.size(); i++) {

                NewOrderDepthModel newOrderDepthModel = new NewOrderDepthModel();
                newOrderDepthModel.setExchange(newOrderDepthList.get(i).getExchange());
                newOrderDepthModel.setPrice(newOrderDepthList.get(i).getPrice());
                newOrderDepthModel.setSize(newOrderDepthList.get(i).getSize());
                newOrderDepthModel.setTotal(newOrderDepthList.get(i).getTotal());
                newOrderDepthModel.setBar((newOrderDepthList.get(i).getTotal() / maxSize) * 100);
                newOrderDepthModel.setType("buy");

                buyDepthList.add(newOrderDepthModel);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return buyDepthList;
    }

    /**
     * Mirror of the buy ladder for asks. It starts at the lowest of the exchanges' first prices,
     * moves up by step, and stops after sellRows rows. maxDepth is kept as the highest last price
     * across exchanges.
     */
    private List<NewOrderDepthModel> buildSellDepth(Map<String, List<List<Double>>> askBook, int sellRows) {

        List<NewOrderDepthModel> sellDepthList = new ArrayList<>();
        List<NewOrderDepthModel> newOrderDepthList = new ArrayList<>();
        WsOrderDepthModel wsOrderDepthModel;
        List<List<WsOrderDepthModel>> allExchangeDepthDateList = new ArrayList<>();
        try {

            // 遍历交易所订单深度数据。

            for (Map.Entry<String, List<List<Double>>> entry : askBook.entrySet()) {
                String exchangeName = entry.getKey();
                List<WsOrderDepthModel> exchangeDepthDateList = new ArrayList<>();
                if (enabledExchanges.contains(exchangeName)) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        wsOrderDepthModel = new WsOrderDepthModel();
                        wsOrderDepthModel.setExchange(exchangeName);
                        wsOrderDepthModel.setPrice((entry.getValue().get(i).get(0)).doubleValue());
                        wsOrderDepthModel.setSize((entry.getValue().get(i).get(1)).doubleValue());
                        wsOrderDepthModel.setMin((entry.getValue().get(0).get(0)).doubleValue());
                        wsOrderDepthModel.setDepth((entry.getValue().get(entry.getValue().size() - 1).get(0)).doubleValue());
                        exchangeDepthDateList.add(wsOrderDepthModel);
                    }
                    allExchangeDepthDateList.add(exchangeDepthDateList);
                }
            }

            //裁取最小深度
            double minPrice = (allExchangeDepthDateList.get(0).get(0)).getMin();
            // maxDepth starts at the first exchange's last price and rises to the highest one,
            // while minPrice falls to the lowest first ask.
            maxDepth = (allExchangeDepthDateList.get(0).get(0)).getDepth();
            for (int i = 0; i < allExchangeDepthDateList.size(); i++) {
                if (minPrice > allExchangeDepthDateList.get(i).get(0).getMin())
                    minPrice = allExchangeDepthDateList.get(i).get(0).getMin();
                if (maxDepth < allExchangeDepthDateList.get(i).get(0).getDepth())
                    maxDepth = allExchangeDepthDateList.get(i).get(0).getDepth();
            }

            //计算数据
            double maxValue = minPrice;
            double depthInterval = 0;
            double totalSize = 0;

            for (int i = 0; i < 100; i++) {
                if (newOrderDepthList.size() == sellRows) break;
                NewOrderDepthModel newOrderDepthModel = new NewOrderDepthModel();
                List<String> selectExchange = new ArrayList<>();
                double totalPriceToSize = 0;
                for (int j = 0; j < allExchangeDepthDateList.size(); j++) {

                    for (int k = 0; k < allExchangeDepthDateList.get(j).size(); k++) {
                        //相等则添加
                        if (maxValue == allExchangeDepthDateList.get(j).get(k).getPrice()) {
                            if (!selectExchange.contains(allExchangeDepthDateList.get(j).get(k).getExchange()))
                                selectExchange.add(allExchangeDepthDateList.get(j).get(k).getExchange());
                            depthInterval = allExchangeDepthDateList.get(j).get(k).getSize();
                        }
                    }
                    //计算当前深度的占比（由于不同交易所在同一深度档位可能没有数据，未避免求和错误要将数据置0）
                    totalPriceToSize += depthInterval;
                    depthInterval = 0;
                }
                totalSize += totalPriceToSize;
                newOrderDepthModel.setExchange(selectExchange);
                newOrderDepthModel.setPrice(maxValue);
                newOrderDepthModel.setSize(totalPriceToSize);
                newOrderDepthModel.setTotal(totalSize);

                // Example with step 10: asks 65010→1 and 65020→2 give rows 65010 (total 1) and
                // 65020 (total 3).
                maxValue += step;
                if (totalPriceToSize != 0)
                    newOrderDepthList.add(newOrderDepthModel);

            }

            // Reversed so the highest ask comes first and the ladder reads downward toward the buy
            // rows. The first row then holds the largest total: in the example, 65020 gets bar 100
            // and 65010 gets about 33.3.
            Collections.reverse(newOrderDepthList);
            //取最大值数量
            double maxSize = newOrderDepthList.get(0).getTotal();

            for (int i = 0; i < newOrderDepthList.size(); i++) {

                NewOrderDepthModel newOrderDepthModel = new NewOrderDepthModel();
                newOrderDepthModel.setExchange(newOrderDepthList.get(i).getExchange());
                newOrderDepthModel.setPrice(newOrderDepthList.get(i).getPrice());
                newOrderDepthModel.setSize(newOrderDepthList.get(i).getSize());
                newOrderDepthModel.setTotal(newOrderDepthList.get(i).getTotal());
                newOrderDepthModel.setBar((newOrderDepthList.get(i).getTotal() / maxSize) * 100);
                newOrderDepthModel.setType("sell");

                sellDepthList.add(newOrderDepthModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sellDepthList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_order;
    }

    /**
     * Registers this fragment with a HomeListFragment parent and with ListenerHub, builds the
     * default exchange set, finds views, picks colours from themeMode and night mode, and wires
     * the market-type switch.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            if (getParentFragment() instanceof HomeListFragment) {
                HomeListFragment fr = (HomeListFragment) getParentFragment();
                fr.addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        initExchanges();

        ListenerHub.setOrderListener(this);

        // Remembered so that onResume can spot a theme change and force a redraw.
        currentMode = MyApplication.themeMode;


        tvOrder.setText(getResources().getString(R.string.Perpetuals) + " " + getResources().getString(R.string.OrderBook));

        // Looked up through the activity's view tree, not the bound fragment view.
        allButton = getActivity().findViewById(R.id.iv_orderDepthAll);
        greenButton = getActivity().findViewById(R.id.iv_orderDepthGreen);
        redButton = getActivity().findViewById(R.id.iv_orderDepthRed);
        orderDepthRecyclerView = getActivity().findViewById(R.id.orderDepthRecyclerView);
        largeOrderRecyclerView = getActivity().findViewById(R.id.largeOrderRecyclerView);
        chartView = getActivity().findViewById(R.id.orderDepthAAChartView);


        allButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        redButton.setOnClickListener(this);

        initOrderDepthList();
        initLargeOrderList();

        // themeMode 0 and any other mode swap the two side colours and icon sets. colors always
        // lists buyColor first, then sellColor.
        if (MyApplication.themeMode == 0) {
            allButton.setImageResource(R.mipmap.market_order_all);
            greenButton.setImageResource(R.mipmap.market_order_fall);
            redButton.setImageResource(R.mipmap.market_order_rise);
            if (MyApplication.isNightMode) {
                buyColor = "#07A367";
                sellColor = "#7F153A";
                colors = new String[]{
                        "#07A367",
                        "#7F153A",
                };
            } else {
                buyColor = "#89d8b9";
                sellColor = "#f4a7ad";
                colors = new String[]{
                        "#89d8b9",
                        "#f4a7ad",
                };
            }
        } else {
            allButton.setImageResource(R.mipmap.market_order_all_c);
            greenButton.setImageResource(R.mipmap.market_order_fall_c);
            redButton.setImageResource(R.mipmap.market_order_rise_c);
            if (MyApplication.isNightMode) {
                buyColor = "#7F153A";
                sellColor = "#07A367";
                colors = new String[]{
                        "#7F153A",
                        "#07A367",
                };
            } else {
                buyColor = "#f4a7ad";
                sellColor = "#89d8b9";
                colors = new String[]{
                        "#f4a7ad",
                        "#89d8b9",
                };
            }
        }
        // Night mode picks light text and dark backgrounds for the selectors; textColor feeds
        // every axis and label in drawChart.
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            ivSetting.setImageResource(R.mipmap.market_order_setting);
            timeSelectorBackground = R.drawable.time_selector_bg_n;
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            radioBackground = R.drawable.base_rb_select_n;
            radioTextColor = getResources().getColor(R.color.fff);
        } else {
            textColor = "#000000";
            ivSetting.setImageResource(R.mipmap.market_order_setting_w);
            timeSelectorBackground = R.drawable.time_selector_bg_w;
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            radioBackground = R.drawable.base_rb_select_w;
            radioTextColor = getResources().getColor(R.color.OOO);
        }

        tvStep.setBackgroundResource(timeSelectorBackground);
        rbPerpetuals.setBackgroundResource(radioBackground);
        rbPerpetuals.setTextColor(radioTextColor);
        rbSPOT.setTextColor(radioTextColor);
        rbSPOT.setBackgroundResource(radioBackground);

        initTitles();

        // Switching market type enables the full exchange set for that type again, clears both
        // books and resubscribes. needRefresh makes subscribeAll restart the socket, so the
        // previous streams stop.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                needRefresh = true;
                firstLoad = true;
                String what = "";
                switch (checkedId) {
                    case R.id.rb_Perpetuals: {
                        spotSelected = false;
                        what = rbPerpetuals.getText().toString();
                        marketType = 1;
                    }
                    break;
                    case R.id.rb_SPOT: {
                        spotSelected = true;
                        what = rbSPOT.getText().toString();
                        marketType = 0;
                    }
                    break;
                    default:
                        break;
                }

                resetExchanges();
                tvOrder.setText(what + " " + getResources().getString(R.string.OrderBook));

                bidBook.clear();
                askBook.clear();
                firstLoad = true;
                subscribeAll(symbol);

            }
        });

        setChartTouchListener(chartView);
    }

    /**
     * Keeps horizontal drags on the chart from being taken over by a scrolling parent.
     */
    private void setChartTouchListener(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A move counts as horizontal when its x distance is larger than its y
                        // distance, e.g. dx 30 against dy 10, and the parent is then asked not to
                        // intercept.
                        float x = event.getX();
                        float y = event.getY();

                        // 判断是否是横向滑动
                        if (Math.abs(x - startX) > Math.abs(y - startY)) {
                            // 拦截事件，阻止父布局滚动
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false; // 继续传递给子 view
            }
        });
    }

    /**
     * The adapter's display type changes right away, but the new row counts only apply when the
     * next order-book frame rebuilds the ladder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_orderDepthAll:
                setDepthMode("all");
                buyRows = 8;
                sellRows = 8;
                break;
            case R.id.iv_orderDepthGreen:
                setDepthMode("green");
                buyRows = 16;
                sellRows = 0;
                break;
            case R.id.iv_orderDepthRed:
                setDepthMode("red");
                buyRows = 0;
                sellRows = 16;
                break;
        }
    }

    private void setDepthMode(String mode) {
        orderDepthAdapter.setType(mode);
        orderDepthAdapter.notifyDataSetChanged();
    }


    /**
     * Binds the ButterKnife fields against the view that BaseFragment creates; onDestroyView
     * releases unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancels the refresh loop and marks the chart dirty, so the next visible resume starts a new
     * loop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshHandler != null) refreshHandler.removeCallbacksAndMessages(null);
        chartDirty = true;
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof HomeListFragment) {
                HomeListFragment fr = (HomeListFragment) getParentFragment();
                fr.removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the socket and sets needRefresh, so the next subscribeAll opens a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        try {
            if (wsClient != null) {
                wsClient.stop();
                needRefresh = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Acts only when this is the visible page. Clearing both books and setting firstLoad lets the
     * chart redraw from the first complete set of snapshots.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            if (userVisible) {
                if (null != orderDepthAdapter) orderDepthAdapter.initColors();
                if (null != largeOrderAdapter) largeOrderAdapter.updateColors();
                // A theme change since initData also forces a full redraw.
                if (currentMode != MyApplication.themeMode) {
                    firstLoad = true;
                    currentMode = MyApplication.themeMode;
                }

                bidBook.clear();
                askBook.clear();
                firstLoad = true;
                if (inHomeTab && null != appHelper) {
                    appHelper.trackPage("home_orderbook", false);
                }


                // With chartDirty false the loop is already running, so only the subscriptions and
                // socket are renewed. Otherwise the loop is started and chartDirty cleared, which
                // keeps a single loop until onDestroyView.
                if (chartDirty == false) {
                    subscribeAll(symbol);
                    if (null == wsClient) startWebSocket();
                    return;
                }
                subscribeAll(symbol);
                if (null == wsClient) startWebSocket();
                startRefreshLoop();
                chartDirty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the first rebuild after 2 s and then every 10 s, each time pushing fresh series into
     * the drawn chart without rebuilding its options. The Handler uses the calling thread's
     * Looper, which is the main thread in these lifecycle callbacks. If the chart refresh throws,
     * the runnable is not posted again.
     */
    private void startRefreshLoop() {
        refreshHandler = new Handler();
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AASeriesElement[] aaChartSeries = buildSeries();
                    chartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(aaChartSeries, true);
                    refreshHandler.postDelayed(this, 10 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2 * 1000);
    }

    /**
     * Ignores repeated taps within ClickThrottle's window. The dialog's type strings "coin" and
     * "step" are the ones onOrder branches on, and the index marks the current selection.
     */
    @OnClick({R.id.tv_coin_Select, R.id.tv_step, R.id.iv_setting})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_setting:
                showExchangePopup(getActivity(), llSetting);
                break;
            case R.id.tv_coin_Select:
                dialog.showSpotOrContractDialog(getActivity(), coinIndex, "coin", coinNames);
                break;
            case R.id.tv_step:
                dialog.showSpotOrContractDialog(getActivity(), stepIndex, "step", stepOptions);
                break;
        }
    }

    /**
     * Handles every socket frame, and the channel field decides the path. orderBookV2 frames
     * update the books and the ladder; any other channel is parsed as a batch of large orders.
     * Errors are caught and printed, so one bad frame does not stop later ones.
     */
    @Override
    public void onMessage(String msg) {
        try {
            String channel = new JsonParser().parse(msg).getAsJsonObject().get("channel").getAsString();
            if (channel.equals("orderBookV2")) {
                Gson gson = new Gson();
                NewWsRealTimeOrderModel message = gson.fromJson(msg, NewWsRealTimeOrderModel.class);
                NewWsRealTimeOrderModel.DataBean data = message.getData();
                // The exchange is the text before the first colon of the params key, e.g.
                // "Binance:BTC:USDT:1" gives "Binance", matching the key format that subscribeAll
                // sends.
                String exchangeName = message.getParams().getKey().substring(0, message.getParams().getKey().indexOf(":"));
                // A snapshot replaces both sides for that exchange and calls buildSeries, which
                // draws the chart once firstLoad is set and every enabled exchange has both sides;
                // its return value is not used here.
                if (!TextUtils.isEmpty(data.getAction()) && data.getAction().equals("snapshot")) {
                    askBook.put(exchangeName, data.getAsks());
                    bidBook.put(exchangeName, data.getBids());

                    buildSeries();

                } else {
                    // Any other action, including an empty one, is treated as an incremental
                    // update merged by price.
                    mergeLevels(exchangeName, data.getAsks(), askBook, "sell");
                    mergeLevels(exchangeName, data.getBids(), bidBook, "buy");
                }

                // Sell rows go first, so the list reads from the highest ask down to the lowest
                // bid. sellRows sizes the sell part and buyRows the buy part, so setting either to
                // zero drops that side.
                List<NewOrderDepthModel> list = new ArrayList<>();
                if (sellRows != 0) {
                    List<NewOrderDepthModel> sellDepths = buildSellDepth(askBook, sellRows);
                    list.addAll(sellDepths);
                }
                if (buyRows != 0) {
                    List<NewOrderDepthModel> buyDepths = buildBuyDepth(bidBook, buyRows);
                    list.addAll(buyDepths);
                }
                // The ladder is replaced on every order-book frame from any exchange, so it always
                // combines all enabled books.
                orderDepthAdapter.setList(list);

            } else {
                // Each item is a trade in the large-order feed.
                NewWsLargeOrderModel messageLarge = new Gson().fromJson(msg, NewWsLargeOrderModel.class);
                List<NewWsLargeOrderModel.DataBean> dataLargeList = messageLarge.getData();
                List<NewWsLargeOrderModel.DataBean> apiLargeList = new ArrayList<>();
                for (int i = 0; i < dataLargeList.size(); i++) {
                    // Trades whose volUsd is under 10000 are dropped.
                    if ((dataLargeList.get(i)).getVolUsd() >= 10000) {
                        apiLargeList.add(dataLargeList.get(i));
                    }
                }
                // Reversed before prepending, so the batch's last item ends up on top. The list
                // then keeps only its first 20 entries, e.g. 18 existing plus 5 new make 23,
                // trimmed to 20.
                Collections.reverse(apiLargeList);
                List<NewWsLargeOrderModel.DataBean> totalLargeList = largeOrderAdapter.getData();
                totalLargeList.addAll(0, apiLargeList);
                if (totalLargeList.size() > 20) {
                    totalLargeList = new ArrayList<>(totalLargeList.subList(0, 20));
                }
                largeOrderAdapter.setList(totalLargeList);
                largeOrderAdapter.notifyDataSetChanged();
            }

            // Reached only when a frame has been handled without error.
            needRefresh = false;
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("msg失败--:").append(e.toString());
        }
    }

    /**
     * Pager visibility entry point. When shown while resumed, it does the same restart as
     * onResume; when hidden, it stops the socket and sets needRefresh so the next subscribeAll
     * reopens it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        try {
            if (isVisibleToUser && resumed) {
                bidBook.clear();
                askBook.clear();
                firstLoad = true;


                if (chartDirty == false) {
                    subscribeAll(symbol);
                    if (null == wsClient) startWebSocket();
                } else {
                    subscribeAll(symbol);
                    if (null == wsClient) startWebSocket();
                    startRefreshLoop();
                    chartDirty = false;
                }

                if (inHomeTab && null != appHelper) {
                    appHelper.trackPage("home_orderbook", false);
                }
            } else {
                if (null != wsClient) {
                    wsClient.stop();
                    needRefresh = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives dialog selections. Both paths clear the books and resubscribe with needRefresh set,
     * so subscribeAll restarts the socket with the new tick or symbol.
     */
    @Override
    public void onOrder(String context, int position, String type) {
        if (type.equals("step")) {
            stepIndex = position;
            tvStep.setText(context);
            // Step strings come from stepOptions, e.g. "50" sets step to 50, which is both the
            // ladder's price increment and the subscription tick.
            step = Integer.parseInt(context);
            needRefresh = true;
            firstLoad = true;
        } else if (type.equals("coin")) {
            symbol = context;
            tvCoinSelect.setText(symbol.replace("-", "/"));
            coinIndex = position;
            // Slices at fixed positions, so the base must be three letters: "ETH/USDT" gives quote
            // "USDT" and base "ETH".
            updateTitles(symbol.substring(4, symbol.length()), symbol.substring(0, 3));
            // Runs after symbol is set, because the spot exchange list depends on it.
            resetExchanges();
            needRefresh = true;
            firstLoad = true;
        }
        bidBook.clear();
        askBook.clear();
        subscribeAll(symbol);
    }

    /**
     * Builds one subscribe request. Order-book requests carry the key and the tick as a string;
     * other channels carry a symbol, with four OKX pairs mapped to swap instrument names.
     */
    private String buildSubscribeJson(final String symbol, final String channel, final int depth, String key) {
        Map itemMap = new HashMap();
        itemMap.put("channel", channel);
        if (channel.equals("orderBookV2")) {
            itemMap.put("key", key);
            itemMap.put("tick", String.valueOf(depth));
        } else if (symbol.equals("OKX_BTCUSDT")) {
            itemMap.put("symbol", "OKX_BTC-USDT-SWAP");
        } else if (symbol.equals("OKX_BTCUSD")) {
            itemMap.put("symbol", "OKX_BTC-USD-SWAP");
        } else if (symbol.equals("OKX_ETHUSD")) {
            itemMap.put("symbol", "OKX_ETH-USD-SWAP");
        } else if (symbol.equals("OKX_ETHUSDT")) {
            itemMap.put("symbol", "OKX_ETH-USDT-SWAP");
        } else {
            itemMap.put("symbol", symbol);
        }


        // Example for channel "order" and symbol "OKX_BTCUSDT":
        // {"method":"subscribe","params":[{"channel":"order","symbol":"OKX_BTC-USDT-SWAP"}]}; the
        // field order follows HashMap iteration.
        Map requestMap = new HashMap();
        requestMap.put("method", "subscribe");
        requestMap.put("params", new Map[]{itemMap});

        return new Gson().toJson(requestMap).toString();
    }

    /**
     * val1 is the quote, with any "-SPOT" removed, and labels the price columns; val2 is the base
     * and labels size and total.
     */
    private void updateTitles(String val1, String val2) {
        String val = val1.replaceAll("-SPOT", "");
        tvPriceTitle2.setText(priceLabel + "(" + val + ")");
        tvPriceTitle1.setText(priceLabel + "(" + val + ")");
        tvSizeTitle1.setText(sizeLabel + "(" + val2 + ")");
        tvTotalTitle1.setText(totalLabel + "(" + val2 + ")");
    }

    /**
     * Refills the shared KlineCache.subscribeMessages with two requests per enabled exchange. For
     * Binance, BTC/USDT, perpetual, step 10, that is an order request for "Binance_BTCUSDT" and an
     * orderBookV2 request with key "Binance:BTC:USDT:1" and tick "10". Four enabled exchanges give
     * eight messages.
     */
    private void subscribeAll(String symbol) {
        try {
            // Cleared first, so the list holds only the current selection.
            KlineCache.subscribeMessages.clear();
            for (int i = 0; i < enabledExchanges.size(); i++) {
                KlineCache.subscribeMessages.add(buildSubscribeJson(enabledExchanges.get(i) + "_" + symbol.replace("/", ""), "order", 0, null));
                KlineCache.subscribeMessages.add(buildSubscribeJson(null, "orderBookV2", step, enabledExchanges.get(i) + ":" + symbol.replace("/", ":") + ":" + marketType));
            }
            // Without needRefresh the list is refilled but the running socket keeps going. With
            // it, the socket is stopped, the large-order list is reset and a new client is
            // started.
            if (needRefresh) {
                if (wsClient != null) {
                    wsClient.stop();
                }
                largeOrderAdapter.setList(null);
                startWebSocket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a dropdown below the settings row with one switch per exchange. Toggling a switch
     * changes which books the ladder and chart use, but sends no new subscriptions.
     */
    private void showExchangePopup(Activity context, LinearLayout llSetting) {

        if (spotSelected) resetExchanges();
        if (context.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_coin_fragment, null);
        final PopupWindow optionPopupWindow = new PopupWindow(contentView,
                llSetting.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int xoff = 0;
        int yoff = 0;


        int[] location = new int[2];

        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        optionPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        optionPopupWindow.setOutsideTouchable(true);
        optionPopupWindow.setFocusable(true);
        llSetting.getLocationOnScreen(location);

        optionPopupWindow.showAsDropDown(llSetting, xoff, yoff);

        RecyclerView optionListView = contentView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        final BaseQuickAdapter optionAdapter = new PopExchangeAdapter();
        MyGridLayoutManager setLayoutManager = new MyGridLayoutManager(context, 1);
        setLayoutManager.setScrollEnabled(false);
        optionListView.setNestedScrollingEnabled(false);
        optionListView.setLayoutManager(setLayoutManager);

        optionListView.setAdapter(optionAdapter);
        // exchangeModels holds one model per exchangeNames entry at the same index, so the
        // adapter's pos indexes both lists.
        optionAdapter.setList(exchangeModels);
        optionAdapter.addChildClickViewIds(R.id.switchID);
        optionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                firstLoad = true;
                Switch switchID = view.findViewById(R.id.switchID);
                // enabledExchanges is rebuilt by iterating a HashMap, so its order may differ from
                // exchangeNames. firstLoad lets the next complete buildSeries redraw with the new
                // series count.
                exchangeEnabled.put(exchangeNames.get(pos), switchID.isChecked());
                enabledExchanges.clear();
                PopExchangeModel model = new PopExchangeModel();
                model.setExchange(exchangeNames.get(pos));
                model.setType(switchID.isChecked());
                exchangeModels.set(pos, model);

                Iterator iterator = exchangeEnabled.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry exchange = (Map.Entry) iterator.next();
                    if ((boolean) exchange.getValue()) {
                        enabledExchanges.add((String) exchange.getKey());
                    }
                }

            }
        });

        optionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                optionPopupWindow.dismiss();
            }
        });


    }

    /**
     * Records whether the home tab shows this page, and tracks a page view only when the page is
     * also resumed and visible in the pager.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        this.inHomeTab = visible;

        try {
            if (visible && resumed && userVisible && null != appHelper) {
                appHelper.trackPage("home_orderbook", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
