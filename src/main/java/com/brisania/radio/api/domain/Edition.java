/*
 * Serializable edition record whose annotated fields Gson fills from the listed JSON keys. The
 * sequence field has no name annotation, so by default Gson maps it under its own field name.
 */
package com.brisania.radio.api.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edition implements Serializable {

    @SerializedName(value ="EditionId")
    private int id;
    @SerializedName(value ="Name")
    private String name;

    @SerializedName(value ="Region")
    private String region;

    @SerializedName(value ="Country")
    private String country;

    @SerializedName(value ="Status")
    private boolean status;
    private int sequence;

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
        // Returns null when the JSON carried no Name key.
        return name;
    }
}
