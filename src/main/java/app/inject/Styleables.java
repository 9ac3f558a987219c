/*
 * Holds three fixed int arrays as shared constants. Since arrays are mutable, final fixes only
 * each reference, not the elements.
 */
package app.inject;

public final class Styleables {

    public static final int[] toolbarAttrs = {2130968923, 2130968927, 2130969348};

    public static final int[] carouselAttrs = {2130968841, 2130968911, 2130969017, 2130969471};

    public static final int[] playerAttrs = {16842970, 16843039, 16843296, 16843364, 2130968774, 2130968810, 2130968871,
            2130968996, 2130969025, 2130969075, 2130969331, 2130969332, 2130969359, 2130969360, 2130969361, 2130969362,
            2130969363, 2130969425, 2130969434, 2130969591};
}
