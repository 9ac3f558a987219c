/*
 * Serializable station record that Gson fills from the annotated JSON keys and that also serves as
 * a FavoriteItem whose id is the radio id as text. Identity rests only on radioId: equals and
 * hashCode ignore every other field. List and set lookups therefore treat two copies of a station
 * as the same even when their favorite flag or position differ. The urlType code drives isLive and
 * isPodcast, and the builder passes its fourteen values straight to the all-args constructor.
 */
package com.brisania.radio.api.domain;

import com.brisania.radio.api.util.bean.RadioType;

import favorites.FavoriteItem;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Radio implements Serializable, FavoriteItem {

  @SerializedName("StationName")
  private String name;
  @SerializedName("RadioUrlTypeString")
  private String url;
  @SerializedName("RadioId")
  private long radioId;
  @SerializedName("TwitterHandle")
  private String twitter;
  /**
   * phone has no SerializedName, so its JSON key follows whatever field naming policy the Gson
   * instance uses.
   */
  private String phone;
  @SerializedName("StationDescription")
  private String slogan;
  @SerializedName("FullImagePath")
  private String thumb;
  @SerializedName("RadioTypeName")
  private String typeName;
  @SerializedName("RadioUrlType")
  private int urlType;
  /**
   * Uses the same JSON key as the id of Category.
   */
  @SerializedName("CategoryId")
  private long categoryId;
  @SerializedName("CountryName")
  private String countryName;
  /**
   * radioType, position and favorite carry no SerializedName; the constructor, builder and setters
   * set them, and none of them takes part in equality.
   */
  private RadioType radioType;
  private int position;
  private boolean favorite;

  public Radio(String name, String url, long radioId, String twitter, String phone, String slogan, String thumb, String typeName, int urlType, long categoryId, String countryName, RadioType radioType, int position, boolean favorite) {
    this.name = name;
    this.url = url;
    this.radioId = radioId;
    this.twitter = twitter;
    this.phone = phone;
    this.slogan = slogan;
    this.thumb = thumb;
    this.typeName = typeName;
    this.urlType = urlType;
    this.categoryId = categoryId;
    this.countryName = countryName;
    this.radioType = radioType;
    this.position = position;
    this.favorite = favorite;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means an instance of a subclass never equals a plain Radio, even with the
    // same radioId.
    if (o == null || getClass() != o.getClass()) return false;
    Radio radio = (Radio) o;
    // Only the id is compared: for example, two radios with radioId 42, one marked favorite and
    // one not, are equal.
    return radioId == radio.radioId;
  }

  @Override
  public int hashCode() {
    // The hash uses only radioId to stay consistent with equals; if equals ever compares more
    // fields, this must include them too.
    return Objects.hash(radioId);
  }

  /**
   * Leaves every field at its default (null, 0 or false); Gson can build instances through this
   * constructor before filling fields.
   */
  public Radio() {
  }

  public static RadioBuilder builder() {
    return new RadioBuilder();
  }

  public static class RadioBuilder {
    private String name;
    private String url;
    private long radioId;
    private String twitter;
    private String phone;
    private String slogan;
    private String thumb;
    private String typeName;
    private int urlType;
    private long categoryId;
    private String countryName;
    private RadioType radioType;
    private int position;
    private boolean favorite;

    public RadioBuilder name(String name) {
      this.name = name;
      return this;
    }

    public RadioBuilder url(String url) {
      this.url = url;
      return this;
    }

    public RadioBuilder radioId(long radioId) {
      this.radioId = radioId;
      return this;
    }

    public RadioBuilder twitter(String twitter) {
      this.twitter = twitter;
      return this;
    }

    public RadioBuilder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public RadioBuilder slogan(String slogan) {
      this.slogan = slogan;
      return this;
    }

    public RadioBuilder thumb(String thumb) {
      this.thumb = thumb;
      return this;
    }

    public RadioBuilder typeName(String typeName) {
      this.typeName = typeName;
      return this;
    }

    public RadioBuilder urlType(int urlType) {
      this.urlType = urlType;
      return this;
    }

    public RadioBuilder categoryId(long categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public RadioBuilder countryName(String countryName) {
      this.countryName = countryName;
      return this;
    }

    public RadioBuilder radioType(RadioType radioType) {
      this.radioType = radioType;
      return this;
    }

    public RadioBuilder position(int position) {
      this.position = position;
      return this;
    }

    public RadioBuilder favorite(boolean favorite) {
      this.favorite = favorite;
      return this;
    }

    /**
     * Passes fields in the constructor's parameter order; reordering either side would silently
     * swap same-typed values such as name and url.
     */
    public Radio build() {
      return new Radio(name, url, radioId, twitter, phone, slogan, thumb, typeName, urlType, categoryId, countryName, radioType, position, favorite);
    }

    public String toString() {
      return (new StringBuilder()).append("Radio.RadioBuilder(name=").append(this.name).append(", url=").append(this.url).append(", radioId=").append(this.radioId).append(", twitter=").append(this.twitter).append(", phone=").append(this.phone).append(", slogan=").append(this.slogan).append(", thumb=").append(this.thumb).append(", typeName=").append(this.typeName).append(", urlType=").append(this.urlType).append(", categoryId=").append(this.categoryId).append(", countryName=").append(this.countryName).append(", radioType=").append(this.radioType).append(", position=").append(this.position).append(", favorite=").append(this.favorite).append(")").toString();
    }
  }

  public long getCategoryId() {
    return categoryId;
  }

  public String getCountryName() {
    return countryName;
  }

  /**
   * FavoriteItem expects a String id, so the long radioId is converted, e.g. 42 becomes "42".
   */
  @Override
  public String getId() {
    return String.valueOf(radioId);
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public int getPosition() {
    return position;
  }

  public long getRadioId() {
    return radioId;
  }

  public RadioType getRadioType() {
    return radioType;
  }

  public String getSlogan() {
    return slogan;
  }

  public String getThumb() {
    return thumb;
  }

  public String getTwitter() {
    return twitter;
  }

  public String getTypeName() {
    return typeName;
  }

  public String getUrl() {
    return url;
  }

  public int getUrlType() {
    return urlType;
  }

  public boolean isFavorite() {
    return favorite;
  }

  /**
   * Code 2 means live; any urlType other than 1 or 2 makes both isLive and isPodcast return false.
   */
  public boolean isLive() {
    return urlType == 2;
  }

  /**
   * Code 1 means podcast.
   */
  public boolean isPodcast() {
    return urlType == 1;
  }

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Changing radioId changes equals and hashCode, so don't call this while the radio is held in a
   * HashSet or used as a HashMap key.
   */
  public void setRadioId(long radioId) {
    this.radioId = radioId;
  }

  public void setRadioType(RadioType radioType) {
    this.radioType = radioType;
  }

  public void setSlogan(String slogan) {
    this.slogan = slogan;
  }

  public void setThumb(String thumb) {
    this.thumb = thumb;
  }

  public void setTwitter(String twitter) {
    this.twitter = twitter;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Changing urlType changes what isLive and isPodcast return.
   */
  public void setUrlType(int urlType) {
    this.urlType = urlType;
  }
}
