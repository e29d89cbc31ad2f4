/*
 * Exposes a list of HyTopPositionModel objects as read-only LiveData, so observers sharing this
 * ViewModel see the latest list set.
 */
package com.fenlezo.androidapp.app.market.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SharedViewModel extends ViewModel {

    private final MutableLiveData<List<HyTopPositionModel>> positionList = new MutableLiveData<>();

    public LiveData<List<HyTopPositionModel>> getPositionList() {
        return positionList;
    }

    /**
     * LiveData.setValue must run on the main thread, and observers receive the same list object
     * passed in.
     */
    public void setPositionList(List<HyTopPositionModel> position) {
        positionList.setValue(position);
    }
}
