package com.brisania.radio.api.util.bean;

import java.io.Serializable;

/**
 * A search for RadioProvider.search: the text to find in a radio's name or country, and the list
 * to search in (none searches the whole catalogue). Kept across recreation by SearchFragment.
 */
public class RadioSearchRequest implements Serializable {

    private String title;
    private RadioType category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RadioType getCategory() {
        return category;
    }
}
