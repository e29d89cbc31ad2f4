/*
 * Shows the user's portfolios in a one-column list. A tap either returns the tapped portfolio to
 * the caller or, in edit mode, opens EditorNameActivity to rename it. The title bar's right button
 * flips editMode and passes it to the adapter's setDeleteVisible, while the add button opens the
 * same editor in create mode. The presenter's list arrives in showInvestmentList, which gives each
 * row a color from a repeating palette. The list reloads on every onResume and on pull-to-refresh,
 * so changes made in the editor show up on return.
 */
package com.fenlezo.androidapp.app.investment.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.investment.callback.InvestmentListView;
import app.util.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.investment.adapter.CombinationAdapter;
import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.telbetra.common.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import portfolio.PortfolioPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InvestmentEditorActivity extends BaseActivity<PortfolioPresenter>implements InvestmentListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    private CombinationAdapter adapter;
    private boolean editMode = false;
    private String dividerColor;
    /**
     * A palette of eight colors, filled in initViews and grown in place by showInvestmentList. The
     * growth persists across later list loads.
     */
    private List<Integer> colors;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_investment_editor);
    }

    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter presenter) {
        return new PortfolioPresenter();
    }

    @Override
    public void showInvestmentList(List<InvestmentListModel> dateList) {
        try {
            // repeat the palette until there is a color for every item
            if (colors.size() < dateList.size()) {
                for (int i = 0; i < 100; i++) {
                    if (colors.size() < dateList.size()) {
                        colors.addAll(colors);
                    } else {
                        break;
                    }
                }
            }
            adapter.setList(dateList);
            adapter.setCircleColors(colors);
            // A successful load closes the pull-to-refresh indicator at once.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.EditProtfolio));
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
            // The divider color follows the theme and is parsed by initAdapter() below, so this
            // branch must run before it.
            dividerColor = "#23252E";
            tv_add.setBackgroundResource(R.drawable.shape_add_more_n);
            tv_add.setTextColor(getResources().getColor(R.color.OOO));
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
            dividerColor = "#EBEBEB";
            tv_add.setTextColor(getResources().getColor(R.color.fff));
            tv_add.setBackgroundResource(R.drawable.shape_add_more_w);
        }

        initAdapter();
        titleView.setRightButton(getResources().getString(R.string.EditItem), new TitleView.RightClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling only flips the flag and redraws every row; no data is reloaded.
                editMode = !editMode;
                adapter.setDeleteVisible(editMode);
                adapter.notifyDataSetChanged();
            }
        });
        // The palette must exist before the first showInvestmentList call, which reads its size.
        colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.investment1));
        colors.add(getResources().getColor(R.color.investment2));
        colors.add(getResources().getColor(R.color.investment3));
        colors.add(getResources().getColor(R.color.investment4));
        colors.add(getResources().getColor(R.color.investment5));
        colors.add(getResources().getColor(R.color.investment6));
        colors.add(getResources().getColor(R.color.investment7));
        colors.add(getResources().getColor(R.color.investment8));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadPortfolioList();
                // The reload's own result calls finishRefresh(true). This 2000 ms delayed finish
                // closes the indicator even if no list arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    private void initAdapter() {
        adapter = new CombinationAdapter(this);
        // A grid with a span count of 1 lays the rows out as a single column.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    InvestmentListModel investmentListModel = (InvestmentListModel) baseQuickAdapter.getData().get(pos);
                    if (editMode) {
                        // Position 0 cannot be edited. In edit mode, a tap on it does nothing
                        // except update the selected id below.
                        if (pos != 0) {
                            Intent intent = new Intent(InvestmentEditorActivity.this, EditorNameActivity.class);
                            intent.putExtra("name", investmentListModel.getPortfolioName());
                            intent.putExtra("type", "update");
                            intent.putExtra("id", investmentListModel.getPortfolioId());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", investmentListModel.getPortfolioId());
                        intent.putExtra("title", investmentListModel.getPortfolioName() + "");
                        intent.putExtra("emoji", investmentListModel.getEmoji() + "");
                        // The caller gets result code 333 with the portfolio id under "result".
                        // Appending "" turns a null name or emoji into the text "null".
                        setResult(333, intent);
                        finish();
                    }
                    // Runs after both branches, since finish() only schedules the close. Any
                    // exception above resets the selection to "0" instead.
                    userInfo.setSelectedPortfolioId(investmentListModel.getPortfolioId());
                } catch (Exception e) {
                    e.printStackTrace();
                    userInfo.setSelectedPortfolioId("0");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up portfolios created, renamed or deleted in
        // EditorNameActivity.
        presenter.loadPortfolioList();
    }

    @OnClick(R.id.tv_add)
    @Optional
    public void onViewClicked(View view) {
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        // Create mode is signalled by type "create" with an empty id, which EditorNameFragment
        // uses to hide its delete icon.
        Intent intent = new Intent(InvestmentEditorActivity.this, EditorNameActivity.class);
        intent.putExtra("name", "");
        intent.putExtra("type", "create");
        intent.putExtra("id", "");
        startActivity(intent);
    }
}
