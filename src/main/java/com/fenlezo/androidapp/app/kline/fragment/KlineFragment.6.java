package com.fenlezo.androidapp.app.kline.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.dialog.KlineIndexDialog;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.github.jalvitra.klinechart.KLineChartView;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.settings.EndpointInfo;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.chart.util.ChartTouchListener2;
import app.util.ClickThrottle;
import app.util.ContractTypeNames;
import app.util.DecimalMath;
import app.util.EventTracker;
import app.util.TouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * K线图
 */

public class KlineFragment extends BaseFragment<KlinePresenter> implements KlineRefreshCallback,
    IndicatorPanelCallback, PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2,
    TouchListener, BooleanCallback {

  /**
   * Views may be absent from the inflated layout, so each is null-checked only where the code does
   * so.
   */
  @BindView(R.id.h_title) @Nullable TextView hTitle;
  @BindView(R.id.tv_title) @Nullable TextView titleTexts;
  @BindView(R.id.tv_title_type) @Nullable TextView tvTitleType;
  @BindView(R.id.rv_time) @Nullable RecyclerView recyclerView;
  @BindView(R.id.iv_ex_logo) @Nullable ImageView ivExLogo;
  @BindView(R.id.cb_collection) @Nullable CheckBox cbCollection;

  private KlineIndexDialog indexDialog = new KlineIndexDialog();//指标
  public static List<String> KLINE_SYMBOLS = new ArrayList<>();//k线图步长列表
  private static int orientation = Configuration.ORIENTATION_PORTRAIT;//屏幕方向
  private KlineTimeAdapter timeAdapter;
  private KLineChartView mainChart;//主图
  private KLineChartView chartView;//k线附图

  private KlineDataAdapter chartAdapter;//数据适配器
  private List<KlineEntry> klineDataList;//K线数据
  Unbinder unbinder;
  private float indicatorValue;
  private String price;
  private String instrumentId = "BTCUSDT";
  private String tickSize = "0.1";//k线图步长
  private String exchange = "Binance";//交易所名称
  private String exLogo;//交易所logo
  private String contractCurrency = "USDT";//交易对类型
  private String coin = "BTC";//交易币种
  private long lastUpdateTime;
  private String symbolKey;
  private Map<String, Integer> indicatorParams;//用于传入有参数的指标
  private String defaultTick = "0.1";
  private int chartType;//图表类型
  private List<EndpointInfo> indicators;//指标列表
  private SocketClient socketClient;//socket
  private String optionalId;
  private boolean chartPending = false;
  private boolean dataReady = false;
  private boolean dataDirty = false;

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows18(List<List<String>> rows) {
    try {
      if (rows.size() <= klineDataList.size()) {
        // findSelectedIndex gives the klineDataList position of the first row; offset plus
        // rows.size() must stay within the list, or the index error is caught below and
        // notifyDataChanged is skipped, leaving earlier rows written but not redrawn.
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          // Row columns 1 to 4 are open, high, low and close; column 4 fills both series18Value
          // and series18Close.
          klineDataList.get(i + selectedIndex).series18Value = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i + selectedIndex).series18Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).series18High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).series18Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).series18Close = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        // With more rows than chart entries only the newest rows are kept and written from index
        // 0; for 500 rows and 300 entries the sublist starts at row 200.
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).series18Value = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).series18Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).series18High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).series18Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).series18Close = parseFloatSafe(rows.get(i).get(4));
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 重新加载指标数据
   *
   * @param isReset 是否重置数据
   */
  public void reloadKlineTimes(boolean isReset) {
    List<Integer> timeList = IndicatorSettingsStore.getSelectedIndicatorIds();
    indicatorParams = IndicatorSettingsStore.getIndicatorParams();
    // 重置缓存
    if (isReset) {
      // Clearing the shared cache makes every selected indicator load again.
      KlineCache.entries.clear();
    }
    // 加载指标数据
    for (int i = 0; i < timeList.size(); i++) {
      // Each selected indicator id is loaded with the same parameter map.
      loadIndicatorData(timeList.get(i), isReset, indicatorParams);
    }
  }

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows19(List<List<String>> rows) {
    try {
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).series19Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).series19High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).series19Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).series19Close = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).series19Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).series19High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).series19Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).series19Close = parseFloatSafe(rows.get(i).get(4));
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 更新指标数据(第二列取负值)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows20(List<List<String>> rows) {
    try {
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).series20Positive = parseFloatSafe(rows.get(i).get(1));
          // The second column is stored negated, while the first keeps its sign.
          klineDataList.get(i + selectedIndex).series20Negative = -parseFloatSafe(rows.get(i).get(2));

        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).series20Positive = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).series20Negative = -parseFloatSafe(rows.get(i).get(2));
        }
      }
      chartAdapter.notifyDataChanged();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 更新持仓量数据
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows21(List<List<String>> rows) {
    try {
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).openInterest = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i + selectedIndex).openInterestOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).openInterestHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).openInterestLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).openInterestClose = parseFloatSafe(rows.get(i).get(4));
          try {
            // Change is close minus open; open 100 and close 112 give 12.
            klineDataList.get(i + selectedIndex).openInterestChange = (parseFloatSafe(rows.get(i).get(4)) - parseFloatSafe(rows.get(i).get(1)));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).openInterest = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).openInterestOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).openInterestHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).openInterestLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).openInterestClose = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).openInterestChange = (parseFloatSafe(rows.get(i).get(4)) - parseFloatSafe(rows.get(i).get(1)));
        }
      }
      chartAdapter.notifyDataChanged();

    } catch (Exception e) {
      e.printStackTrace();
      new StringBuilder().append("持仓量e:").append(e.toString());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Any returning activity marks the data dirty, whatever its request code.
    dataDirty = true;
    try {
      // 666 is the code used by onCbCollection when it opens UserActivity for login.
      if (requestCode == 666) {
        if (IndicatorSettingsStore.isLoggedIn()) {
          cbCollection.setChecked(true);
        } else {
          cbCollection.setChecked(false);
        }
        presenter.loadOptionalList();
      }
      // v0 runs on both charts for every result, before the request-specific handling.
      mainChart.v0();
      chartView.v0();
      if (requestCode == 111) {
        mainChart.k0();
        mainChart.requestLayout();
        chartView.l0();
        chartView.requestLayout();
        updateSubScrollHeight();
      }
      //刷新时间周期列表
      if (requestCode == 234) {
        List<String> stringList = IndicatorSettingsStore.getKlineTimeKeys();

        List<KlineTimeModel> resultList = new ArrayList<>();
        // Labels and keys are paired by index, so both string arrays must have the same length and
        // order; the period list keeps array order, filtered by the stored keys.
        List<String> timeListLang =
            Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
        List<String> timeListLangKey =
            Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
        for (int i = 0; i < timeListLangKey.size(); i++) {
          if (stringList.contains(timeListLangKey.get(i))) {
            KlineTimeModel klineTimeModel = new KlineTimeModel();
            klineTimeModel.setTime(timeListLang.get(i));
            klineTimeModel.setKey(timeListLangKey.get(i));
            // Every period is rebuilt unselected.
            klineTimeModel.setStatus(false);
            resultList.add(klineTimeModel);
          }
        }
        if (timeAdapter != null) {
          timeAdapter.k0(resultList);
        }
        updateTimeLabel();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 自选
   * 添加收藏或者删除收藏
   */
  @Optional
  @OnClick(R.id.cb_collection) public void onCbCollection() {
    // Logged-in users toggle the optional entry directly; otherwise login opens first and the
    // checkbox is set from the login result.
    if (IndicatorSettingsStore.isLoggedIn()) {
      presenter.toggleOptional(coin, optionalId);
    } else {
      startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    try {
      // The static orientation field is used, not newConfig; it is shared by all instances and set
      // by the click handlers, and values other than portrait or landscape are ignored.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        mainChart.setOrientation(orientation);
        chartView.setOrientation(orientation);
      } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        mainChart.setOrientation(orientation);
        chartView.setOrientation(orientation);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // @Nullable fields and @Optional handlers let binding succeed when the layout lacks some of
    // these views.
    unbinder = ButterKnife.bind(this, view);
    return view;

  }

  /**
   * 转为竖屏
   */
  @Optional @OnClick(2131296598) public void onHViewClicked() {
    try {
      // The field is set before the rotation request so onConfigurationChanged reads the new
      // value.
      orientation = Configuration.ORIENTATION_PORTRAIT;//翻转竖屏
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setFullScreen(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 指标弹框
   */
  @Optional @OnClick(R.id.index) public void onIndex() {
    if (ClickThrottle.isRepeatTimed(R.id.index)) return;
    // The list is refilled on each open so the dialog shows the current stored indicators;
    // indicators must be non-null here.
    indicators.clear();
    indicators.addAll(IndicatorSettingsStore.getIndicators());
    indexDialog.showIndexDialog(getActivity(), indicators, chartType, "fragment");
    EventTracker tracker = eventTracker;
    if (tracker != null) tracker.trackPage("chart_indic", false);
  }

  /**
   * 预警
   */
  @Optional @OnClick(R.id.iv_allred) public void onIvAllred() {
    if (ClickThrottle.isRepeatTimed(R.id.iv_allred)) return;
    startActivity(new Intent(getActivity(), NewAlarmActivity.class));
  }

  /**
   * 搜索交易对
   */
  @Optional @OnClick(R.id.iv_search) public void onIvSearch() {
    openSearch(R.id.iv_search);
  }

  /**
   * 更多
   */
  @Optional @OnClick(R.id.more) public void onMore() {
    if (ClickThrottle.isRepeatTimed(R.id.more)) return;
    List<KlineTimeModel> timeModels = buildTimeList();
    showTimePopup(getActivity(), recyclerView, timeModels);
  }

  @Override public void onPause() {
    super.onPause();
    // dataDirty is only set when a socket existed and was stopped.
    dataReady = false;
    try {
      if (socketClient != null) {
        socketClient.stop();
        dataDirty = true;
      }
      // A failure in stop or save is caught so onPause still completes.
      IndicatorSettingsStore.saveMainChartState(mainChart.g);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // dataReady is set first, so the tracking check depends only on chartPending.
    dataReady = true;
    applyChartSettings(chartPending);
    try {
      if (chartPending && dataReady) {
        EventTracker tracker = eventTracker;
        if (tracker != null) tracker.trackPage("chart", false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 转为横屏
   */
  @Optional @OnClick(2131296661) public void onViewClicked() {
    try {
      // The field is set before the rotation request so onConfigurationChanged reads the new
      // value.
      orientation = Configuration.ORIENTATION_LANDSCAPE;//翻转横屏
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   //切换横屏
      setFullScreen(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Optional @OnClick(2131296862) public void ontvTitle() {
    openSearch(R.id.tv_title);
  }

  /**
   * 搜索币对
   */
  @Optional @OnClick(R.id.h_title) public void onh_title() {
    openSearch(R.id.h_title);
  }

  /**
   * 更新 26、31、29 号指标数据, 29 号指标另算累计值
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows22(List<List<String>> rows) {
    try {
      // Only indicators whose status is 0 are written; the others keep their previous values in
      // klineDataList.
      boolean sumEnabled = getIndicatorStatus("26") == 0;
      boolean splitEnabled = getIndicatorStatus("31") == 0;
      boolean cumulativeEnabled = getIndicatorStatus("29") == 0;
      float total = 0.0F;
      if (rows.size() <= klineDataList.size()) {
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          float firstValue = parseFloatSafe(rows.get(i).get(1));
          float secondValue = parseFloatSafe(rows.get(i).get(2));
          if (sumEnabled) {
            klineDataList.get(i + selectedIndex).indicator26Sum = firstValue + secondValue;
            klineDataList.get(i + selectedIndex).indicator26Flag = 0;
          }
          if (splitEnabled) {
            klineDataList.get(i + selectedIndex).indicator31Positive = firstValue;
            klineDataList.get(i + selectedIndex).indicator31Negative = -secondValue;
            klineDataList.get(i + selectedIndex).indicator31Flag = 0;
          }
          if (cumulativeEnabled) {
            klineDataList.get(i).indicator29Primary = firstValue;
            klineDataList.get(i).indicator29Secondary = secondValue;
          }
        }
        if (cumulativeEnabled) {
          // 从头累计整个列表
          for (int i = 0; i < klineDataList.size(); i++) {
            // indicator29Cumulative at each index is the running total of netValue over entries 0
            // through that index, recomputed from the start of the whole list so earlier entries
            // stay consistent after a partial update.
            total += DecimalMath.netValue(klineDataList.get(i).indicator29Primary, klineDataList.get(i).indicator29Secondary);
            klineDataList.get(i).indicator29Cumulative = total;
            klineDataList.get(i).indicator29Flag = 0;
          }
        }
      } else {
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          float firstValue = parseFloatSafe(rows.get(i).get(1));
          float secondValue = parseFloatSafe(rows.get(i).get(2));
          if (sumEnabled) {
            klineDataList.get(i).indicator26Sum = firstValue + secondValue;
            klineDataList.get(i).indicator26Flag = 0;
          }
          if (splitEnabled) {
            klineDataList.get(i).indicator31Positive = firstValue;
            klineDataList.get(i).indicator31Negative = -secondValue;
            klineDataList.get(i).indicator31Flag = 0;
          }
          if (cumulativeEnabled) {
            klineDataList.get(i).indicator29Primary = firstValue;
            klineDataList.get(i).indicator29Secondary = secondValue;
            // In this branch the running total only covers the rows written in this call, starting
            // again from zero at index 0.
            total += DecimalMath.netValue(klineDataList.get(i).indicator29Primary, klineDataList.get(i).indicator29Secondary);
            klineDataList.get(i).indicator29Cumulative = total;
            klineDataList.get(i).indicator29Flag = 0;
          }
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows23(List<List<String>> rows) {
    try {
      if (rows.size() <= klineDataList.size()) {
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).series23Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).series23High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).series23Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).series23Close = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).series23Open = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).series23High = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).series23Low = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).series23Close = parseFloatSafe(rows.get(i).get(4));
        }

      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();

    }
  }


  /**
   * 币对刷新
   */
  @Override public void onKlineRefresh(KlineRequestModel klineRequestModel) {
    try {
      coin = klineRequestModel.getCoin();
      price = klineRequestModel.getPrice() + "";
      instrumentId = klineRequestModel.getInstrumentId();
      exchange = klineRequestModel.getExName();
      optionalId = klineRequestModel.getOptionalID();//自选ID
      contractCurrency = klineRequestModel.getContractValCurrency();//币对类型
      // For example "Binance_BTCUSDT".
      symbolKey = exchange + "_" + instrumentId;
      // The first tick becomes both current and default; an empty tick list throws here, after the
      // earlier fields were already replaced, and leaves the views unchanged.
      tickSize = klineRequestModel.getTicks().get(0);//k线图步长
      defaultTick = tickSize;
      exLogo = klineRequestModel.getLogo();
      // Static, so every instance of this fragment sees the latest step list.
      KLINE_SYMBOLS = klineRequestModel.getTicks();//k线图步长
      ListenerHub.notifyTabSelected(tickSize, 0);
      // For example "Binance BTCUSDT".
      String newTitle = exchange + " " + coin + contractCurrency;
      titleTexts.setText(newTitle);
      hTitle.setText(newTitle);
      Picasso.with(context).load(exLogo).into(ivExLogo);
      updatePriceText(price);

      // Sent only after all symbol fields above are updated.
      sendKlineModel();
      mainChart.setStep(KLINE_SYMBOLS);

      if (IndicatorSettingsStore.isLoggedIn()) {
        presenter.loadOptionalList();
        // Checkbox state is only refreshed when logged in.
        updateCollectionState(instrumentId);
      }
      String type = klineRequestModel.getType();
      tvTitleType.setText(ContractTypeNames.contractTypeLabel(getActivity(), type));
      ListenerHub.updateOrderBookAsk(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
