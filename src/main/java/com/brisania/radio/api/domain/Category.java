/*
 * Plain serializable category record whose fields Gson fills from the JSON keys named in each
 * SerializedName annotation. The nested builder collects the same four values and hands them to
 * the all-args constructor. A category points to its parent only by numeric id, not by object
 * reference.
 */
package com.brisania.radio.api.domain;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Category implements Serializable {
  @SerializedName("CategoryId")
  private long id;
  @SerializedName("CategoryName")
  private String name;
  @SerializedName("RegionName")
  private String region;
  @SerializedName("ParentCategoryId")
  private long parent;

  /**
   * Stores the values exactly as given with no checks, so a null name or region stays null.
   */
  public Category(long id, String name, String region, long parent) {
    this.id = id;
    this.name = name;
    this.region = region;
    this.parent = parent;
  }

  public Category() {}

  public static CategoryBuilder builder() {
    return new CategoryBuilder();
  }

  /**
   * Builder fields that are never set keep Java defaults, so build() without id() or parent()
   * gives 0 for those ids and null for name and region.
   */
  public static class CategoryBuilder {
    private long id;
    private String name;
    private String region;
    private long parent;

    public CategoryBuilder id(long id) {
      this.id = id;
      return this;
    }

    public CategoryBuilder name(String name) {
      this.name = name;
      return this;
    }

    public CategoryBuilder region(String region) {
      this.region = region;
      return this;
    }

    public CategoryBuilder parent(long parent) {
      this.parent = parent;
      return this;
    }

    public Category build() {
      return new Category(id, name, region, parent);
    }

    public String toString() {
      return (new StringBuilder()).append("Category.CategoryBuilder(id=").append(this.id).append(", name=").append(this.name).append(", region=").append(this.region).append(", parent=").append(this.parent).append(")").toString();
    }
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public long getParent() {
    return parent;
  }

  public String getRegion() {
    return region;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setParent(long parent) {
    this.parent = parent;
  }

  public void setRegion(String region) {
    this.region = region;
  }
}
