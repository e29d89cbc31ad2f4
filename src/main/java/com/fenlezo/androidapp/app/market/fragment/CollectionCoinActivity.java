/*
 * Lets the user pick favourite symbols using two four-column grids: the upper one holds the
 * symbols already picked and the lower one holds the rest. initViews reads the full symbol list
 * and the picked list from the launching intent and splits them. Only after that does it build the
 * grids. Tapping a tile moves it to the other grid and sends the symbol, with the collection type,
 * to the presenter. A symbol found through the search screen comes back in onActivityResult and
 * takes the same path as a tap on the lower grid.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiResult;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.fragment.BaseSearchActivity;
import com.fenlezo.androidapp.app.market.adapter.CurrencySelectedAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.market.listener.ResponseView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import app.market.presenter.MarketPresenter2;

import app.util.ClickThrottle;

public class CollectionCoinActivity extends BaseActivity<MarketPresenter2> implements OnItemDragListener,ResponseView{

    @BindView(R.id.recyclerViewSelected)
    @Nullable
    RecyclerView recyclerViewSelected;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.text)
    @Nullable
    TextView text;
    /**
     * Holds the picked symbols. onActivityResult checks this adapter's current data, not
     * selectedSymbols, so later taps are taken into account.
     */
    private CurrencySelectedAdapter selectedAdapter;
    private CurrencySelectedAdapter notSelectedAdapter;
    @BindView(R.id.iv_search)
    @Nullable
    LinearLayout ivSearch;
    @BindView(R.id.recyclerViewNot)
    @Nullable
    RecyclerView recyclerViewNot;
    /**
     * What the grids show when the screen opens; each adapter then keeps its own copy.
     */
    private ArrayList<String> notSelectedSymbols = new ArrayList<>();
    private ArrayList<String> selectedSymbols = new ArrayList<>();
    /**
     * Every symbol the user may pick. It is used to build the lower grid and to decide whether a
     * search result is accepted.
     */
    private List<String> allSymbols;
    /**
     * Comes from the "type" extra and is sent unchanged with every add or remove request.
     */
    private String collectionType;


    /**
     * Builds both grids the same way: four columns, the grid's own scrolling turned off, and drag
     * enabled with this activity as the drag listener. The only difference is the argument passed
     * to each adapter. Both adapters must exist before the click listeners fire, because addCoin
     * and removeCoin each touch both adapters.
     */
    private void initRecyclerViews(){
        selectedAdapter = new CurrencySelectedAdapter("cancel");
        MyGridLayoutManager manager = new MyGridLayoutManager(CollectionCoinActivity.this, 4);
        recyclerViewSelected.setNestedScrollingEnabled(false);
        manager.setScrollEnabled(false);
        recyclerViewSelected.setLayoutManager(manager);
        selectedAdapter.getDraggableModule().setDragEnabled(true);
        selectedAdapter.getDraggableModule().setOnItemDragListener( this);
        recyclerViewSelected.setAdapter(selectedAdapter);
        selectedAdapter.setList(selectedSymbols);
        notSelectedAdapter = new CurrencySelectedAdapter("");
        MyGridLayoutManager manager1 = new MyGridLayoutManager(CollectionCoinActivity.this, 4);
        recyclerViewNot.setNestedScrollingEnabled(false);
        manager1.setScrollEnabled(false);
        recyclerViewNot.setLayoutManager(manager1);
        notSelectedAdapter.getDraggableModule().setOnItemDragListener( this);
        notSelectedAdapter.getDraggableModule().setDragEnabled(true);
        recyclerViewNot.setAdapter(notSelectedAdapter);
        notSelectedAdapter.setList(notSelectedSymbols);
        selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap in the upper grid removes the tapped symbol, read from the adapter at the
                // tapped position.
                removeCoin((String) adapter.getItem(position));
            }

        });
        notSelectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap in the lower grid adds the tapped symbol.
                addCoin((String) adapter.getItem(position));
            }

        });

    }
    /**
     * 添加币种
     */
    public void addCoin(String name){
        // Moves the symbol out of the lower grid and onto the end of the upper grid before the
        // request is made. For example, tapping "ETH" drops it from the lower grid, appends it as
        // the last upper tile, then calls loadSymbolCollect("ETH", collectionType). Any exception
        // is only logged, and the steps already done stay done.
        try {
            notSelectedAdapter.remove(name);
            selectedAdapter.addData(name);
            presenter.loadSymbolCollect(name,collectionType);
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * 移除币种
     */
    public void removeCoin(String name){
        // Mirrors addCoin, but the symbol is appended to the end of the lower grid rather than put
        // back at its old place, and then taken out of the upper grid. The presenter call is
        // identical to the one in addCoin and has no flag for the direction of the move.
        try {
            notSelectedAdapter.addData(name);
            selectedAdapter.remove(name);
            presenter.loadSymbolCollect(name,collectionType);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 presenter) {
        // The presenter passed in is ignored and a new one is created.
        return new MarketPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.Add_Favorites);
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        try {

            // A missing or empty "allSymbol" extra falls back to the symbol list stored in
            // userInfo.
            allSymbols = getIntent().getStringArrayListExtra("allSymbol");
            if (allSymbols==null||allSymbols.size()==0){
                allSymbols = userInfo.getSymbolList();

            }
            collectionType = getIntent().getStringExtra("type");
            // If the "collectionSymbol" extra is missing, addAll throws and the catch skips the
            // rest. Both symbol lists then stay empty.
            selectedSymbols.addAll( getIntent().getStringArrayListExtra("collectionSymbol"));
            // The already-selected symbols are left out of the not-selected grid; allSymbols
            // itself keeps every symbol.
            notSelectedSymbols.addAll(allSymbols);
            notSelectedSymbols.removeAll(selectedSymbols);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a failure above, so the grids are still built, possibly from partly
        // filled lists.
        initRecyclerViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code used by onViewClicked, and only result code 111 is handled.
        if (requestCode==666&&resultCode==111){
            String coinName = data.getExtras().getString("coin");

            // A symbol that is currently in the selected grid, or not in allSymbols, shows the
            // "already exists" toast.
            if (allSymbols.contains(coinName)&&!selectedAdapter.getData().contains(coinName)){
                // For example, "BTC" that is in allSymbols and still in the lower grid is added
                // just as if its tile had been tapped.
                addCoin(coinName);
            }else {
                Toast.makeText(CollectionCoinActivity.this,getResources().getString(R.string.Already_exists),Toast.LENGTH_SHORT).show();


            }

        }
    }

    @Override
    protected void initData() {
        // Sets the layout that holds both grids, the search row and the text view that the
        // bindings look up.
        setContentView(R.layout.activity_collection_coin);
    }

    @OnClick(R.id.iv_search)
    @Optional
    public void onViewClicked() {
        // A tap that ClickThrottle reports as a repeat is ignored, so a quick double tap opens one
        // search screen.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        Intent res = new Intent(CollectionCoinActivity.this, BaseSearchActivity.class);
        // The chosen symbol comes back to onActivityResult under request code 666.
        startActivityForResult(res, 666);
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

    @Override
    public void setResponse(ApiResult result) {
    }
}
