/*
 * Handles a search callback by showing the query in a short toast and then sending an empty query
 * through ListenerHub.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;
import app.callback.SearchCallback;

public class PopCollectionExDialog extends DialogFragment implements SearchCallback {

    private Context context;


    @Override
    public void onSearch(String searchText) {
        // Concatenating with "" turns a null query into the text "null" instead of throwing.
        Toast.makeText(context, "" + searchText, Toast.LENGTH_SHORT).show();

        ListenerHub.notifyQuery("");
    }

}
