/*
 * Shows a purchase screen from a layout holding a description text and a recycler view. Y()
 * subscribes to billing.products, and Z() calls e() on the handles it keeps. Y() must run before
 * Z(), because disposable is used there without a null check; purchaseDisposable, set by the buy
 * handler, is checked first.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.TabTitleProvider;
import billing.PremiumChecker;
import com.stevenclift.scradio.R;

public class PurchaseFragment extends BaseFragment {
    public static final String TAG = PurchaseFragment.class.getSimpleName();

    public l0_2 binding;
    public PremiumChecker billing;
    public ic.b_2 disposable;
    public ic.b_2 purchaseDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // id tracks the lookup in progress, so the exception names the first missing view. If the
        // text view is found but the list is missing, the message names recyclerView.
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        int id = R.id.descriptionTextView;
        TextView descriptionTextView = (TextView) c1.a_2.b(view, R.id.descriptionTextView);
        if (descriptionTextView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) c1.a_2.b(view, R.id.recyclerView);
            if (recyclerView != null) {
                this.binding = new l0_2((NestedScrollView) view, descriptionTextView, recyclerView);
                return (NestedScrollView) this.binding.t;
            }
        }

        String missingID = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingID));
    }

    @Override
    public void Q() {
        V = true;
        binding = null;
    }

    @Override
    public void Y() {
        V = true;

        // The products are handed to TabTitleProvider(this), with ProductsErrorHandler for errors;
        // the returned handle is kept for Z().
        disposable = new sc.j_2<>(billing.products)
                .j(new TabTitleProvider(this), ProductsErrorHandler.INSTANCE);
    }

    @Override
    public void Z() {
        disposable.e();
        if (purchaseDisposable != null) {
            purchaseDisposable.e();
        }
        V = true;
    }
}
