/*
 * Shows the sell-side signal list: each loaded list fills a recycler adapter, a hit ratio, an
 * update time and a read-only bar that splits hold and sell percentages. Data is requested through
 * MarketPresenter.loadSignalSells when the page first becomes visible and on pull-to-refresh. The
 * presenter answers through the SignalSellView callback setSignalSells, which also stores the list
 * for building posters. The share icon opens an action sheet whose poster item first builds a
 * PosterDialog from that stored list and then reopens the sheet in poster mode, where the same
 * item captures and saves the poster bitmap. The other items pick an image to share or copy a
 * link.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import actionsheet.ActionSheetDialog;
import dialog.PosterDialog;
import com.fenlezo.androidapp.app.market.adapter.SignalSellRightAdapter;
import app.market.listener.SignalSellView;
import com.fenlezo.androidapp.app.market.model.SignalSellModel;
import app.market.presenter.MarketPresenter;
import app.util.ClickThrottle;
import app.util.DateFormats;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import sdk.AppResources;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import share.ShareUtils;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

/**
 * 大牛市信号-卖出
 *
 */
public class SignalSellFragment extends BaseFragment<MarketPresenter> implements SignalSellView {

    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_UpdateTime)
    TextView tv_UpdateTime;
    @BindView(R.id.tv_hitRate)
    TextView tv_hitRate;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.hold)
    TextView hold;
    @BindView(R.id.sell)
    TextView sell;
    /**
     * Stays true until the first setSignalSells call, so becoming visible fetches only until data has
     * arrived. Pull-to-refresh reloads regardless.
     */
    private boolean needsLoad = true;

    /**
     * Created in initRecyclerView and given data only by setSignalSells.
     */
    private SignalSellRightAdapter rightAdapter;
    /**
     * Set in onCreateView and released in onDestroyView; the null check there skips release when
     * no binding was made.
     */
    Unbinder unbinder;

    /**
     * Last list passed to setSignalSells, null until the first call; the poster dialog reads it.
     */
    private List<SignalSellModel> signals;

    /**
     * Color string chosen in initData according to night mode; it is parsed for the list divider
     * and handed to the poster dialog, so it has to be set before initRecyclerView runs.
     */
    private String themeColor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signal_sell;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Night mode switches the container background, the seek bar thumb and the divider color
        // together.
        if (MyApplication.isNightMode) {
            themeColor = "#23252E";
            linearLayout.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            Drawable drawable = getResources().getDrawable(R.mipmap.etf_sanjiao_bai);
            seekBar.setThumb(drawable);
        } else {
            themeColor = "#EBEBEB";
            linearLayout.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            Drawable drawable = getResources().getDrawable(R.mipmap.etf_sanjiao_hei);
            seekBar.setThumb(drawable);
        }
        // The bar is display-only; its progress is the hit percentage set in setSignalSells.
        seekBar.setEnabled(false);

        initRecyclerView();

        // finishRefresh(2000) closes the refresh indicator after a fixed delay, not when the reply
        // arrives; the reply updates the views whenever it comes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                SignalSellFragment.this.refreshLayout.finishRefresh(2000);
            }
        });
    }

    private void initRecyclerView() {
        rightAdapter = new SignalSellRightAdapter();

        // A one-column grid, so rows stack like a vertical list, separated by a divider drawn in
        // themeColor.
        MyGridLayoutManager gridManager = new MyGridLayoutManager(getActivity(), 1);
        DividerDecoration decoration = new DividerDecoration(Color.parseColor(themeColor), 1);
        rightRecyclerView.addItemDecoration(decoration);
        rightRecyclerView.setLayoutManager(gridManager);
        rightRecyclerView.setAdapter(rightAdapter);

    }


    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        // The argument is ignored; each call returns a new presenter.
        return new MarketPresenter();
    }


    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Fetches only while the page is visible and needsLoad is still true; any exception from
        // the call is printed and swallowed, so a visibility change cannot crash the page.
        if (visible)
            try {
                if (needsLoad)
                    loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void loadData() {
        presenter.loadSignalSells();
    }

    public static SignalSellFragment newInstance() {
        Bundle args = new Bundle();
        SignalSellFragment fragment = new SignalSellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are assigned here, from the view the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }


    @Optional
    @OnClick({R.id.iv_share})
    public void onClick(View v) {
        if (!ClickThrottle.isRepeatTimed(v.getId())) {
            requestStoragePermission();
            showShareDialog(false);
        }
    }


    private void requestStoragePermission() {
        // Returns early when the fragment is detached or its activity is finishing or destroyed,
        // because the permission check needs a live activity.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        int writePermissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks only when write storage is not yet granted; a failure while asking is printed and
        // ignored.
        if (writePermissionState != PackageManager.PERMISSION_GRANTED) {
            try {
                ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The poster built most recently by showPosterDialog; the field is never reset to null, so the
     * sheet's checks below see the last poster built.
     */
    private PosterDialog posterDialog;

    /**
     * 生成海报
     */
    private void showPosterDialog() {
        // No poster can be built before the first setSignalSells call fills signals.
        if (signals == null) return;
        // The listener is an empty anonymous implementation, so no poster events are handled here.
        // The dialog is shown before setData fills it, and then the sheet reopens on top in poster
        // mode.
        posterDialog = new PosterDialog(getActivity(), R.style.dialog, new PosterDialog.PosterDialogListener() {
        });
        posterDialog.show();
        posterDialog.setData(getActivity(), themeColor, signals);
        showShareDialog(true);
    }

    /**
     * 分享
     *
     * @param poster 是否为分享海报
     */
    private void showShareDialog(final boolean poster) {

        int style = R.style.dialog;
        // Poster mode uses the transparent style, so the sheet sits over the poster that is on
        // screen.
        if (poster) style = R.style.TransparentDialog;
        new ActionSheetDialog(getActivity(), "", poster,
                style, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onItemClick(Dialog dialog, int item) {
                try {
                    // Runs before the switch for every item, dismissing any poster dialog.
                    if (posterDialog != null)
                        posterDialog.dismiss();
                    switch (item) {

                        // Two-step flow: from the plain sheet (poster false) this item builds the
                        // poster and reopens the sheet with poster true; from that second sheet it
                        // captures the poster dialog as a bitmap and saves it through ShareUtils.
                        case R.id.iv_Poster://分享海报
                            if (poster && posterDialog != null) {
                                ShareUtils.prepareShare(getActivity());
                                Bitmap bitmap = ShareUtils.captureBitmap(posterDialog);
                                ShareUtils.saveBitmap(getActivity(), bitmap);
                                if (posterDialog != null) {
                                    posterDialog.dismiss();
                                }

                            } else {
                                showPosterDialog();
                            }
                            break;
                        case R.id.iv_other://分享其他
                            // Picks an image with request code 222; onActivityResult then shares
                            // the chosen image.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 222);
                            break;

                        case R.id.iv_CopyLink:
                            // The area code selects which of two link hosts is copied: "CN" and
                            // "TW" get the first, and every other area gets the second.
                            String area = userInfo.getArea();
                            String CopyLinkUrl = "";
                            if (area.equals("CN") || area.equals("TW")) {
                                CopyLinkUrl = "https://app.example/bull-market-peak-signals";
                            } else {
                                CopyLinkUrl = "https://www.app.example/bull-market-peak-signals";
                            }
                            ClipboardManager cm = (ClipboardManager) AppResources.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", CopyLinkUrl);
                            cm.setPrimaryClip(clip);
                            Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    // Reached for every item, including IDs that no case matches; an exception
                    // anywhere in the handler skips this dismiss and is only printed.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 222 that returns a non-null URI leads on to a
        // share chooser; every other result is ignored.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Forwards the picked content URI as EXTRA_STREAM to the app the user
                        // chooses.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.Share)));
                    }
                }
            }
        }

    }

    @Override
    public void setSignalSells(List<SignalSellModel> items) {
        try {
            // Cleared first, so even a list that fails further down stops later visibility changes
            // from fetching again.
            needsLoad = false;
            int hitCount = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isHit()) {
                    hitCount++;
                }
            }
            signals = items;
            Gson gson = new Gson();
            String tojsonString = "1：" + gson.toJson(items);
            rightAdapter.setList(items);

            // For example, 7 hits out of 30 items shows ":7/30".
            tv_hitRate.setText(":" + hitCount + "/" + items.size());
            // The update time comes from the first item only; an empty list throws here, the catch
            // swallows it, and the bar and percentages keep their old values.
            tv_UpdateTime.setText(":" + DateFormats.formatSlashDate(items.get(0).getUpdateTime()));

            // Integer division truncates: 7 * 100 / 30 = 23, so sell shows 23% and hold shows 77%,
            // and the two always add up to 100.
            int progress = ((hitCount * 100) / items.size());
            seekBar.setProgress(progress);
            hold.setText(getResources().getString(R.string.Hold) + ":" + (100 - progress) + "%");
            sell.setText(getResources().getString(R.string.sell) + ":" + progress + "%");

        } catch (Exception e) {
            // Any failure, including a null list, is printed and leaves the views only partly
            // updated.
            e.printStackTrace();
        }
    }

}
