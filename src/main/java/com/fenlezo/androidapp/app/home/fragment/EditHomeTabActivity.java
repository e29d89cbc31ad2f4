/*
 * Shows the home tabs as a draggable single-column list that the user can reorder, pin to the top
 * and switch on or off, then saves them. loadTabs builds default tabs from two parallel resource
 * arrays and seeds the stored list with them when it is empty. It then reads the stored list and
 * refreshes each tab's code from the resources. setupAdapter fills the list from that result, so
 * initViews calls loadTabs before setupAdapter. The title bar's Save button stores the adapter's
 * current list, returns result 666 and finishes.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.adapter.EditHomeTabAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.TitleView;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.HomeTab;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ClickThrottle;

/**
 * Screen for picking and ordering the home tabs. The OnItemDragListener hooks at the bottom are
 * empty, so drag events need no handling here.
 */
public class EditHomeTabActivity extends BaseActivity implements OnItemDragListener {
    /**
     * Filled by EditHomeTabActivity_ViewBinding through an optional lookup, so it stays null if
     * the layout has no view with this id.
     */
    @BindView(R.id.recyclerViewSelected)
    @Nullable
    RecyclerView recyclerViewSelected;
    /**
     * Local copy of the user's stored edit mode: read in setupAdapter, flipped by the switch row
     * and written straight back.
     */
    private boolean editMode;
    private EditHomeTabAdapter adapter;
    /**
     * Stored tab list with codes refreshed from resources; it is the adapter's starting data.
     */
    private List<HomeTab> tabs;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_hometab);
    }

    @Override
    protected void initViews() {
        loadTabs();
        setupAdapter();
        // The back icon follows the app-wide night mode flag.
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        titleView.setRightColor(getResources().getColor(R.color.Switch_open));
        titleView.setTitle(getResources().getString(R.string.CustomizeHomepage));
        titleView.setRightButton(getResources().getString(R.string.Save), new TitleView.RightClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickThrottle flags this view id as a repeated tap.
                if (ClickThrottle.isRepeatTimed(v.getId())) return;
                try {
                    // Saves the adapter's list, not the tabs field, because pins, drags and
                    // toggles all change the adapter's list.
                    List<HomeTab> saveTabs = adapter.getData();
                    userInfo.saveHomeTabs(saveTabs);
                    Intent intent = new Intent();
                    // The caller sees result code 666 with an empty intent.
                    setResult(666, intent);
                    finish();
                    com.yhao.floatwindow.FloatWindow.destroy();
                } catch (Exception e) {
                    // Any failure is rethrown unchecked rather than swallowed.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The floating-window flag is cleared on every pause, not only when saving.
        userInfo.setFloatWindowVisible(false);
    }

    /**
     * Pairs the two arrays by index, for example codes [c1, c2] and names [n1, n2] give tabs (c1,
     * n1) and (c2, n2), all selected. The names array must be at least as long as the codes array.
     */
    private void loadTabs() {
        List<String> codes = Arrays.asList(getResources().getStringArray(R.array.home_tab));
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.home_tab_key));
        List<HomeTab> configs = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            HomeTab tab = new HomeTab();
            tab.setSelected(true);
            tab.setCode(codes.get(i));
            tab.setName(names.get(i));
            configs.add(tab);
        }
        // On first use, when nothing is stored, all resource tabs are saved as selected.
        if(userInfo.getHomeTabs().size() == 0)
            userInfo.saveHomeTabs(configs);
        tabs = userInfo.getHomeTabs();
        for (int i = 0; i < configs.size(); i++) {
            for (int j = 0; j < tabs.size(); j++) {
                // Matching is by name: a stored tab takes the resource code of the same name, and
                // its stored order and selection stay as they were. A stored name with no match
                // keeps its stored code.
                if (configs.get(i).getName().equals(tabs.get(j).getName())) {
                    tabs.get(j).setCode(configs.get(i).getCode());
                }
            }
        }
    }

    private void setupAdapter() {
        editMode = userInfo.isEditMode();
        "开始：".concat(String.valueOf(editMode));
        // The adapter receives the night mode, spot visibility and edit mode values once, at
        // construction.
        adapter = new EditHomeTabAdapter(this, MyApplication.isNightMode, userInfo.isSpotVisible(), editMode);
        // A span count of 1 gives a single column.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        recyclerViewSelected.setLayoutManager(layoutManager);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(this);
        recyclerViewSelected.setAdapter(adapter);
        // A failure while filling the list is only printed.
        try {
            adapter.setList(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only clicks on these two child ids reach the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_Toppings);
        adapter.addChildClickViewIds(R.id.iv_switch);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Pinning removes the row and inserts it at index 0. For example, the row at 3
                    // moves to 0 and the rows at 0 to 2 shift down by one.
                    case R.id.iv_Toppings:
                        HomeTab tab = (HomeTab) adapter.getItem(position);
                        EditHomeTabActivity.this.adapter.removeAt(position);
                        EditHomeTabActivity.this.adapter.addData(0, tab);
                        EditHomeTabActivity.this.adapter.notifyDataSetChanged();
                        break;
                    // The switch row flips edit mode, updates the adapter's floating state and
                    // persists the new value immediately, not on Save.
                    case R.id.iv_switch:
                        editMode = !editMode;
                        EditHomeTabActivity.this.adapter.setFloatingEnabled(editMode);
                        EditHomeTabActivity.this.adapter.notifyDataSetChanged();
                        userInfo.setEditMode(editMode);
                        "状态：".concat(String.valueOf(userInfo.isEditMode())).concat("/").concat(String.valueOf(editMode));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This local tabs is the adapter's data and shadows the field.
                List<HomeTab> tabs = (List<HomeTab>) adapter.getData();
                List<String> selected = new ArrayList<>();
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).isSelected()) {
                        selected.add(tabs.get(i).getName());
                    }
                }
                // the last selected tab cannot be deselected
                if (selected.size() == 1) {
                    // With exactly one tab selected, any tap sets the tapped tab to selected.
                    // Tapping that one tab keeps it, and tapping another adds a second. With two
                    // or more selected, a tap simply toggles.
                    tabs.get(position).setSelected(true);
                } else {
                    tabs.get(position).setSelected(!tabs.get(position).isSelected());
                }
                // Puts the same list, now changed, back into the adapter and redraws it.
                EditHomeTabActivity.this.adapter.setList(tabs);
                EditHomeTabActivity.this.adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
