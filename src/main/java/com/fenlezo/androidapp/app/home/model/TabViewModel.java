/*
 * Shares one integer between screens through a ViewModel-held LiveData.
 */
package com.fenlezo.androidapp.app.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TabViewModel extends ViewModel {
    private MutableLiveData<Integer> data = new MutableLiveData<>();
    private int dataPoints = 0;

    public Integer getData() {
        try {
            // If no value was set, unboxing null throws, is caught, and the last good value,
            // initially 0, is returned.
            dataPoints = data.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataPoints;
    }

    public void setData(Integer dataPoint) {
        try {
            data.setValue(dataPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
