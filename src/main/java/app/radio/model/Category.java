/*
 * Serializable category record filled from JSON keys through field annotations; only its id and
 * name can be read from outside.
 */
package app.radio.model;

import java.io.Serializable;

public class Category implements Serializable {
    @db.JsonField(value ="CategoryId")
    private long id;
    @db.JsonField(value ="CategoryName")
    private String name;
    @db.JsonField(value ="ParentCategoryId")
    private long parent;
    @db.JsonField(value ="RegionName")
    private String region;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
