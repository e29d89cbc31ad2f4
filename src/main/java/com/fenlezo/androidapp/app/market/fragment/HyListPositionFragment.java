/*
 * Shows the open positions from a clearinghouse state as a table with a fixed left column, a right
 * column of position details and a header row of titles. showPositions keeps the latest state and,
 * once initData has built the adapters, maps each asset position into a UserFillsModel row and
 * gives the same rows to both lists. Paired scroll listeners keep the two lists level, and
 * scrolling the right list stores the left list's first attached row in currentPosition, which
 * setupRecyclerViews returns to. The page expects its userId argument from newInstance.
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
import com.fenlezo.androidapp.app.market.model.ClearinghouseStateModel;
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

public class HyListPositionFragment extends BaseFragment<MarketPresenter> {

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
     * Set from the night-mode flag in initData before setupRecyclerViews parses it into the
     * divider colour, so the order of those calls matters.
     */
    private String dividerColor;

    /**
     * Null until setupRecyclerViews runs, and showPositions uses it to tell whether the view is
     * ready.
     */
    private HyDetailsLeftAdapter leftAdapter;
    private HyDetailsRightAdapter rightAdapter;
    private HyDetailsTopeAdapter topAdapter;
    /**
     * Left-list adapter position written only by syncPosition when the right list scrolls. It
     * survives a rebuilt view within the same instance, so the lists reopen at that row.
     */
    private int currentPosition = 0;
    // The latest state handed on by the activity; it can arrive before this page's view is made.
    private ClearinghouseStateModel positions;

    private boolean visible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hy_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Works only for pages made by newInstance, since getArguments() is otherwise null.
        userId = getArguments().getString("userId");
        tv_market.setText(getResources().getString(R.string.Token));
        // Night mode chooses the divider colour and a background shared by the header list and the
        // corner title.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        // The replay must follow setup, because showPositions does nothing but store the state
        // while leftAdapter is null.
        setupRecyclerViews();
        if (positions != null) showPositions(positions);
    }

    /**
     * 初始化表头和左右两个联动滚动的RecyclerView
     */
    private void setupRecyclerViews() {
        // Both row lists use a one-column grid manager and a divider in the chosen colour, so rows
        // stay the same height side by side.
        leftAdapter = new HyDetailsLeftAdapter(getActivity(), 1, R.layout.item_hy_details_left2);
        MyGridLayoutManager leftLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);

        // Column titles for the header.
        List<String> leftList = Arrays.asList(getResources().getStringArray(R.array.hy_positions_list));

        rightAdapter = new HyDetailsRightAdapter(getActivity(), 1, R.layout.item_hy_details_right2);
        MyGridLayoutManager rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);

        topAdapter = new HyDetailsTopeAdapter(getActivity(), R.layout.item_hy_details_top2);
        MyGridLayoutManager topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // The header runs horizontally with scrolling switched off, and no listener ties it to the
        // rows, so it stays fixed.
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setAdapter(topAdapter);
        topLayoutManager.setScrollEnabled(false);
        topAdapter.setList(leftList);

        // 左右两个列表互相同步滚动，同步时先移除对方的监听以免循环触发
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // Copies the left list's scroll onto the right list. It records no position, so a scroll
        // of the left list leaves currentPosition alone.
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a 30 px fling on the left list calls scrollBy(0, 30) on the right list
                // while the right list's listener is detached, so the motion is not echoed back to
                // the left list.
                rightRecyclerView.removeOnScrollListener(scrollListeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(scrollListeners[1]);
            }
        };
        // Copies the right list's scroll onto the left list, then records where the left list now
        // begins.
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(scrollListeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(scrollListeners[0]);
                syncPosition(leftRecyclerView, 0);
            }
        };

        // Both slots are filled before either listener is attached, so neither callback can find
        // the other's slot empty.
        leftRecyclerView.addOnScrollListener(scrollListeners[0]);
        rightRecyclerView.addOnScrollListener(scrollListeners[1]);

        // On first setup currentPosition is 0, so both targets are 0. Rows map one to one, so
        // both lists go to the same position.
        leftRecyclerView.scrollToPosition(currentPosition);
        rightRecyclerView.scrollToPosition(currentPosition);

    }//setupRecyclerViews()


    /**
     * Puts userId under the key initData reads back.
     */
    public static HyListPositionFragment newInstance(String userId) {
        Bundle args = new Bundle();
        HyListPositionFragment fragment = new HyListPositionFragment();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected MarketPresenter initPresenter(MarketPresenter presenter) {
        // Discards the presenter passed in and always returns a new MarketPresenter.
        return new MarketPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the base-inflated root, through
        // HyListPositionFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     *  0:left RecyclerView ,1: right RecyclerView
     * */
    private void syncPosition(RecyclerView v,int type){
        // Type 0 stores the first attached child's adapter position as it is. Any other type
        // divides it by 6 with integer division, so 13 becomes 2. With no children, or on an
        // exception, currentPosition keeps its old value.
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

    public void showPositions(ClearinghouseStateModel model){
        // Stored even without a view, so the next initData can replay it.
        positions = model;
        // Before the view is made initData shows the kept state.
        if (leftAdapter == null) return;
        // A null state, a null position list, or a null leverage or funding object in any entry
        // throws here. The error is printed, the whole update is dropped and the adapters keep
        // their previous rows.
        try {
            List<ClearinghouseStateModel.AssetPositionsBean> assetPositions = model.getAssetPositions();
            List<UserFillsModel> dataList = new ArrayList<>();
            for (int i = 0; i < assetPositions.size(); i++) {
                // Each asset entry supplies its inner position, and the loop copies coin, entry
                // price, leverage type and value, liquidation price, unrealized PnL, funding since
                // open, szi and position value.
                ClearinghouseStateModel.AssetPositionsBean.PositionBean positionBean = assetPositions.get(i).getPosition();
                UserFillsModel model1 = new UserFillsModel();
                model1.setCoin(positionBean.getCoin());
                model1.setEntryPx(positionBean.getEntryPx());

                model1.setLeverageType(positionBean.getLeverage().getType());
                model1.setLeverageValue(positionBean.getLeverage().getValue());

                model1.setLiquidationPx(positionBean.getLiquidationPx());
                model1.setUnrealizedPnl(positionBean.getUnrealizedPnl());

                model1.setCumFunding(positionBean.getCumFunding().getSinceOpen());
                model1.setSzi(positionBean.getSzi());
                model1.setPositionValue(positionBean.getPositionValue());
                dataList.add(model1);
            }
            // Caps the table at 500 rows. With 730 positions, both adapters share a view of the
            // first 500, which keeps the left and right rows paired by index.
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
    }//showPositions

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}//HyListPositionFragment
