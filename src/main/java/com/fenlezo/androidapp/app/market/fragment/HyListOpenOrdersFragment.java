/*
 * Shows open orders as a table with a fixed left column, a right column of order details and a
 * header row of titles. The activity pushes data through showOpenOrders, which keeps the list and,
 * once initData has built the adapters, turns each order into a UserFillsModel row and hands the
 * same rows to both adapters. Scroll listeners copy each list's scrolling onto the other, and
 * scrolling the right list also records the left list's first attached row in currentPosition,
 * which setupRecyclerViews scrolls back to. Create the page through newInstance so the userId
 * argument is present.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlezo.androidapp.app.market.adapter.HyDetailsLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsTopeAdapter;
import com.fenlezo.androidapp.app.market.model.FrontendOpenOrdersModel;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HyListOpenOrdersFragment extends BaseFragment<MarketPresenter> {

    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.tv_market)
    TextView tv_market;

    private String userId;
    /**
     * Hex colour string picked by initData from the night-mode flag and parsed by
     * setupRecyclerViews, so it has to be set before the lists are built.
     */
    private String dividerColor;

    /**
     * Also serves as the readiness flag: it stays null until setupRecyclerViews runs, and
     * showOpenOrders only keeps the data while it is null.
     */
    private HyDetailsLeftAdapter leftAdapter;
    private HyDetailsRightAdapter rightAdapter;
    private HyDetailsTopeAdapter topAdapter;
    /**
     * Adapter position of the left list's first attached row. Only syncPosition writes it, when
     * the right list scrolls, and it outlives view rebuilds of the same instance.
     */
    private int currentPosition = 0;
    // The latest orders handed on by the activity; they can arrive before this page's view is made.
    private List<FrontendOpenOrdersModel> orders;

    private boolean visible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hy_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() is null unless the page was made by newInstance, so this line would throw
        // for a bare constructor.
        userId = getArguments().getString("userId");
        tv_market.setText(getResources().getString(R.string.Time));
        // Night mode picks both the divider colour and the background shared by the header list
        // and the corner title.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        // Setup must come before the replay, because showOpenOrders returns early while
        // leftAdapter is still null.
        setupRecyclerViews();
        if (orders != null) showOpenOrders(orders);
    }

    /**
     * 初始化表头和左右两个联动滚动的RecyclerView
     */
    private void setupRecyclerViews() {
        // The left and right lists each get a one-column grid manager and a divider in the chosen
        // colour, so their row heights line up.
        leftAdapter = new HyDetailsLeftAdapter(getActivity(), 2, R.layout.item_hy_details_left2);
        MyGridLayoutManager leftLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);

        List<String> leftList = Arrays.asList(getResources().getStringArray(R.array.hy_order_list));
        rightAdapter = new HyDetailsRightAdapter(getActivity(), 2, R.layout.item_hy_details_right3);
        MyGridLayoutManager rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);

        topAdapter = new HyDetailsTopeAdapter(getActivity(), R.layout.item_hy_details_top3);
        MyGridLayoutManager topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // The header lies horizontally with scrolling turned off. It has no scroll listener, so it
        // stays put while the rows scroll.
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setAdapter(topAdapter);
        topLayoutManager.setScrollEnabled(false);
        // The header titles come from hy_order_list.
        topAdapter.setList(leftList);

        // 左右两个列表互相同步滚动，同步时先移除对方的监听以免循环触发
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // Copies the left list's scroll onto the right list but records no position, so only a
        // scroll of the right list updates currentPosition.
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: the user drags the left list 40 px. The right list gets scrollBy(0, 40)
                // while its own listener is detached, so the left list is not pushed another 40
                // px.
                rightRecyclerView.removeOnScrollListener(scrollListeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(scrollListeners[1]);
            }
        };
        // Copies the right list's scroll onto the left list, then samples where the left list now
        // starts.
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(scrollListeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(scrollListeners[0]);
                // Reads the left list after it has moved, so currentPosition matches what both
                // lists now show.
                syncPosition(leftRecyclerView, 0);
            }
        };

        // The array slots let each anonymous listener name the other. Both are filled before
        // either is attached, so no callback can meet a null slot.
        leftRecyclerView.addOnScrollListener(scrollListeners[0]);
        rightRecyclerView.addOnScrollListener(scrollListeners[1]);

        // currentPosition is 0 on first setup, so both lists start at the top. Both lists go to
        // the same row.
        leftRecyclerView.scrollToPosition(currentPosition);
        rightRecyclerView.scrollToPosition(currentPosition);

    }//setupRecyclerViews()


    /**
     * Stores userId under the "userId" key that initData reads back.
     */
    public static HyListOpenOrdersFragment newInstance(String userId) {
        Bundle args = new Bundle();
        HyListOpenOrdersFragment fragment = new HyListOpenOrdersFragment();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MarketPresenter initPresenter(MarketPresenter presenter) {
        // Ignores the presenter it is passed and always builds a new MarketPresenter.
        return new MarketPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the root view the base class inflated, through
        // HyListOpenOrdersFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     *  0:left RecyclerView ,1: right RecyclerView
     * */
    private void syncPosition(RecyclerView v,int type){
        // With type 0, currentPosition becomes the adapter position of the first attached child.
        // Any other type divides that position by 6 using integer division, so position 13 gives
        // 2. An empty list or any exception leaves currentPosition unchanged.
        try {
            if (v == null) {
                return;
            }
            int childCount = v.getChildCount();
            if (childCount > 0) {
                try {
                    if (type == 0) {
                        currentPosition = ((RecyclerView.LayoutParams)v.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        currentPosition = ((RecyclerView.LayoutParams)v.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }//syncPosition

    public void showOpenOrders(List<FrontendOpenOrdersModel> list){
        // The list is kept even while the view does not exist, so initData can show it later.
        orders = list;
        // Before the view is made initData shows the kept orders.
        if (leftAdapter == null) return;
        // A null list or a failing getter throws inside this block. The error is printed and both
        // adapters keep their old rows.
        try {
            List<UserFillsModel> dataList = new ArrayList<>();
            // Maps limit price to price, trigger price to triggerPrice, timestamp to time, order
            // type to activity, oid to id and original size to amount.
            for (int i = 0; i < list.size(); i++) {
                FrontendOpenOrdersModel frontendOpenOrdersModel = list.get(i);
                UserFillsModel model = new UserFillsModel();
                model.setCoin(frontendOpenOrdersModel.getCoin());
                model.setPrice(frontendOpenOrdersModel.getLimitPx());
                model.setTriggerPrice(frontendOpenOrdersModel.getTriggerPx());
                model.setSide(frontendOpenOrdersModel.getSide());
                model.setTime(frontendOpenOrdersModel.getTimestamp());
                model.setActivity(frontendOpenOrdersModel.getOrderType());
                model.setId(frontendOpenOrdersModel.getOid());
                model.setAmount(frontendOpenOrdersModel.getOrigSz());
                dataList.add(model);
            }
            // At most 500 rows are shown. With 620 orders, both adapters get the same view of the
            // first 500, so row i on the left matches row i on the right. An empty list empties
            // both adapters.
            if(dataList.size()>500){
                leftAdapter.setList(dataList.subList(0, 500));
                rightAdapter.setList(dataList.subList(0, 500));
            }else{
                leftAdapter.setList(dataList);
                rightAdapter.setList(dataList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }//showOpenOrders

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}//HyListOpenOrdersFragment
