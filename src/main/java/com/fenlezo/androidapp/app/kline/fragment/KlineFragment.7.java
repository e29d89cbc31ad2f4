package com.fenlezo.androidapp.app.kline.fragment;

import android.text.TextUtils;

import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.fenlezo.androidapp.app.market.model.WsPriceModel;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;
import app.chart.util.ChartTouchListener2;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.TouchListener;

/**
 * Kline chart screen that keeps klineDataList in step with socket pushes. onMessage only edits
 * candles already in klineDataList and never adds or removes one, so every update lands on one of
 * the newest two or three entries.
 */
public class KlineFragment extends BaseFragment<KlinePresenter> implements KlineRefreshCallback, IndicatorPanelCallback,
        PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2,
        TouchListener, BooleanCallback {

    /**
     * Compared by exact string equality with each message's interval. A message for any other
     * interval is unsubscribed rather than applied.
     */
    private String period = "m15";
    /**
     * Compared as a string with each order book message's tick. Only an exact match updates the
     * order book.
     */
    private String tickSize = "0.1";
    private List<KlineEntry> klineDataList;
    private SocketClient socketClient;
    private Gson gson = new Gson();
    private int flagB1;
    private float indicatorP0;
    private float indicatorQ0;
    private int flagA1;
    private float indicatorR0;
    private float candleWidth;
    private float globalAccount;
    private float axisWidth;
    private float fearGreedValue;
    private float topAccountValue;
    private float oiOpen;
    private float closePrice;
    private float lowPrice;
    private float gapWidth;
    private float candleGap;
    private float indicatorN;
    private String selectedTitle;

    // Routes each socket message by its channel and applies the payload to the latest candles;
    // a message that does not match the current channel and interval is passed to sendUnsubscribe.
    @Override
    public void onMessage(String s) {
        JsonParser parser = new JsonParser();
        // Input that is not valid JSON, or not a JSON object, fails here. A message without
        // "channel" fails at getAsString. All of these throw before any case's try, so they leave
        // onMessage as exceptions.
        JsonObject obj = (JsonObject) parser.parse(s);
        String type = obj.get("channel").getAsString();
        switch (type) {
            case "kline":
                if (!TextUtils.isEmpty(s)) {
                    onKlineMessage(s);
                }
                break;
            case "buy_sell_qty_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    // Guard shared by the data channels: the list must be non-empty, and the
                    // message's channel and interval must equal this case and the current period.
                    // Any failure sends the message's params to sendUnsubscribe instead of
                    // applying the data. That includes an empty list, so a stream is unsubscribed
                    // if it arrives before any candles exist. A null klineDataList throws inside
                    // the try and is only printed.
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "buy_sell_qty_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Only the newest or the second newest candle is updated, matched by exact
                        // equality of timestamps. A message for any older candle is ignored
                        // without unsubscribing. The first branch also reads size - 2 and the
                        // second reads size - 3, so they need at least two and three candles. With
                        // fewer, the IndexOutOfBoundsException is caught and the message dropped.
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 1).buyQty = parseFloatSafe((String) model.getData().get(1));
                            // sellQty is stored negated, while the cumulative sum below uses the
                            // raw positive sell value.
                            klineDataList.get(klineDataList.size() - 1).sellQty = -parseFloatSafe((String) model.getData().get(2));
                            // Running total rebuilt from the previous candle: previous
                            // cumulativeQtyDelta + sell (data[2]) - buy (data[1]). With previous
                            // 10, buy 3 and sell 5 the result is 12. Because it starts from the
                            // previous candle rather than this one, a repeated message for the
                            // same candle does not count twice.
                            indicatorP0 = klineDataList.get(klineDataList.size() - 2).cumulativeQtyDelta + parseFloatSafe((String) model.getData().get(2)) - parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).cumulativeQtyDelta = indicatorP0;
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).buyQty = parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).sellQty = -parseFloatSafe((String) model.getData().get(2));
                            indicatorP0 = klineDataList.get(klineDataList.size() - 3).cumulativeQtyDelta + parseFloatSafe((String) model.getData().get(2)) - parseFloatSafe((String) model.getData().get(1));
                            // Same sum as in the newest-candle branch, one candle back.
                            // indicatorP0 holds the last value computed for either candle.
                            klineDataList.get(klineDataList.size() - 2).cumulativeQtyDelta = klineDataList.get(klineDataList.size() - 3).cumulativeQtyDelta + parseFloatSafe((String) model.getData().get(2)) - parseFloatSafe((String) model.getData().get(1));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "fr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "fr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // data[1] to data[4] go to open, high, low and close, and the close
                        // (data[4]) is also the current fundingRate. There is no timestamp check:
                        // the values always go to the newest candle, whatever data[0] holds.
                        klineDataList.get(klineDataList.size() - 1).fundingRate = parseFloatSafe((String) model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).fundingRateOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).fundingRateHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).fundingRateLow = parseFloatSafe((String) model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).fundingRateClose = parseFloatSafe((String) model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "avg_fr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "avg_fr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // The same layout is used here, with data[4] as the current
                        // avgFundingRate, written only to the newest candle.
                        klineDataList.get(klineDataList.size() - 1).avgFundingRate = parseFloatSafe((String) model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateLow = parseFloatSafe((String) model.getData().get(3));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pfr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "pfr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).pfrClose = parseFloatSafe((String) model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_liq_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_liq_kline".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            // Aggregated liquidations follow the same sign rule: long negated,
                            // short positive.
                            klineDataList.get(klineDataList.size() - 1).aggregatedLongLiquidation = -parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).aggregatedShortLiquidation = parseFloatSafe((String) model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).aggregatedLongLiquidation = -parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).aggregatedShortLiquidation = parseFloatSafe((String) model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "aggregated_buy_sell_coin":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_buy_sell_coin".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // Coin and USD messages write the same fields: buySellTotal,
                        // buyVolume/sellVolume and cumulativeNetFlow. Each field is applied here
                        // only when getIntervalValue for its key returns 0, and in the
                        // "aggregated_buy_sell_usd" case only when it returns 1. That setting
                        // therefore decides which unit a field holds, and the matching Unit field
                        // records it. A setting other than 0 or 1 leaves the field untouched by
                        // both cases.
                        if (getIntervalValue("26") == 0) {
                            flag1 = true;
                        }
                        if (getIntervalValue("31") == 0) {
                            flag2 = true;
                        }
                        if (getIntervalValue("29") == 0) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe((String) model.getData().get(1));
                        float b1 = parseFloatSafe((String) model.getData().get(2));
                        if (flag1) {
                            // buySellTotal is buy + sell, e.g. 3 + 5 = 8. sellVolume below is
                            // stored negated (-5), while buyVolume keeps its sign.
                            klineDataList.get(klineDataList.size() - 1).buySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).buySellTotalUnit = 0;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).buyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).sellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).buySellUnit = 0;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                // Cumulative net flow = previous candle's value + buy (a1) - sell
                                // (b1). With previous 10, buy 3 and sell 5 it is 8. It is rebuilt
                                // from the previous candle each time, so a repeated message for
                                // the same candle does not add twice.
                                indicatorQ0 = klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).cumulativeNetFlow = indicatorQ0;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                    // For the second newest candle the sum starts from the third
                                    // newest, so this path needs at least three candles. The
                                    // values parsed again here equal a1 and b1.
                                    klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).cumulativeNetFlow + parseFloatSafe((String) model.getData().get(1)) - parseFloatSafe((String) model.getData().get(2));
                                }
                            }
                            // flagA1 mirrors the unit of the last net flow message, 0 after coin
                            // and 1 after USD. It is set even when neither candle's timestamp
                            // matched.
                            flagA1 = 0;
                            // The unit is always recorded on the newest candle, even when the net
                            // flow went to the second newest.
                            klineDataList.get(klineDataList.size() - 1).netFlowUnit = 0;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_buy_sell_coin":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_coin".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // Spot counterpart of the coin case, using keys "27", "32" and "30" and
                        // the spot fields. It has the same 0-versus-1 split with
                        // "aggregated_spot_buy_sell_usd", and flagB1 mirrors spotNetFlowUnit.
                        if (getIntervalValue("27") == 0) {
                            flag1 = true;
                        }
                        if (getIntervalValue("32") == 0) {
                            flag2 = true;
                        }
                        if (getIntervalValue("30") == 0) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe((String) model.getData().get(1));
                        float b1 = parseFloatSafe((String) model.getData().get(2));
                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotalUnit = 0;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).spotBuyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).spotSellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellUnit = 0;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                indicatorR0 = klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).spotCumulativeNetFlow = indicatorR0;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).spotCumulativeNetFlow + parseFloatSafe((String) model.getData().get(1)) - parseFloatSafe((String) model.getData().get(2));
                                }
                            }
                            flagB1 = 0;
                            klineDataList.get(klineDataList.size() - 1).spotNetFlowUnit = 0;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "aggregated_buy_sell_usd":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_buy_sell_usd".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // USD counterpart of "aggregated_buy_sell_coin". Fields are written only
                        // when the same keys return 1, and the Unit fields and flagA1 become 1.
                        if (getIntervalValue("26") == 1) {
                            flag1 = true;
                        }
                        if (getIntervalValue("31") == 1) {
                            flag2 = true;
                        }
                        if (getIntervalValue("29") == 1) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe((String) model.getData().get(1));
                        float b1 = parseFloatSafe((String) model.getData().get(2));

                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).buySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).buySellTotalUnit = 1;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).buyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).sellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).buySellUnit = 1;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                indicatorQ0 = klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).cumulativeNetFlow = indicatorQ0;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).cumulativeNetFlow + parseFloatSafe((String) model.getData().get(1)) - parseFloatSafe((String) model.getData().get(2));
                                }
                            }
                            flagA1 = 1;
                            klineDataList.get(klineDataList.size() - 1).netFlowUnit = 1;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_buy_sell_usd":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_usd".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // USD counterpart of the spot coin case. Fields are written only when keys
                        // "27", "32" and "30" return 1, and the spot Unit fields and flagB1 become
                        // 1.
                        if (getIntervalValue("27") == 1) {
                            flag1 = true;
                        }
                        if (getIntervalValue("32") == 1) {
                            flag2 = true;
                        }
                        if (getIntervalValue("30") == 1) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe((String) model.getData().get(1));
                        float b1 = parseFloatSafe((String) model.getData().get(2));

                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotalUnit = 1;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).spotBuyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).spotSellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellUnit = 1;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                indicatorR0 = klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).spotCumulativeNetFlow = indicatorR0;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).spotCumulativeNetFlow + parseFloatSafe((String) model.getData().get(1)) - parseFloatSafe((String) model.getData().get(2));
                                }
                            }
                            flagB1 = 1;
                            klineDataList.get(klineDataList.size() - 1).spotNetFlowUnit = 1;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "vol_compare":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "vol_compare".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).volCompare = parseFloatSafe((String) model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "top_position_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "top_position_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Single-value channels like this one write data[1] to the newest candle
                        // only, with no timestamp check.
                        klineDataList.get(klineDataList.size() - 1).topPositionRatio = parseFloatSafe((String) model.getData().get(1));
                        axisWidth = parseFloatSafe((String) model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "top_account_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "top_account_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).topAccountRatio = parseFloatSafe((String) model.getData().get(1));
                        topAccountValue = parseFloatSafe((String) model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "global_account_kline": {
                // Unlike the other data channels, this case has no try/catch. A parse, cast or
                // index error here propagates out of onMessage.
                WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                if (!klineDataList.isEmpty() && klineDataList.size() > 0
                        && "global_account_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                    klineDataList.get(klineDataList.size() - 1).globalAccountRatio = parseFloatSafe((String) model.getData().get(1));
                    globalAccount = parseFloatSafe((String) model.getData().get(1));
                } else {
                    String params = gson.toJson(model.getParams());
                    sendUnsubscribe(params);
                }
                break;
            }
            case "fear_greed_kline":
                try {
                    WsRespondModel model1 = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "fear_greed_kline".equals(model1.getParams().getChannel()) && period.equals(model1.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).fearGreedIndex = parseFloatSafe((String) model1.getData().get(1));
                        fearGreedValue = parseFloatSafe((String) model1.getData().get(1));
                    } else {
                        String params = gson.toJson(model1.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Open interest takes data[1] to data[4] as open, high, low and close on
                        // the newest candle, with no timestamp check. The close (data[4]) is also
                        // written to openInterest.
                        klineDataList.get(klineDataList.size() - 1).openInterest = parseFloatSafe((String) model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).openInterestHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).openInterestOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).openInterestLow = parseFloatSafe((String) model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).openInterestClose = parseFloatSafe((String) model.getData().get(4));
                        oiOpen = parseFloatSafe((String) model.getData().get(1));
                        closePrice = parseFloatSafe((String) model.getData().get(2));

                        gapWidth = parseFloatSafe((String) model.getData().get(3));
                        lowPrice = parseFloatSafe((String) model.getData().get(4));
                        candleGap = parseFloatSafe((String) model.getData().get(4));
                        try {
                            // openInterestChange = close - open, e.g. close 120 and open 100 give
                            // 20, and indicatorN keeps the same value. The inner catch covers only
                            // NumberFormatException, and the fields set above stay written if it
                            // fires.
                            klineDataList.get(klineDataList.size() - 1).openInterestChange = parseFloatSafe((String) model.getData().get(4)) -
                                    parseFloatSafe((String) model.getData().get(1));
                            indicatorN = parseFloatSafe((String) model.getData().get(4)) - parseFloatSafe((String) model.getData().get(1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_um_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_um_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiLow = parseFloatSafe((String) model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiClose = parseFloatSafe((String) model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_cm_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_cm_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiLow = parseFloatSafe((String) model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiClose = parseFloatSafe((String) model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "buy_sell_number_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "buy_sell_number_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            // buyCount keeps its sign and sellCount is stored negated. Only the
                            // newest or second newest candle is matched.
                            klineDataList.get(klineDataList.size() - 1).buyCount = parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).sellCount = -parseFloatSafe((String) model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).buyCount = parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).sellCount = -parseFloatSafe((String) model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "net_positions":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("net_positions".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false && klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        // Picks the candle to update: the newest if its timestamp equals
                        // parseTimeMillis(data[0]), else the second newest if that matches. If
                        // neither matches, a stays 0, get(a - 1) below throws
                        // IndexOutOfBoundsException and the catch drops the message, so messages
                        // for older candles change nothing.
                        int a = 0;
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            a = klineDataList.size() - 1;
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            a = klineDataList.size() - 2;
                        }
                        // Each series of the candle starts from the previous candle's close
                        float firstLatest = klineDataList.get(a - 1).longNetClose;
                        float secondLatest = klineDataList.get(a - 1).shortNetClose;
                        float thirdLatest = klineDataList.get(a - 1).netPositionClose;
                        // All twelve values are reset to the previous candle's closes before the
                        // change is applied. A second message for the same candle therefore
                        // replaces the first one's effect instead of adding to it.
                        klineDataList.get(a).longNetOpen = firstLatest;
                        klineDataList.get(a).longNetHigh = firstLatest;
                        klineDataList.get(a).longNetLow = firstLatest;
                        klineDataList.get(a).longNetClose = firstLatest;
                        klineDataList.get(a).shortNetOpen = secondLatest;
                        klineDataList.get(a).shortNetHigh = secondLatest;
                        klineDataList.get(a).shortNetLow = secondLatest;
                        klineDataList.get(a).shortNetClose = secondLatest;
                        klineDataList.get(a).netPositionOpen = thirdLatest;
                        klineDataList.get(a).netPositionHigh = thirdLatest;
                        klineDataList.get(a).netPositionLow = thirdLatest;
                        klineDataList.get(a).netPositionClose = thirdLatest;
                        // data[1] is the change and data[2] the side. Example with previous closes
                        // long 100, short 40, net 60 and a change of 5. Side "1" gives long high
                        // and close 105, and net high and close 65. Side "2" gives short high and
                        // close 45, and, because the change is negated, net low and close 55. Any
                        // other side sets the change to 0, so every series stays flat at the
                        // previous close.
                        float valueP = parseFloatSafe((String) model.getData().get(1));
                        // The side is matched only as the exact strings "1" and "2". A null side
                        // makes the string switch throw NullPointerException, which the outer
                        // catch swallows.
                        switch ((String) model.getData().get(2)) {
                            case "1":
                                if (valueP > 0) {
                                    klineDataList.get(a).longNetHigh = firstLatest + valueP;
                                } else if (valueP < 0) {
                                    klineDataList.get(a).longNetLow = firstLatest + valueP;
                                }
                                klineDataList.get(a).longNetClose = firstLatest + valueP;
                                break;
                            case "2":
                                if (valueP > 0) {
                                    klineDataList.get(a).shortNetHigh = secondLatest + valueP;
                                } else if (valueP < 0) {
                                    klineDataList.get(a).shortNetLow = secondLatest + valueP;
                                }
                                klineDataList.get(a).shortNetClose = secondLatest + valueP;
                                // The net series moves with long changes and against short
                                // changes, so a short change is negated before it reaches the net
                                // position.
                                valueP = -valueP;
                                break;
                            default:
                                valueP = 0;
                                break;
                        }
                        // High only rises for a positive change and low only falls for a negative
                        // one. A zero change leaves open, high, low and close equal.
                        if (valueP > 0) {
                            klineDataList.get(a).netPositionHigh = thirdLatest + valueP;
                        } else if (valueP < 0) {
                            klineDataList.get(a).netPositionLow = thirdLatest + valueP;
                        }
                        klineDataList.get(a).netPositionClose = thirdLatest + valueP;
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "liq_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("liq_kline".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            // Long liquidations are stored negated and short ones kept positive,
                            // so the two sides carry opposite signs. The same
                            // newest-or-second-newest timestamp rule applies.
                            klineDataList.get(klineDataList.size() - 1).longLiquidation = -parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).shortLiquidation = parseFloatSafe((String) model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).longLiquidation = -parseFloatSafe((String) model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).shortLiquidation = parseFloatSafe((String) model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_oi_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_oi_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiOpen = parseFloatSafe((String) model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiHigh = parseFloatSafe((String) model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiLow = parseFloatSafe((String) model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiClose = parseFloatSafe((String) model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_ls_kline":
                try {
                    WsRespondModel model2 = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_ls_kline".equals(model2.getParams().getChannel()) && period.equals(model2.getParams().getInterval())) {
                        // candleWidth takes data[1] before the timestamp test, so it changes even
                        // when neither candle matches.
                        candleWidth = parseFloatSafe((String) model2.getData().get(1));
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis((String) model2.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 1).aggregatedLongShortRatio = parseFloatSafe((String) model2.getData().get(1));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis((String) model2.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).aggregatedLongShortRatio = parseFloatSafe((String) model2.getData().get(1));
                        }
                    } else {
                        String params = gson.toJson(model2.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "symbolTicker": {
                WsPriceModel model2 = gson.fromJson(s, WsPriceModel.class);
                if (model2.getData() != null) {
                    WsPriceModel.DataBean data = model2.getData();
                    // A ticker without data is ignored. Otherwise only high, low, USD volume and
                    // change percent come from the ticker, and the first argument is always 0.0.
                    updateTickerViews(0.0, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(), data.getPriceChangePercent());
                }
                break;
            }
            case "orderBook":
                try {
                    WsOrderBookModel orderBookModel = gson.fromJson(s, WsOrderBookModel.class);
                    // The order book is applied only when its tick equals tickSize as a string, so
                    // "0.10" and "0.1" differ. Any other tick gets an unsubscribe for that key and
                    // tick, sent directly on socketClient rather than through sendUnsubscribe.
                    if (!orderBookModel.getParams().getTick().equals(tickSize)) {
                        String unsub = "{\"method\":\"unsubscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + orderBookModel.getParams().getKey() + "\",\"tick\":\"" + orderBookModel.getParams().getTick() + "\"}}";
                        socketClient.send(unsub);
                    } else {
                        updateOrderBook(orderBookModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "futuresOrder":
                if (!TextUtils.isEmpty(s)) {
                    // The raw message is passed on together with the current selectedTitle.
                    // Nothing here parses it.
                    ListenerHub.notifySecondaryPair(s, selectedTitle);
                }
                break;
            case "hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Setting "33" picks which pair is subtracted: 0 uses data[1] - data[2],
                        // and any other value uses data[3] - data[4]. For example, 50 and 30 give
                        // 20. The setting is stored in depthMode so the candle records which pair
                        // its depthDelta came from.
                        int min = getIntervalValue("33");
                        if (min == 0) {
                            klineDataList.get(klineDataList.size() - 1).depthDelta = parseFloatSafe((String) data.getData().get(1)) - parseFloatSafe((String) data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).depthDelta = parseFloatSafe((String) data.getData().get(3)) - parseFloatSafe((String) data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).depthMode = min;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_spot_hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Spot depth uses the same rule with setting "35", stored in
                        // spotDepthMode.
                        int min = getIntervalValue("35");
                        if (min == 0) {
                            klineDataList.get(klineDataList.size() - 1).spotDepthDelta = parseFloatSafe((String) data.getData().get(1)) - parseFloatSafe((String) data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).spotDepthDelta = parseFloatSafe((String) data.getData().get(3)) - parseFloatSafe((String) data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).spotDepthMode = min;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_contract_hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_contract_hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Contract depth uses the same rule with setting "34", stored in
                        // contractDepthMode.
                        int min = getIntervalValue("34");
                        if (min == 0) {
                            klineDataList.get(klineDataList.size() - 1).contractDepthDelta = parseFloatSafe((String) data.getData().get(1)) - parseFloatSafe((String) data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).contractDepthDelta = parseFloatSafe((String) data.getData().get(3)) - parseFloatSafe((String) data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).contractDepthMode = min;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
