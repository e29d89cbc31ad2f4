/*
 * Shows a tracker screen for either Bitcoin or Ether ETFs, chosen by the "type" intent extra, as a
 * table whose fixed left column and scrollable right column are two RecyclerViews over the same
 * list. A one-row header RecyclerView holds the localized column titles. initViews picks colours,
 * caches the titles in loadStrings and builds the lists in initAdapters, then asks EtfPresenter to
 * load data. The presenter hands the rows back through setEtfList, which fills both lists and the
 * volume and market-cap totals. Paired scroll listeners keep the two columns vertically aligned,
 * and pull-to-refresh reloads the same list.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.market.adapter.EtfCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfTopAdapter;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfTopModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.market.listener.EtfListView;

import app.market.presenter.EtfPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.NumberAbbreviator;

public class EtfOtherActivity extends BaseActivity<EtfPresenter> implements EtfListView {
    @BindView(R.id.titlefl)
    FrameLayout titlefl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_close)
    TextView tv_close;


    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_UpdateTime)
    TextView tv_UpdateTime;
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_Vol)
    TextView tv_Vol;
    @BindView(R.id.tv_MarketCap)
    TextView tv_MarketCap;

    /**
     * Both adapters get the same list in setEtfList, so row i on the left and row i on the right
     * describe the same ETF.
     */
    private EtfCoinAdapter leftAdapter;
    private EtfRightAdapter rightAdapter;
    private String nameTitle;
    private String priceTitle;
    private String priceChangeTitle;
    private String volTitle;
    private String volumeTitle;
    private String marketCapTitle;

    private String dividerColor;
    /**
     * Defaults to true but is always overwritten in initViews before initAdapters reads it.
     */
    private boolean isBtc = true;
    /**
     * Adapter position of the first visible left-column row, refreshed whenever the right list
     * scrolls; initAdapters scrolls both lists to it.
     */
    private int scrollPosition = 0;

    private String typeTitle ;
    @Override
    protected EtfPresenter initPresenter(EtfPresenter presenter) {
        return new EtfPresenter();
    }

    /**
     * dividerColor must already be set, because Color.parseColor fails on null, and loadStrings
     * must have run, since the header row copies the cached titles.
     */
    private void initAdapters() {
        //左边固定
        leftAdapter = new EtfCoinAdapter();
        MyGridLayoutManager leftlayoutManager = new MyGridLayoutManager(this, 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftlayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);
        // Clicks on the same view id inside the ClickThrottle window are dropped, and only rows
        // whose status is exactly 1 open the details screen with the row attached as "etfModel".
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    EtfModel model = (EtfModel) adapter.getData().get(position);
                    // getStatus is compared only after the null check, so a missing status is
                    // skipped instead of failing while unboxing.
                    if (model.getStatus() != null && model.getStatus() == 1) {
                        Intent intent = new Intent(EtfOtherActivity.this, EtfDetailsActivity.class);
                        intent.putExtra("etfModel", model);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //右边滚动
        rightAdapter = new EtfRightAdapter(isBtc);
        MyGridLayoutManager rightlayoutManager = new MyGridLayoutManager(this, 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightlayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);
        // Same rule as the left column, so a tap on either half of a row behaves the same way.
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    EtfModel model = (EtfModel) adapter.getData().get(position);
                    if (model.getStatus() != null && model.getStatus() == 1) {
                        Intent intent = new Intent(EtfOtherActivity.this, EtfDetailsActivity.class);
                        intent.putExtra("etfModel", model);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //头部
        String shareClassSharesOutstanding = getResources().getString(R.string.Holding);
        if(!isBtc){
            shareClassSharesOutstanding = getResources().getString(R.string.HoldingETH);
        }
        EtfTopAdapter topAdapter = new EtfTopAdapter(shareClassSharesOutstanding);
        //只有一个元素
        MyGridLayoutManager toplayoutManager = new MyGridLayoutManager(this, 1);
        topRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        topRecyclerView.setLayoutManager(toplayoutManager);
        topRecyclerView.setAdapter(topAdapter);
        List<EtfTopModel> topData = new ArrayList<>();
        EtfTopModel topModel = new EtfTopModel();
        topModel.setName(nameTitle);
        topModel.setClosePrice(priceTitle);
        topModel.setPriceChange(priceChangeTitle);
        topModel.setVusd(volTitle);
        topModel.setV(volumeTitle);
        topModel.setTurnoverRate(getResources().getString(R.string.TurnoverRate));
        if(isBtc) {
            topModel.setShareClassSharesOutstanding(getResources().getString(R.string.Holding));
        } else {
            topModel.setShareClassSharesOutstanding(getResources().getString(R.string.HoldingETH));
        }
        topModel.setAum(getResources().getString(R.string.AUM));
        topModel.setMarketCap(marketCapTitle);
        topModel.setFee(getResources().getString(R.string.ExpenseRatio));
        topModel.setType(typeTitle);

        topData.add(topModel);
        topAdapter.setNewData(topData);

        // The array lets each anonymous listener reach the other, since local variables captured
        // by inner classes must be effectively final.
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Removing the partner's listener before scrollBy keeps the mirrored scroll from
                // firing back into this listener and bouncing between the lists forever.
                rightRecyclerView.removeOnScrollListener(scrollListeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(scrollListeners[1]);
            }
        };

        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(scrollListeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(scrollListeners[0]);
                // Only the right list records the position, reading it from the left list's first
                // child after the mirror scroll.
                updateScrollPosition(leftRecyclerView, 0);
            }
        };

        leftRecyclerView.addOnScrollListener(scrollListeners[0]);
        rightRecyclerView.addOnScrollListener(scrollListeners[1]);
        leftRecyclerView.scrollToPosition(scrollPosition);
        // topData holds one element, so both lists go to the same position; for example
        // scrollPosition 5 gives 5 * 1 = 5.
        rightRecyclerView.scrollToPosition(scrollPosition * topData.size());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isBtc) {
                    presenter.loadBtcEtfList();
                } else {
                    presenter.loadEthEtfList();
                }
                // Schedules the refresh indicator to close after 2000 ms; setEtfList also closes
                // it when the data arrives.
                EtfOtherActivity.this.refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Caches localized title strings used by initAdapters to fill the header row.
     */
    private void loadStrings() {
        Resources resources = getResources();
        nameTitle = resources.getString(R.string.EtfName);
        priceTitle = resources.getString(R.string.Price);
        priceChangeTitle = resources.getString(R.string.Price_Change);
        volTitle = resources.getString(R.string.Vol);
        volumeTitle = resources.getString(R.string.Volume);
        marketCapTitle = resources.getString(R.string.MarketCap);

        priceTitle = resources.getString(R.string.Price);
        typeTitle = resources.getString(R.string.type) ;
    }

    @Override
    public void setEtfList(List<EtfModel> data) {
        try {
            leftAdapter.setNewData(data);
            rightAdapter.setNewData(data);
            //计算Vol 和marketCap 求和
            Double sumVol = 0.0;
            Double sumMarketCap = 0.0;
            // Null volumes or market caps are skipped, so vusd values 1.5e9, null and 2.0e8 sum to
            // 1.7e9; an empty list gives totals of 0.
            for (int i = 0; i < data.size(); i++) {
                if(data.get(i).getVusd()!=null) {
                    sumVol += data.get(i).getVusd();
                }
                if(data.get(i).getMarketCap()!=null) {
                    sumMarketCap += data.get(i).getMarketCap();
                }
            }

            tv_Vol.setText(": $"+ NumberAbbreviator.formatLocalized(sumVol));
            tv_MarketCap.setText(": $"+ NumberAbbreviator.formatLocalized(sumMarketCap));

            // Update time and market status come from the first row only; an empty list leaves
            // both texts unchanged.
            if(data.size()>0) {
                tv_UpdateTime.setText(": " + DateFormats.formatSlashDateTimeMinute("" + data.get(0).getUpdateTime()));
                if (!TextUtils.isEmpty(data.get(0).getMarketStatus())) {
                    // A status other than these four values leaves tv_state showing its previous
                    // text.
                    switch (data.get(0).getMarketStatus()) {
                        case "open":
                            tv_state.setText(getResources().getString(R.string.EtfOpen));
                            break;
                        case "closed":
                            tv_state.setText(getResources().getString(R.string.EtfClosed));
                            break;
                        case "early_trading":
                            tv_state.setText(getResources().getString(R.string.PreMarket));
                            break;
                        case "late_trading":
                            tv_state.setText(getResources().getString(R.string.AfterHours));
                            break;
                    }
                }
            }

            // Closes the pull-to-refresh indicator as successful once the new data is shown.
            refreshLayout.finishRefresh(true);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Every finish, including the one from the close button, plays the exit animation pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation pair, applied right after the activity is created.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_etf_other);
    }

    @Override
    protected void initViews() {
        // The "type" extra must be present; "BTC" selects the Bitcoin list and any other value the
        // Ether list.
        isBtc = getIntent().getStringExtra("type").equals("BTC");

        // Night mode chooses a darker divider and header background; dividerColor is set here
        // because initAdapters parses it.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            titlefl.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            titlefl.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        // loadStrings must come before initAdapters, which copies the titles into the header row.
        loadStrings();
        initAdapters();

        // Starts the first load; results arrive through setEtfList.
        if(this.isBtc) {
            presenter.loadBtcEtfList();
            tv_title.setText(getResources().getString(R.string.BitcoinEefTracker));
        }else {
            presenter.loadEthEtfList();
            tv_title.setText(getResources().getString(R.string.EthEefTracker));
        }
    }
    /**
     * 更新recyclerView的滚动到item的位置
     *
     * @param recyclerView
     */
    private void updateScrollPosition(RecyclerView recyclerView, int flag) {
        try {
            if (recyclerView == null) return;
            if (recyclerView.getChildCount() > 0) {
                try {
                    if (flag == 0) {
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


        /**
         * Each time the screen comes back, the page view is reported to appHelper when it is set,
         * and a failure there is printed rather than thrown.
         */
        @Override
        protected void onResume () {
            super.onResume();
            try {
                if (appHelper != null) {
                    appHelper.trackPage("market_etf_checkall", Boolean.FALSE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
