package com.fenlezo.androidapp.app.market.fragment;

import android.text.TextUtils;

import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.callback.ListenerHub;
import app.chart.util.ChartTouchListener2;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.fenlezo.androidapp.app.market.model.WsPriceModel;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import app.market.presenter.KlinePresenter;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.TouchListener;
import com.fenlezo.androidapp.base.BaseActivity;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Activity showing the vertical K-line chart. It patches the loaded bars in place from socket
 * pushes, with one channel name per indicator stream.
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {

    private Gson gson = new Gson();

    /**
     * Every kline-style push is compared against this value with equals, and a push for any other
     * interval gets unsubscribed.
     */
    private String interval = "1m";

    /**
     * Compared as a string against the tick echoed in orderBook pushes.
     */
    private String tick = "0.1";

    /**
     * This must be assigned before socket messages arrive, because each branch calls isEmpty on
     * it. Pushes write into the last bar, and sometimes into the second- or third-last bar.
     */
    private List<KlineEntry> klineItems;

    private float lastX, lastY, downX, downY;
    private float aggOiOpen, aggOiHigh, aggLsValue, aggOiClose, kdjD, kdjJ, chartWidth;

    /**
     * These hold the last running totals computed in onMessage.
     */
    private float coinRunningTotal, runningQty;

    private String currentKey;

    /**
     * Used directly for the orderBook unsubscribe, which is built by hand rather than through
     * sendUnsubscribe.
     */
    private SocketClient webSocketClient;

    private float closePrice;

    private int barColorUp, barColorDown;


    /**
     * Each message is parsed twice: once here to read the channel, and again into the model for
     * that branch. Channels not listed below are ignored.
     */
    @Override
    public void onMessage(String message) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = (JsonObject) parser.parse(message);
        String channel = jsonObject.get("channel").getAsString();

        switch (channel) {
            case "kline":
                if (message != null) {
                    onKlineMessage(message);
                }
                break;

            case "aggregated_oi_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    // Only the newest bar is updated. The channel and the current interval must
                    // both match, so pushes left over from a previously selected interval are
                    // unsubscribed.
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_oi_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).S = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).T = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).U = parseFloatSafe((String) bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).V = parseFloatSafe((String) bean.getData().get(4));
                    } else {
                        // This also runs while klineItems is empty. A push that arrives before any
                        // bars are loaded therefore unsubscribes its own channel, using the params
                        // echoed back in the push.
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "oi_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // N0 and R0 both take data[4].
                        klineItems.get(klineItems.size() - 1).N0 = parseFloatSafe((String) bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).P0 = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).O0 = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).Q0 = parseFloatSafe((String) bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).R0 = parseFloatSafe((String) bean.getData().get(4));
                        // These fields keep the latest oi_kline values regardless of which bar
                        // they belong to.
                        lastX = parseFloatSafe((String) bean.getData().get(1));
                        lastY = parseFloatSafe((String) bean.getData().get(2));
                        downX = parseFloatSafe((String) bean.getData().get(3));
                        downY = parseFloatSafe((String) bean.getData().get(4));
                        aggOiClose = parseFloatSafe((String) bean.getData().get(4));
                        try {
                            // Q is data[4] minus data[1]. For example, "105" and "100" give Q = 5,
                            // and aggOiHigh gets the same value.
                            klineItems.get(klineItems.size() - 1).Q = parseFloatSafe((String) bean.getData().get(4)) - parseFloatSafe((String) bean.getData().get(1));
                            aggOiHigh = parseFloatSafe((String) bean.getData().get(4)) - parseFloatSafe((String) bean.getData().get(1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "aggregated_ls_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_ls_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        aggLsValue = parseFloatSafe((String) bean.getData().get(1));
                        // The push's timestamp in data[0] picks either the newest bar or the one
                        // before it. A timestamp matching neither bar leaves the bars untouched,
                        // although aggLsValue has already been updated above.
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).w0 = parseFloatSafe((String) bean.getData().get(1));
                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).w0 = parseFloatSafe((String) bean.getData().get(1));

                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "top_account_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "top_account_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).L0 = parseFloatSafe((String) bean.getData().get(1));
                        kdjJ = parseFloatSafe((String) bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "top_position_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);

                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "top_position_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).M0 = parseFloatSafe((String) bean.getData().get(1));
                        kdjD = parseFloatSafe((String) bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "global_account_kline": {
                // This branch has no try block, so an exception from parsing or indexing leaves
                // onMessage.
                WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                if (!klineItems.isEmpty() && klineItems.size() > 0 && "global_account_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                    klineItems.get(klineItems.size() - 1).v0 = parseFloatSafe((String) bean.getData().get(1));
                    chartWidth = parseFloatSafe((String) bean.getData().get(1));
                } else {
                    sendUnsubscribe(gson.toJson(bean.getParams()));
                }
                break;
            }
            case "fear_greed_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "fear_greed_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).x0 = parseFloatSafe((String) bean.getData().get(1));
                        aggOiOpen = parseFloatSafe((String) bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "net_positions":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("net_positions".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 寻找当前索引
                        int currentIndex = 0;
                        // A timestamp matching the newest bar wins over the one before it. A late
                        // push for the bar that just closed updates that bar instead of the live
                        // one.
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            currentIndex = klineItems.size() - 1;
                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            currentIndex = klineItems.size() - 2;
                        }

                        // 获取前一项的C0, G0, K0
                        float preK1 = klineItems.get(currentIndex - 1).C0;
                        float preH1 = klineItems.get(currentIndex - 1).G0;
                        float preT1 = klineItems.get(currentIndex - 1).K0;

                        // 初始化当前索引的默认值
                        klineItems.get(currentIndex).z0 = preK1;
                        klineItems.get(currentIndex).A0 = preK1;
                        klineItems.get(currentIndex).B0 = preK1;
                        klineItems.get(currentIndex).C0 = preK1;

                        klineItems.get(currentIndex).D0 = preH1;
                        klineItems.get(currentIndex).E0 = preH1;
                        klineItems.get(currentIndex).F0 = preH1;
                        klineItems.get(currentIndex).G0 = preH1;

                        klineItems.get(currentIndex).H0 = preT1;
                        klineItems.get(currentIndex).I0 = preT1;
                        klineItems.get(currentIndex).J0 = preT1;
                        klineItems.get(currentIndex).K0 = preT1;

                        // 提取数据
                        float qty = parseFloatSafe((String) bean.getData().get(1));
                        // The position arrives as a String and is compared with "1" and "2", not
                        // as a number.
                        String position = (String) bean.getData().get(2);

                        // 根据position进行不同的操作
                        switch (position) {
                            case "1":
                                if (qty > 0) {
                                    // A0 only ever rises above preK1 and B0 only ever falls below
                                    // it. For example, with preK1 = 5 and qty = -2, B0 = 3, C0 = 3
                                    // and A0 stays 5.
                                    klineItems.get(currentIndex).A0 = preK1 + qty;
                                } else if (qty < 0) {
                                    klineItems.get(currentIndex).B0 = preK1 + qty;
                                }
                                klineItems.get(currentIndex).C0 = preK1 + qty;
                                break;
                            case "2":
                                if (qty > 0) {
                                    klineItems.get(currentIndex).E0 = preH1 + qty;
                                } else if (qty < 0) {
                                    klineItems.get(currentIndex).F0 = preH1 + qty;
                                }
                                klineItems.get(currentIndex).G0 = preH1 + qty;
                                // The sign flips after G0 is written so that a position "2" push
                                // lowers K0 where a "1" push would raise it. For example, with
                                // preT1 = 10 and qty = 3, "1" gives K0 = 13 and "2" gives K0 = 7.
                                qty = -qty; // 将qty取负数
                                break;
                            default:
                                qty = 0f;
                                break;
                        }

                        // 如果qty > 0，则更新I0，小于0则更新J0
                        if (qty > 0) {
                            klineItems.get(currentIndex).I0 = preT1 + qty;
                        } else if (qty < 0) {
                            klineItems.get(currentIndex).J0 = preT1 + qty;
                        }
                        klineItems.get(currentIndex).K0 = preT1 + qty;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "liq_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("liq_kline".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            // S0 is stored negated and T0 as sent. For example, data[1] = "50"
                            // gives S0 = -50.
                            klineItems.get(klineItems.size() - 1).S0 = -parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).T0 = parseFloatSafe((String) bean.getData().get(2));
                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).S0 = -parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).T0 = parseFloatSafe((String) bean.getData().get(2));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_liq_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_liq_kline".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            // Same layout as liq_kline, with the negated value in U0 and the raw
                            // value in V0.
                            klineItems.get(klineItems.size() - 1).U0 = -parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).V0 = parseFloatSafe((String) bean.getData().get(2));

                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).U0 = -parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).V0 = parseFloatSafe((String) bean.getData().get(2));

                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "fr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "fr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // L and P both take data[4], while M, N and O take data[1] to data[3].
                        klineItems.get(klineItems.size() - 1).L = parseFloatSafe((String) bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).M = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).N = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).O = parseFloatSafe((String) bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).P = parseFloatSafe((String) bean.getData().get(4));

                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pfr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "pfr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).R = parseFloatSafe((String) bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "avg_fr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "avg_fr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // u0 takes data[4], and r0, s0 and t0 take data[1] to data[3].
                        klineItems.get(klineItems.size() - 1).u0 = parseFloatSafe((String) bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).r0 = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).s0 = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).t0 = parseFloatSafe((String) bean.getData().get(3));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_um_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_um_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).n0 = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).o0 = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).p0 = parseFloatSafe((String) bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).q0 = parseFloatSafe((String) bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_cm_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_cm_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).W = parseFloatSafe((String) bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).X = parseFloatSafe((String) bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).Y = parseFloatSafe((String) bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).Z = parseFloatSafe((String) bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_buy_sell_coin":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_buy_sell_coin".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("26") == 0;
                        boolean spotAreaIndicatorIds = getIndexIdByName("31") == 0;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("29") == 0;
                        float qty1 = parseFloatSafe((String) bean.getData().get(1));
                        float qty2 = parseFloatSafe((String) bean.getData().get(2));
                        if (contractAreaIndicatorIds) {
                            // Example: qty1 = 30 and qty2 = 20 give k1 = 50, i1 = 30 and j1 = -20.
                            klineItems.get(klineItems.size() - 1).k1 = qty1 + qty2;
                            // t1, f1 and A1 record which unit, 0 or 1, produced the matching value
                            // on this bar.
                            klineItems.get(klineItems.size() - 1).t1 = 0;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).i1 = qty1;
                            klineItems.get(klineItems.size() - 1).j1 = -qty2;
                            klineItems.get(klineItems.size() - 1).f1 = 0;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                                // The running total is rebuilt from the previous bar's h1 on every
                                // push, so resending the same bar does not double count. For
                                // example, prev h1 = 100, qty1 = 30 and qty2 = 20 give h1 = 110.
                                // This needs at least two bars, and three when the second-last bar
                                // is matched.
                                coinRunningTotal = klineItems.get(klineItems.size() - 2).h1 + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).h1 = (coinRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).h1 = klineItems.get(klineItems.size() - 3).h1 + parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                            }
                            // A1 and barColorUp are set even when neither of the last two bars
                            // matched the timestamp.
                            klineItems.get(klineItems.size() - 1).A1 = 0;
                            barColorUp = 0;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_buy_sell_usd":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_buy_sell_usd".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("26") == 1;
                        boolean spotAreaIndicatorIds = getIndexIdByName("31") == 1;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("29") == 1;
                        float qty1 = parseFloatSafe((String) bean.getData().get(1));
                        float qty2 = parseFloatSafe((String) bean.getData().get(2));
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).k1 = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).t1 = 1;

                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).i1 = qty1;
                            klineItems.get(klineItems.size() - 1).j1 = -qty2;
                            klineItems.get(klineItems.size() - 1).f1 = 1;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                                coinRunningTotal = klineItems.get(klineItems.size() - 2).h1 + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).h1 = (coinRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).h1 = klineItems.get(klineItems.size() - 3).h1 + parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).A1 = 1;
                            barColorUp = 1;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;
            case "aggregated_spot_buy_sell_coin":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_coin".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("27") == 0;
                        boolean spotAreaIndicatorIds = getIndexIdByName("32") == 0;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("30") == 0;
                        float qty1 = parseFloatSafe((String) bean.getData().get(1));
                        float qty2 = parseFloatSafe((String) bean.getData().get(2));
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).l1 = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).C1 = 0;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).n1 = qty1;
                            klineItems.get(klineItems.size() - 1).o1 = -qty2;
                            klineItems.get(klineItems.size() - 1).g1 = 0f;

                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                                // closePrice receives the spot running total m1 here, computed as
                                // previous m1 + qty1 - qty2.
                                closePrice = klineItems.get(klineItems.size() - 2).m1 + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).m1 = (closePrice);
                            } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).m1 = klineItems.get(klineItems.size() - 3).m1 + parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).B1 = 0;
                            barColorDown = 0;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_spot_buy_sell_usd":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_usd".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("27") == 1;
                        boolean spotAreaIndicatorIds = getIndexIdByName("32") == 1;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("30") == 1;
                        float qty1 = parseFloatSafe((String) bean.getData().get(1));
                        float qty2 = parseFloatSafe((String) bean.getData().get(2));
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).l1 = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).C1 = 1;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).n1 = qty1;
                            klineItems.get(klineItems.size() - 1).o1 = -qty2;
                            klineItems.get(klineItems.size() - 1).g1 = 1f;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {

                                closePrice = klineItems.get(klineItems.size() - 2).m1 + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).m1 = (closePrice);
                            } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).m1 = klineItems.get(klineItems.size() - 3).m1 + parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).B1 = 1;
                            barColorDown = 1;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "vol_compare":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "vol_compare".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).d1 = parseFloatSafe((String) bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "buy_sell_number_kline":

                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "buy_sell_number_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).w = parseFloatSafe((String) bean.getData().get(1));
                            // w keeps data[1] as sent, and z stores data[2] negated.
                            klineItems.get(klineItems.size() - 1).z = -parseFloatSafe((String) bean.getData().get(2));
                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).w = parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).z = -parseFloatSafe((String) bean.getData().get(2));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "buy_sell_qty_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "buy_sell_qty_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).e == parseTimestamp((String) bean.getData().get(0))) {
                            // x keeps the raw data[1], while A stores data[2] negated.
                            klineItems.get(klineItems.size() - 1).x = parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).A = -parseFloatSafe((String) bean.getData().get(2));
                            // This running total subtracts data[1] and adds data[2], the reverse
                            // of h1 and m1. For example, prev y0 = 100, data[1] = 30 and data[2] =
                            // 20 give y0 = 90.
                            runningQty = (klineItems.get(klineItems.size() - 2).y0 + parseFloatSafe((String) bean.getData().get(2)) - parseFloatSafe((String) bean.getData().get(1)));
                            klineItems.get(klineItems.size() - 1).y0 = (runningQty);
                        } else if (klineItems.get(klineItems.size() - 2).e == parseTimestamp((String) bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).x = parseFloatSafe((String) bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).A = -parseFloatSafe((String) bean.getData().get(2));
                            runningQty = (klineItems.get(klineItems.size() - 3).y0 + parseFloatSafe((String) bean.getData().get(2)) - parseFloatSafe((String) bean.getData().get(1)));
                            klineItems.get(klineItems.size() - 2).y0 = (klineItems.get(klineItems.size() - 3).y0 + parseFloatSafe((String) bean.getData().get(2)) - parseFloatSafe((String) bean.getData().get(1)));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;
            case "aggregated_contract_hundredth_depth":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_contract_hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        int anyIndicatorIds = getIndexIdByName("34");

                        // A setting of 0 takes data[1] - data[2]; any other value takes data[3] -
                        // data[4]. For example, "8" and "5" in slots 1 and 2 with setting 0 give
                        // v1 = 3.
                        if (anyIndicatorIds == 0) {
                            klineItems.get(klineItems.size() - 1).v1 = parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).v1 = parseFloatSafe((String) bean.getData().get(3)) - parseFloatSafe((String) bean.getData().get(4));
                        }
                        // u1 keeps the setting used, so later readers of v1 know which pair
                        // produced it.
                        klineItems.get(klineItems.size() - 1).u1 = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_spot_hundredth_depth":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_spot_hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        int anyIndicatorIds = getIndexIdByName("35");

                        if (anyIndicatorIds == 0) {
                            // Same rule as the contract depth branch, using indicator "35" and
                            // storing the result in x1 and the setting in w1.
                            klineItems.get(klineItems.size() - 1).x1 = parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).x1 = parseFloatSafe((String) bean.getData().get(3)) - parseFloatSafe((String) bean.getData().get(4));
                        }
                        klineItems.get(klineItems.size() - 1).w1 = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "hundredth_depth":
                try {

                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        int anyIndicatorIds = getIndexIdByName("33");

                        if (anyIndicatorIds == 0) {
                            // Same rule again, using indicator "33" and storing the result in z1
                            // and the setting in y1.
                            klineItems.get(klineItems.size() - 1).z1 = parseFloatSafe((String) bean.getData().get(1)) - parseFloatSafe((String) bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).z1 = parseFloatSafe((String) bean.getData().get(3)) - parseFloatSafe((String) bean.getData().get(4));
                        }
                        klineItems.get(klineItems.size() - 1).y1 = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "orderBook":
                try {
                    WsOrderBookModel bean = gson.fromJson(message, WsOrderBookModel.class);
                    // Ticks are compared as strings, so "0.10" does not match "0.1". On a mismatch
                    // the push is unsubscribed by its own key and tick, and the method returns
                    // before updateOrderBook runs.
                    if (!bean.getParams().getTick().equals(tick)) {
                        String msg = "{\"method\":\"unsubscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + bean.getParams().getKey() + "\",\"tick\":\"" + bean.getParams().getTick() + "\"}}";
                        webSocketClient.send(msg);
                        return;
                    }
                    updateOrderBook(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "symbolTicker": {
                WsPriceModel bean = gson.fromJson(message, WsPriceModel.class);
                // A ticker push without data is ignored.
                if (bean.getData() != null) {
                    WsPriceModel.DataBean data = bean.getData();
                    updateStats(0.0, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(), data.getPriceChangePercent());
                }
                break;
            }

            case "futuresOrder":
                // An empty futuresOrder message is not forwarded. Otherwise the raw text goes out
                // together with currentKey.
                if (!TextUtils.isEmpty(message)) {
                    ListenerHub.notifyPrimaryPair(message, currentKey);
                }
                break;
        }
    }
}
