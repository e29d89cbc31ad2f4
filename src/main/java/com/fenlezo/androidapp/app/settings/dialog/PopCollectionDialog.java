package com.fenlezo.androidapp.app.settings.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import p0.e_2;

/**
 * The fields and callbacks here hold no behaviour of their own.
 */
public class PopCollectionDialog extends DialogFragment implements e_2 {

    private ArrayList<String> pendingItems = new ArrayList<>();
    private ArrayList<String> collectionItems = new ArrayList<>();


    @Override
    public void Z3(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void M1(RecyclerView.ViewHolder lastHolder, int lastPosition, RecyclerView.ViewHolder nowHolder, int nowPosition) {

    }

    /**
     * The toString result is discarded, so this callback changes no state.
     */
    @Override
    public void r0(RecyclerView.ViewHolder viewHolder, int position) {
        collectionItems.toString();
    }


}
