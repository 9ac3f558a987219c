/*
 * Part of the stand-in for the Play billing client (not served), under the name the app's code
 * imports it by: the built parameters of a product details query, a = the product type,
 * b = the list of product ids.
 */
package com.google.android.gms.internal.measurement;

public class l3_2 {
    public Object a;
    public Object b;
}
