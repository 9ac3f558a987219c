package app.res;

/** Attribute id sets used when reading styled attributes. */
public final class AttrIds
{
  /**
   * Ids read by index; reordering entries changes which attribute each index returns.
   */
  public static final int[] ATTRS_PRIMARY = {
      2130969070,
      2130969419
  };
  public static final int[] ATTRS_EXTENDED =
  {
      16842931,
      2130969079,
      2130969080,
      2130969081,
      2130969130,
      2130969140,
      2130969141
  };
}
