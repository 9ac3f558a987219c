/*
 * Immutable holder of two nullable values with value-based equality and hashing.
 */
package app.util;

import java.util.Objects;

public class Pair<F, S> {
    public final F first;
    public final S second;

    /**
     * Equal only to another Pair whose two elements are each equal by Objects.equals; null matches
     * null.
     */
    public boolean equals(Object obj) {
        boolean isPair = obj instanceof Pair;
        boolean equal = false;
        if (!isPair) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second)) {
            equal = true;
        }
        return equal;
    }

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * XORs the element hashes, with null counting as 0. So a pair of two equal values hashes to 0,
     * and a swapped pair gets the same hash.
     */
    public int hashCode() {
        F f = this.first;
        int secondHash = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            secondHash = s.hashCode();
        }
        return hashCode ^ secondHash;
    }

    /**
     * Elements are separated by one space, for example Pair{a b}; nulls print as "null".
     */
    public String toString() {
        return new StringBuilder("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
    }
}
