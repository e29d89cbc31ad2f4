/*
 * When another screen returns a coin, moves it from the selected list to the candidate list. It
 * then asks the presenter to load collection data for that coin in the current market. The drag
 * callbacks have empty bodies.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.androidapp.app.market.adapter.CurrencySelectedAdapter;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.market.presenter.MarketPresenter2;

public class CollectionDialog extends DialogFragment implements OnItemDragListener {

    private String market;
    private CurrencySelectedAdapter selectedAdapter;
    private CurrencySelectedAdapter candidateAdapter;
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<String> coinData = new ArrayList<>();
    private MarketPresenter2 resultHandler;

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    /**
     * Each step runs only if the one before it succeeded; any exception is printed and the
     * remaining steps are skipped.
     */
    public void applySelection(String coinName) {
        try {
            selectedAdapter.remove(coinName);
            candidateAdapter.addData(coinName);
            resultHandler.loadSymbolCollect(coinName,market);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes is handled. Here data is the Intent
        // parameter, which hides the list field of the same name, and its "coin" extra is the name
        // passed on.
        if (requestCode == 666 && resultCode == 111) {
            String coin = data.getExtras().getString("coin");
            applySelection(coin);
        }
    }
}
