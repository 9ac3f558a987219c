package com.brisania.radio.api.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A regional edition of the catalogue, as GetEditions lists it; the chosen one is stored in Prefs
 * and its id is sent to EditionRadios.
 */
public class Edition implements Serializable {

    @SerializedName("EditionId")
    private int id;
    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name alone: PageProvider shows it as the editions tab title.
     */
    @Override
    public String toString() {
        return name;
    }
}
