package com.fenlezo.androidapp.app.news.model;

import java.util.List;

/**
 * Hot search keywords for one locale.
 */
public class HotSearchFindModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
