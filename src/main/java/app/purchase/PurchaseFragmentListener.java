/*
 * Callback that hands a PurchaseFragment to the implementer's onFragment.
 */
package app.purchase;

public interface PurchaseFragmentListener {
    void onFragment(PurchaseFragment fragment);
}
