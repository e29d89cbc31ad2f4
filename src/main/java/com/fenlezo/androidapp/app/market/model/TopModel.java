package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * A header cell of the rate tables: name and icon URL.
 */
public class TopModel implements Serializable {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
