/*
 * Serializable radio-station record: the annotated fields are filled from JSON keys, while
 * favorite, phone, radio type and position are plain fields that callers set afterwards. Equality,
 * hash code and the string id all come from radioId alone. Two instances with the same radioId are
 * therefore equal and collapse to one entry in hash-based collections, even when their other
 * fields differ.
 */
package app.radio.model;

import filter.FilterType;

import java.io.Serializable;
import java.util.Objects;

import common.Identifiable;

public class MediaTrack implements Serializable, Identifiable {
    @db.JsonField(value = "CategoryId")
    private long categoryId;
    @db.JsonField(value = "CountryName")
    private String countryName;
    @db.JsonField(value = "StationName")
    private String name;
    @db.JsonField(value = "FullImagePath")
    private String thumb;
    @db.JsonField(value = "RadioTypeName")
    private String typeName;
    @db.JsonField(value = "RadioId")
    private long radioId;
    @db.JsonField(value = "RadioUrlTypeString")
    private String url;
    @db.JsonField(value = "StationDescription")
    private String slogan;
    @db.JsonField(value = "TwitterHandle")
    private String twitter;
    @db.JsonField(value = "RadioUrlType")
    private int urlType;

    private boolean favorite;
    private String phone;
    private FilterType radioType;
    private int position;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStationName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public long getRadioId() {
        return radioId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a MediaTrack.
        if (o == null || MediaTrack.class != o.getClass()) return false;
        MediaTrack mediaTrack = (MediaTrack) o;
        // Only radioId is compared, and hashCode hashes the same single field, so equal objects
        // always get equal hash codes.
        return radioId == mediaTrack.radioId;
    }

    public FilterType getRadioType() {
        return radioType;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String getId() {
        // The Identifiable id is the decimal text of radioId; for example, radioId 42 gives "42".
        return String.valueOf(radioId);
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radioId);
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * urlType holds the numeric URL type read from JSON; any value other than 1 or 2 makes both of
     * these checks return false.
     */
    public boolean isUrlTypeTwo() {
        return urlType == 2;
    }
    public boolean isUrlTypeOne() {
        return urlType == 1;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRadioType(FilterType radioType) {
        this.radioType = radioType;
    }
}
