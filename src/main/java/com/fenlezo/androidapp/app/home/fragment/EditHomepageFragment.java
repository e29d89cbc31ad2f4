/*
 * Lets the user check, reorder, pin and search home index entries, then saves the choices as two
 * key lists. initData reads the stored selected keys and full key order from userInfo, asks the
 * presenter to load indexes and builds the list. showHomeIndexes receives a model list and orders
 * it by the stored key order, checking the stored selections. Row taps keep each model's state and
 * selectedKeys in step, and typing filters by title. Close rebuilds both key lists from the shown
 * order and finishes the host activity.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.HomeIndexView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.adapter.EditHomeAdapter;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.presenter.ChartDataPresenter;

public class EditHomepageFragment extends BaseFragment<ChartDataPresenter> implements TextWatcher, HomeIndexView, OnItemDragListener {
    @BindView(R.id.recyclerViewSelected)
    @Nullable
    RecyclerView recyclerViewSelected;
    @BindView(R.id.tv_close)
    @Nullable
    TextView tvClose;
    /**
     * Set in onCreateView by ButterKnife.bind.
     */
    Unbinder unbinder;
    /**
     * Bound by a required lookup, unlike the two nullable views above.
     */
    @BindView(R.id.et_text)
    EditText etText;
    private EditHomeAdapter adapter;
    /**
     * Full ordered list from showHomeIndexes; it stays null until that runs, and search and close
     * both read it.
     */
    private List<HomeIndexModel> models;
    /**
     * Reused holder for search results, cleared on each non-empty query.
     */
    private List<HomeIndexModel> filteredModels;
    /**
     * Stored display order of index keys; showHomeIndexes shows only models whose keys appear
     * here.
     */
    private List<String> allKeys;
    /**
     * Keys of checked models, updated by taps and search and rebuilt on close.
     */
    private List<String> selectedKeys;

    private void setupAdapter() {
        adapter = new EditHomeAdapter(MyApplication.isNightMode, getActivity());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewSelected.setLayoutManager(layoutManager);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(this);
        recyclerViewSelected.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.iv_Toppings);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Pin: the tapped model is removed and reinserted at the top.
                HomeIndexModel model = (HomeIndexModel) adapter.getItem(position);
                EditHomepageFragment.this.adapter.removeAt(position);
                EditHomepageFragment.this.adapter.addData(0, model);
                EditHomepageFragment.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    List<HomeIndexModel> models = (List<HomeIndexModel>) adapter.getData();
                    // Flips the model's state and adds or removes its key; the contains checks
                    // keep selectedKeys free of duplicates.
                    if (models.get(position).isState()) {
                        models.get(position).setState(false);
                        if (selectedKeys.contains(models.get(position).getKey())) {
                            selectedKeys.remove(models.get(position).getKey());
                        }
                    } else {
                        models.get(position).setState(true);
                        if (!selectedKeys.contains(models.get(position).getKey())) {
                            selectedKeys.add(models.get(position).getKey());
                        }
                    }
                    EditHomepageFragment.this.adapter.setList(models);
                    EditHomepageFragment.this.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Arguments are an empty bundle; the fragment reads no arguments.
     */
    public static EditHomepageFragment newInstance() {
        Bundle bundle = new Bundle();
        EditHomepageFragment fragment = new EditHomepageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_homepager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here so afterTextChanged never sees a null results list.
        filteredModels = new ArrayList<>();
        selectedKeys = userInfo.getSelectedKeys();
        allKeys = userInfo.getAllKeys();
        presenter.loadHomeIndex();
        setupAdapter();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Rebuilds the stored keys from the adapter's list (pins and drags move it)
                    // while it shows every model, else from models: allKeys takes the full
                    // displayed order, selectedKeys the checked keys in that order. If models is
                    // still null, this throws and the catch swallows it, so nothing is saved and
                    // the screen stays open.
                    List<HomeIndexModel> models = adapter.getData().size() == EditHomepageFragment.this.models.size()
                            ? adapter.getData() : EditHomepageFragment.this.models;
                    if (allKeys != null) {
                        allKeys.clear();
                    }
                    if (selectedKeys != null) {
                        selectedKeys.clear();
                    }
                    for (int i = 0; i < models.size(); i++) {
                        if (models.get(i).isState()) {
                            selectedKeys.add(models.get(i).getKey());
                        }
                        allKeys.add(models.get(i).getKey());
                    }
                    // Both lists are saved before the host activity finishes.
                    userInfo.saveSelectedKeys(selectedKeys);
                    userInfo.saveAllKeys(allKeys);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Registered after setupAdapter, because afterTextChanged writes to the adapter.
        etText.addTextChangedListener(this);

    }

    @Override
    public void showHomeIndexes(List<HomeIndexModel> models) {
        try {
            List<HomeIndexModel> all = new ArrayList<>();
            for (int i = 0; i < allKeys.size(); i++) {
                for (int j = 0; j < models.size(); j++) {
                    if (models.get(j).getKey().equals(allKeys.get(i))) {
                        all.add(models.get(j));
                    }
                }
            }
            adapter.setList(all);
            // mark the saved selections as checked
            for (int i = 0; i < selectedKeys.size(); i++) {
                for (int j = 0; j < all.size(); j++) {
                    if (all.get(j).getKey().equals(selectedKeys.get(i))) {
                        all.get(j).setState(true);
                    }
                }
            }
            adapter.setModels(all);
            // Kept for search and close.
            this.models = all;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // The presenter argument is ignored and a new one returned.
        return new ChartDataPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The query is trimmed and lowercased, and the match is a lowercased substring test.
            // For example, "  OLD " matches the title "Gold Index".
            String key = s.toString().trim().toLowerCase();
            if (!TextUtils.isEmpty(key) && models != null) {
                filteredModels.clear();
                for (int i = 0; i < models.size(); i++) {
                    String title = models.get(i).getTitle().toLowerCase();
                    if (title.contains(key)) {
                        filteredModels.add(models.get(i));
                    }
                }
            } else {
                // An empty query, or one typed before models exist, requests a fresh load instead.
                // filteredModels keeps its previous contents and is shown below.
                presenter.loadHomeIndex();
            }
            if (filteredModels != null) {
                adapter.setList(filteredModels);
                adapter.notifyDataSetChanged();
                // Checked models among the results have their keys added to selectedKeys if they
                // are not already there.
                for (int i = 0; i < filteredModels.size(); i++) {
                    if (filteredModels.get(i).isState()) {
                        if (!selectedKeys.contains(filteredModels.get(i).getKey())) {
                            selectedKeys.add(filteredModels.get(i).getKey());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The drag hooks do nothing; close reads the adapter's order directly.
     */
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
