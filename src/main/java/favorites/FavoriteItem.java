package favorites;

/**
 * What FavoriteManager stores: an item known by its id, the favorites row key.
 */
public interface FavoriteItem {

    String getId();
}
