/*
 * Receives drag callbacks for a quick-adapter list; start and move events do nothing, and the end
 * event only reads collectionItems.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public class PopCollectionDialog extends DialogFragment implements OnItemDragListener {

    private ArrayList<String> pendingItems = new ArrayList<>();
    private ArrayList<String> collectionItems = new ArrayList<>();


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder lastHolder, int lastPosition, RecyclerView.ViewHolder nowHolder, int nowPosition) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
        // The string is built and then dropped, so ending a drag changes neither list nor any
        // adapter.
        collectionItems.toString();
    }


}
