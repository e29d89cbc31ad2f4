/*
 * Keeps one static listener slot per event kind and passes each notify or update call straight to
 * whatever listener that slot holds. A setter overwrites its slot, so each event has at most one
 * receiver and the most recent registration wins; earlier listeners stop hearing from it. Most
 * forwarding methods read the slot without a null check, so the matching setter must run first or
 * the call throws NullPointerException, while notifyTabSelected and notifyItemSelected skip
 * quietly when empty. Several slots serve more than one method: panelListener takes six updates,
 * klineDataListener four, and tradeListener, formListener, userListener and transactionListener
 * two each. The slots are shared by all code that uses the class.
 */
package app.callback;

import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.UserModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;

import java.util.List;

/**
 * Static registry that forwards events to the currently registered listeners.
 */
public class ListenerHub {
    /**
     * Every slot starts as null and holds at most one listener; passing null to a setter empties
     * it again.
     */
    private static ToggleCallback toggleListener;
    private static SwitchCallback switchListener;
    private static SecondaryPairCallback secondaryPairListener;
    private static PrimaryPairCallback primaryPairListener;
    private static FormCallback formListener;
    private static PairCallback pairListener;
    private static FundRateCallback fundRateListener;
    private static KlineOptionalView settingsListener;
    private static ConfirmCallback confirmListener;
    private static FlagCallback flagListener;
    private static NoticeCallback noticeListener;
    private static UserCallback userListener;
    private static PageCallback pageListener;
    private static CountCallback countListener;
    private static TransactionCallback transactionListener;
    private static DimensionCallback dimensionListener;
    private static RefreshFlagCallback refreshFlagListener;
    private static SearchCallback searchListener;
    /**
     * The only slot that can be emptied conditionally, through clearQueryListener.
     */
    private static QueryCallback queryListener;
    /**
     * Read by both refreshTrades and notifyTradeAction, while the similar three-argument
     * notifyOrder goes to orderListener instead.
     */
    private static TradeCallback tradeListener;
    private static ExpandCallback expandListener;
    private static CandleVisibilityCallback candleVisibilityListener;
    private static ThemeView marketListener;
    private static FavoriteCallback favoriteListener;
    private static ItemSelectCallback itemSelectListener;
    private static IntervalCallback intervalListener;
    private static TabSelectCallback tabSelectListener;
    private static PeriodCallback periodListener;
    private static IndexJumpCallback indexJumpListener;
    /**
     * klineIndicatorListener and indicatorPanelListener take the same four indicator arguments but
     * are separate slots, each fed only by its own notify, show and hide methods.
     */
    private static KlineIndicatorCallback klineIndicatorListener;
    private static IndicatorPanelCallback indicatorPanelListener;
    private static OptionToggleCallback optionToggleListener;
    private static SymbolCallback symbolListener;
    /**
     * One PanelCallback here gets all six panel updates, including notifyPageIndex; pageListener
     * is a different slot.
     */
    private static PanelCallback panelListener;
    private static ItemListCallback itemListListener;
    private static VisibilityCallback visibilityListener;
    private static BooleanCallback booleanListener;
    private static KlineDataCallback klineDataListener;
    private static OrderBookAskCallback orderBookAskListener;
    private static KlineRefreshCallback klineRefreshListener;
    private static TickerCallback tickerListener;
    private static TitleCallback titleListener;
    private static AlertCallback alertListener;
    private static ChartDataListener dataListener;
    private static PairUpdateCallback pairUpdateListener;
    private static SymbolListCallback symbolListListener;
    private static QuantityCallback quantityListener;
    private static OrderBookBidCallback orderBookBidListener;
    private static ChartRequestCallback chartRequestListener;
    private static KlineRequestCallback klineRequestListener;
    private static OrderCallback orderListener;
    private static ScopedRequestCallback scopedRequestListener;

    public static void setFlagListener(FlagCallback listener) {
        flagListener = listener;
    }

    /**
     * Calls two slots in order, flagListener.onFlagChanged then userListener.onSettingsReset; both
     * must be set, and a missing flag listener throws before the settings reset runs.
     */
    public static void resetUserSettings(boolean flag) {
        flagListener.onFlagChanged(flag);
        userListener.onSettingsReset();
    }

    public static void setUserListener(UserCallback listener) {
        userListener = listener;
    }

    /**
     * Uses the same userListener as resetUserSettings but never touches the flag slot.
     */
    public static void updateUser(UserModel userModel) {
        userListener.onUserUpdated(userModel);
    }

    public static void setOptionToggleListener(OptionToggleCallback listener) {
        optionToggleListener = listener;
    }

    public static void notifyOptionToggle(boolean status) {
        optionToggleListener.onOptionToggle(status);
    }

    public static void setKlineDataListener(KlineDataCallback listener) {
        klineDataListener = listener;
    }

    /**
     * Carries no data; the three update methods after it send lists to the same klineDataListener.
     */
    public static void resetKlineData() {
        klineDataListener.onKlineReset();
    }

    public static void updateCoinTickers(List<KlineCoinTickersModel> items) {
        klineDataListener.onCoinTickers(items);
    }

    public static void updateWindowPrices(List<WindowPriceModel> items) {
        klineDataListener.onWindowPrices(items);
    }

    /**
     * Same list type as updatePopLongsShort, but this one reaches klineDataListener.onPopLongShort
     * while the other reaches panelListener, so each receiver sees only its own call.
     */
    public static void updateKlinePopLongs(List<PopLongsShortModel> items) {
        klineDataListener.onPopLongShort(items);
    }

    public static void setCandleVisibilityListener(CandleVisibilityCallback listener) {
        candleVisibilityListener = listener;
    }

    public static void notifyCandleVisibility(boolean isVisible) {
        candleVisibilityListener.onCandleVisibility(isVisible);
    }

    public static void setConfirmListener(ConfirmCallback listener) {
        confirmListener = listener;
    }

    /**
     * The primitive argument is boxed for onConfirm's Boolean parameter, so the listener never
     * gets null from here; notifyRefreshFlag, notifyFavorite, notifyAlert and
     * notifyTransactionFlag box the same way.
     */
    public static void notifyConfirm(boolean isConfirmed) {
        confirmListener.onConfirm(isConfirmed);
    }

    public static void setRefreshFlagListener(RefreshFlagCallback listener) {
        refreshFlagListener = listener;
    }

    public static void notifyRefreshFlag(boolean flag) {
        refreshFlagListener.onRefreshFlag(flag);
    }

    public static void setFavoriteListener(FavoriteCallback listener) {
        favoriteListener = listener;
    }

    public static void notifyFavorite(boolean isFavorite) {
        favoriteListener.onFavoriteChanged(isFavorite);
    }

    public static void setSecondaryPairListener(SecondaryPairCallback listener) {
        secondaryPairListener = listener;
    }

    /**
     * Same two strings as notifyPrimaryPair and notifyPairValue; which method is called decides
     * which of the three slots receives them.
     */
    public static void notifySecondaryPair(String requestKey, String symbol) {
        secondaryPairListener.onSecondaryPair(requestKey, symbol);
    }

    public static void setPrimaryPairListener(PrimaryPairCallback listener) {
        primaryPairListener = listener;
    }

    public static void notifyPrimaryPair(String requestKey, String symbol) {
        primaryPairListener.onPrimaryPair(requestKey, symbol);
    }

    public static void setNoticeListener(NoticeCallback listener) {
        noticeListener = listener;
    }

    public static void notifyNotice(String message) {
        noticeListener.onNotice(message);
    }

    public static void setFundRateCallback(FundRateCallback listener) {
        fundRateListener = listener;
    }

    public static void notifyFundRate(FundRateChartModel model) {
        fundRateListener.onFundRateChart(model);
    }

    public static void setTickerListener(TickerCallback listener) {
        tickerListener = listener;
    }

    public static void setKlineRequestListener(KlineRequestCallback listener) {
        klineRequestListener = listener;
    }

    /**
     * Takes the same model type as notifyKlineRefresh, but request and refresh are separate slots,
     * so a model sent here reaches only the KlineRequestCallback.
     */
    public static void notifyKlineRequest(KlineRequestModel model) {
        klineRequestListener.onKlineRequest(model);
    }

    public static void setKlineRefreshListener(KlineRefreshCallback listener) {
        klineRefreshListener = listener;
    }

    public static void notifyKlineRefresh(KlineRequestModel model) {
        klineRefreshListener.onKlineRefresh(model);
    }

    /**
     * Bids and asks go to separate slots, so a bid list never reaches the ask listener and an ask
     * list never reaches the bid listener.
     */
    public static void updateOrderBookBid(List<BaseOrderBookModel> items) {
        orderBookBidListener.onOrderBookBid(items);
    }

    public static void setOrderBookBidListener(OrderBookBidCallback listener) {
        orderBookBidListener = listener;
    }

    public static void updateOrderBookAsk(List<BaseOrderBookModel> items) {
        orderBookAskListener.onOrderBookAsk(items);
    }

    public static void setOrderBookAskListener(OrderBookAskCallback listener) {
        orderBookAskListener = listener;
    }

    public static void setSettingsListener(KlineOptionalView listener) {
        settingsListener = listener;
    }

    public static void setMarketListener(ThemeView listener) {
        marketListener = listener;
    }

    public static void setIntervalListener(IntervalCallback listener) {
        intervalListener = listener;
    }

    /**
     * The period argument becomes onIntervalChanged's interval; notifyPeriodChanged takes the same
     * pair of values but goes to the separate period slot.
     */
    public static void notifyIntervalChanged(String period, int position) {
        intervalListener.onIntervalChanged(period, position);
    }

    public static void setPeriodListener(PeriodCallback listener) {
        periodListener = listener;
    }

    public static void notifyPeriodChanged(String period, int position) {
        periodListener.onPeriodChanged(period, position);
    }

    public static void setTabSelectListener(TabSelectCallback listener) {
        tabSelectListener = listener;
    }

    /**
     * With no listener registered the event is dropped instead of throwing; notifyItemSelected
     * below does the same.
     */
    public static void notifyTabSelected(String tabId, int position) {
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(tabId, position);
        }
    }

    public static void setItemSelectListener(ItemSelectCallback listener) {
        itemSelectListener = listener;
    }

    public static void notifyItemSelected(String itemId, int position) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(itemId, position);
        }
    }

    /**
     * First of the panelListener updates; none of them checks for null, so setPanelListener must
     * run before any of them.
     */
    public static void updateExpandedState(boolean expanded) {
        panelListener.onExpandedChanged(expanded);
    }

    public static void updatePanelEnabled(boolean enabled) {
        panelListener.onEnabledChanged(enabled);
    }

    public static void updatePanelLoading(boolean loading) {
        panelListener.onLoadingState(loading);
    }

    /**
     * Goes to onSelectionIndex; notifyPageIndex also sends an int index to the same listener, but
     * through onPanelIndex.
     */
    public static void updateSelectionIndex(int index) {
        panelListener.onSelectionIndex(index);
    }

    public static void updatePopLongsShort(List<PopLongsShortModel> items) {
        panelListener.onPopLongShortList(items);
    }

    public static void setPageListener(PageCallback listener) {
        pageListener = listener;
    }

    /**
     * Reaches pageListener, not panelListener, even though notifyPageIndex below has a similar
     * name.
     */
    public static void notifyPageChanged(int position) {
        pageListener.onPageChanged(position);
    }

    public static void setPanelListener(PanelCallback listener) {
        panelListener = listener;
    }

    /**
     * Despite the name, this calls panelListener.onPanelIndex, so the PageCallback never sees it.
     */
    public static void notifyPageIndex(int index) {
        panelListener.onPanelIndex(index);
    }

    public static void setVisibilityListener(VisibilityCallback listener) {
        visibilityListener = listener;
    }

    public static void notifyVisibility(boolean visible) {
        visibilityListener.onVisibilityChanged(visible);
    }

    public static void setToggleListener(ToggleCallback listener) {
        toggleListener = listener;
    }

    /**
     * Toggle, switch, expand, visibility, option toggle and candle visibility each carry one
     * boolean to a separate slot, so firing one never reaches the others.
     */
    public static void notifyToggle(boolean isOpen) {
        toggleListener.onToggle(isOpen);
    }

    public static void setSwitchListener(SwitchCallback listener) {
        switchListener = listener;
    }

    public static void notifySwitch(boolean switchOn) {
        switchListener.onSwitchChanged(switchOn);
    }

    public static void setExpandListener(ExpandCallback listener) {
        expandListener = listener;
    }

    public static void notifyExpand(boolean isExpanded) {
        expandListener.onExpand(isExpanded);
    }

    public static void setIndexJumpListener(IndexJumpCallback listener) {
        indexJumpListener = listener;
    }

    public static void jumpToIndex(int index) {
        indexJumpListener.onIndexChanged(index);
    }

    public static void setKlineIndicatorListener(KlineIndicatorCallback listener) {
        klineIndicatorListener = listener;
    }

    public static void setIndicatorPanelListener(IndicatorPanelCallback listener) {
        indicatorPanelListener = listener;
    }

    /**
     * Forwards the two adapters and both flags unchanged; notifyIndicatorsChanged sends the same
     * four values to indicatorPanelListener, so a caller wanting both receivers must call both
     * methods.
     */
    public static void notifyKlineIndicators(IndicatorMianAdapters mainAdapter,
                                             KlineIndicAdapters klineAdapter,
                                             boolean isMa, boolean isInd) {
        klineIndicatorListener.onKlineIndicators(mainAdapter, klineAdapter, isMa, isInd);
    }

    public static void showKlinePanel() {
        klineIndicatorListener.showKlinePanel();
    }

    /**
     * Makes one call, hideKlinePanel, on the K-line indicator listener; the indicator panel slot
     * is untouched.
     */
    public static void hideKlinePanelAll() {
        klineIndicatorListener.hideKlinePanel();
    }

    public static void notifyIndicatorsChanged(IndicatorMianAdapters mainAdapter,
                                               KlineIndicAdapters klineAdapter,
                                               boolean isMa, boolean isInd) {
        indicatorPanelListener.onIndicatorsChanged(mainAdapter, klineAdapter, isMa, isInd);
    }

    /**
     * Show and hide here go to indicatorPanelListener, not to the K-line indicator slot used by
     * showKlinePanel.
     */
    public static void showIndicatorPanel() {
        indicatorPanelListener.showPanel();
    }

    public static void hideIndicatorPanel() {
        indicatorPanelListener.hidePanel();
    }

    public static void setSymbolListener(SymbolCallback listener) {
        symbolListener = listener;
    }

    public static void notifySymbol(String symbol) {
        symbolListener.onSymbolSelected(symbol);
    }

    public static void setItemListListener(ItemListCallback listener) {
        itemListListener = listener;
    }

    /**
     * requestKey arrives as the listener's type argument; notifyItemAt uses the same slot and key
     * with an index instead of a list.
     */
    public static void notifyItemList(String requestKey, List<String> symbols) {
        itemListListener.onItemList(requestKey, symbols);
    }

    public static void notifyItemAt(String requestKey, int index) {
        itemListListener.onItemAt(requestKey, index);
    }

    public static void setBooleanListener(BooleanCallback listener) {
        booleanListener = listener;
    }

    /**
     * The parameter is a boxed Boolean, unlike the other boolean notifiers, so a null passed here
     * reaches onBooleanChanged as null.
     */
    public static void notifyBoolean(Boolean isVisible) {
        booleanListener.onBooleanChanged(isVisible);
    }

    public static void setFormListener(FormCallback listener) {
        formListener = listener;
    }

    /**
     * Arguments bind by position, not name: name, platform, secret and save arrive as exchange,
     * key, sec and isLocal.
     */
    public static void notifyFormSubmit(String name, String platform, String secret, boolean save) {
        formListener.onFormSubmit(name, platform, secret, save);
    }

    public static void updateFormEnabled(boolean isEnabled) {
        formListener.onFormEnabled(isEnabled);
    }

    public static void setDataListener(ChartDataListener dataListener) {
        // The class-qualified assignment is needed because the parameter shadows the static field;
        // a bare assignment would only set the parameter.
        ListenerHub.dataListener = dataListener;
    }

    public static void setPairListener(PairCallback listener) {
        pairListener = listener;
    }

    /**
     * requestKey and symbol arrive as the listener's first and second arguments.
     */
    public static void notifyPairValue(String requestKey, String symbol) {
        pairListener.onPairValue(requestKey, symbol);
    }

    public static void setTransactionListener(TransactionCallback transactionListener) {
        ListenerHub.transactionListener = transactionListener;
    }

    /**
     * selected arrives as onTransactionSelected's enabled argument; notifyTransactionFlag below
     * shares this slot.
     */
    public static void notifyTransactionSelected(TransactionModel.ListBean bean, boolean selected) {
        transactionListener.onTransactionSelected(bean, selected);
    }

    public static void notifyTransactionFlag(boolean flag) {
        transactionListener.onTransactionFlag(flag);
    }

    public static void setDimensionListener(DimensionCallback listener) {
        dimensionListener = listener;
    }

    /**
     * The value and the position reach the listener in that order.
     */
    public static void notifyDimension(int value, int position) {
        dimensionListener.onDimensionChanged(value, position);
    }

    public static void setSearchListener(SearchCallback searchListener) {
        ListenerHub.searchListener = searchListener;
    }

    public static void notifySearch(String keyword) {
        searchListener.onSearch(keyword);
    }

    public static void setQueryListener(QueryCallback listener) {
        queryListener = listener;
    }

    /** Clears the query slot only if it still holds this listener. */
    public static void clearQueryListener(QueryCallback listener) {
        // Reference comparison: if A registers, then B registers, then A clears, the slot still
        // holds B and A's call does nothing.
        if (queryListener == listener) {
            queryListener = null;
        }
    }

    public static void notifyQuery(String keyword) {
        // No null check, so a call after the slot was cleared and before another setQueryListener
        // throws.
        queryListener.onQuery(keyword);
    }

    public static void setTradeListener(TradeCallback listener) {
        tradeListener = listener;
    }

    public static void refreshTrades() {
        // Carries no arguments; it shares tradeListener with notifyTradeAction further down.
        tradeListener.onTradeRefresh();
    }

    public static void setTitleListener(TitleCallback titleListener) {
        ListenerHub.titleListener = titleListener;
    }

    public static void notifyTitle(String title) {
        titleListener.onTitleChanged(title);
    }

    public static void setAlertListener(AlertCallback alertListener) {
        ListenerHub.alertListener = alertListener;
    }

    public static void notifyAlert(boolean isAlert) {
        alertListener.onAlertChanged(isAlert);
    }

    public static void setCountListener(CountCallback countListener) {
        ListenerHub.countListener = countListener;
    }

    public static void notifyCount(int count) {
        countListener.onCountChanged(count);
    }

    public static void setQuantityListener(QuantityCallback listener) {
        quantityListener = listener;
    }

    /**
     * The quantity travels as an unparsed string together with its position.
     */
    public static void notifyQuantity(String quantity, int position) {
        quantityListener.onQuantityChanged(quantity, position);
    }

    public static void setPairUpdateCallback(PairUpdateCallback listener) {
        pairUpdateListener = listener;
    }

    public static void notifyPairUpdate(String symbol, String pairPrice) {
        pairUpdateListener.onPairUpdated(symbol, pairPrice);
    }

    public static void setChartRequestListener(ChartRequestCallback chartRequestListener) {
        ListenerHub.chartRequestListener = chartRequestListener;
    }

    /**
     * The period argument becomes onRangeRequest's position; both times are forwarded as strings
     * without parsing or ordering checks.
     */
    public static void notifyRangeRequest(String startTime, String endTime, int period) {
        chartRequestListener.onRangeRequest(startTime, endTime, period);
    }

    /**
     * Same listener as notifyRangeRequest, but sends a symbol list with only a start time and no
     * end time.
     */
    public static void notifyListRange(List<String> symbols, String startTime, int period) {
        chartRequestListener.onListRangeRequest(symbols, startTime, period);
    }

    public static void setSymbolListListener(SymbolListCallback symbolListListener) {
        ListenerHub.symbolListListener = symbolListListener;
    }

    /**
     * symbol arrives as the listener's type argument, followed by the list.
     */
    public static void notifySymbolList(String symbol, List<String> symbolsList) {
        symbolListListener.onSymbolList(symbol, symbolsList);
    }

    /**
     * Same three arguments as notifyTradeAction, but routed to orderListener rather than
     * tradeListener.
     */
    public static void notifyOrder(String name, int type, String symbol) {
        orderListener.onOrder(name, type, symbol);
    }

    public static void setOrderListener(OrderCallback listener) {
        orderListener = listener;
    }

    /**
     * Arguments bind by position: name becomes the listener's type and type becomes its position,
     * with symbol last.
     */
    public static void notifyTradeAction(String name, int type, String symbol) {
        tradeListener.onTradeAction(name, type, symbol);
    }

    public static void setScopedRequestListener(ScopedRequestCallback listener) {
        scopedRequestListener = listener;
    }

    /**
     * requestKey arrives as onScopedRequest's type, followed by symbol and position.
     */
    public static void notifyScopedRequest(String requestKey, String symbol, int position) {
        scopedRequestListener.onScopedRequest(requestKey, symbol, position);
    }
}
