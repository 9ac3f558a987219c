package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's dialog fragments (search, queue), shown as bottom sheets. A layout given to
 * the constructor becomes the content unless a subclass builds its own view.
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
    private int layoutId;

    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }
}
