package app.radio.model;

import java.io.Serializable;

/**
 * Fields map to the JSON keys in their annotations; sequence has no key mapped to it.
 */
public class Edition implements Serializable {

    @db.JsonField(value ="EditionId")
    private int id;
    @db.JsonField(value ="Name")
    private String name;

    @db.JsonField(value ="Region")
    private String region;

    @db.JsonField(value ="Country")
    private String country;

    @db.JsonField(value ="Status")
    private boolean status;
    private int sequence;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
