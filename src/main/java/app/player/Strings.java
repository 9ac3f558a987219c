package app.player;

/**
 * Joins four strings in order.
 */
public final class Strings {

    // piece is the initial capacity of the builder
    public static StringBuilder concatenate(int piece,
                                     String string1, String string2,
                                     String string3, String string4) {
        // piece only sizes the buffer; the result grows beyond it when needed.
        return new StringBuilder(piece).append(string1).append(string2).append(string3).append(string4);
    }
}
