/*
 * Lists a user's non-funding ledger updates, using HyDepositAdapter in a one-column list with
 * dividers. Tapping an entry's hash copies it to the clipboard. The fragment must be created
 * through newInstance, because initData reads the "userId" argument. initData picks the divider
 * and background colours for night or day mode before setupAdapter builds the list. The host
 * passes entries in through updateList, which shows at most 500 of them.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDepositAdapter;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.presenter.MarketPresenter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class HyListDepositFragment extends BaseFragment<MarketPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setupAdapter. updateList needs it, so it can only run after initData.
     */
    private HyDepositAdapter adapter;

    private String userId;
    /**
     * Set in initData before setupAdapter reads it. Color.parseColor throws on null, so that order
     * must be kept.
     */
    private String dividerColor;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Needs the fragment to be attached, because getActivity() supplies both the clipboard service
     * and the toast context.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
    }

    private void setupAdapter() {
        adapter = new HyDepositAdapter(getActivity());
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);

        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Only taps on the tv_hash child view reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_hash);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // The adapter's data is expected to hold UserNonFundingLedgerUpdatesModel
                    // items. A bad cast or an out-of-range position is caught and printed.
                    UserNonFundingLedgerUpdatesModel model = (UserNonFundingLedgerUpdatesModel) adapter.getData().get(position);
                    copyToClipboard(model.getHash());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is the only place that sets the "userId" argument. A fragment built with the plain
     * constructor has no arguments, and initData would then fail on getArguments().
     */
    public static HyListDepositFragment newInstance(String id) {
        Bundle args = new Bundle();
        HyListDepositFragment fragment = new HyListDepositFragment();

        args.putString("userId", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hy_list_deposit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getArguments().getString("userId");

        // Night mode selects a darker divider and background colour, and day mode selects a
        // lighter pair.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            linearLayout.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            linearLayout.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }

        // Runs last, once dividerColor is known.
        setupAdapter();
    }

    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        return new MarketPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    public void updateList(List<UserNonFundingLedgerUpdatesModel> list) {
        try {
            // Caps the list at 500 entries. For example, 750 entries show items 0 to 499. The
            // sublist is a view of the caller's list, so it is not a copy.
            if (list.size() > 500) {
                adapter.setList(list.subList(0, 500));
            } else {
                adapter.setList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
