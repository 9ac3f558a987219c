/*
 * Lets the user pick an edition from a radio list and saves the choice. Content is built each time
 * the window attaches, editions load on an IO thread, and results arrive on the main thread in
 * setup, which adds one radio button per edition. Detaching cancels the load and clears the
 * binding, context and listener, so setup and the view code run only while attached. OK saves the
 * picked edition only when it differs from the stored one, then notifies the listener set through
 * setOnChange.
 */
package com.brisania.radio.android.ui.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.util.Consumer;

import be.EditionValue;

import com.brisania.radio.android.databinding.DialogSetEditionBinding;
import com.brisania.radio.android.databinding.RadioEditionDialogBinding;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.provider.EditionProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SetEditionDialog extends BaseDialog {

    private static final String TAG = SetEditionDialog.class.getSimpleName();

    private Disposable disposable;

    private final Prefs prefs;
    private DialogSetEditionBinding binding;

    private Context context;

    private final EditionProvider editionProvider;

    /**
     * Reset to EditionValue.DEFAULT on detach; onOK skips the callback when its value is null.
     */
    private EditionValue<Consumer<Edition>> onChange;

    public SetEditionDialog(Context context, EditionProvider editionProvider, Prefs prefs) {
        super(context);
        this.context = context;
        this.prefs = prefs;
        this.editionProvider = editionProvider;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflated here rather than in the constructor because detaching sets binding to null.
        this.binding = DialogSetEditionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.cancelButton.setOnClickListener((view) -> dismiss());

        binding.okButton.setOnClickListener((view) -> onOK());
        
        loadEditions();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending load so setup is not called after teardown.
        if (disposable != null) {
            disposable.dispose();
        }
        onChange = EditionValue.DEFAULT;
        binding = null;
        context = null;
    }

    private void loadEditions() {
        toggleProgress(true);
        // Kept so both setup and detach can dispose the subscription.
        disposable = editionProvider.editions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setup, throwable -> Log.e(TAG, "loadEditions: Failed to load editions because " + throwable.getLocalizedMessage()));
    }

    private void setup(List<Edition> editions) {
        // Guards against a result arriving after detach has cleared the binding.
        if (binding == null)
            return;
        toggleProgress(false);

        // Disposing after the first list means later emissions add no more buttons.
        if (disposable != null) {
            disposable.dispose();
        }

        boolean hasCheckedOne = true;
        EditionValue<Integer> storedId = prefs.getEdition().map(Edition::getId);
        Integer storedValue = storedId.value;
        int editionId = storedValue != null ? storedValue : -1;
        for (Edition edition : editions) {
            RadioEditionDialogBinding radio = RadioEditionDialogBinding.inflate(getLayoutInflater(), binding.radioGroup, false);

            radio.getRoot().setText(edition.getName());
            // With nothing stored, only the first button is checked, because hasCheckedOne flips
            // to false after it; for editions A, B, C that is A. Otherwise, with stored id 7, only
            // the edition whose id is 7 is checked.
            if (editionId == -1) {
                radio.getRoot().setChecked(hasCheckedOne);
                hasCheckedOne = false;
            } else {
                radio.getRoot().setChecked(editionId == edition.getId());
            }
            // A generated id lets the RadioGroup track the checked button and lets onOK find it;
            // the tag carries the Edition back.
            radio.getRoot().setId(View.generateViewId());
            radio.getRoot().setTag(edition);

            binding.radioGroup.addView(radio.getRoot());
        }
    }

    private void toggleProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // OK stays disabled while loading, so onOK cannot run before the buttons exist.
        binding.okButton.setEnabled(!show);
    }

    private void onOK() {
        int selectedId = binding.radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = binding.radioGroup.findViewById(selectedId);
        // With no checked button, the dialog stays open.
        if (radioButton == null) {
            return;
        }
        Edition edition = (Edition) radioButton.getTag();
        if (edition != null) {
            EditionValue<Boolean> isChanged = prefs.getEdition()
                    .map(editionStored -> editionStored.getId() != edition.getId());
            Boolean changed = isChanged.value;
            // No stored edition counts as a change
            if (changed != null ? changed : true) {
                prefs.saveEdition(edition);
                Consumer<Edition> listener = onChange.value;
                if (listener != null) {
                    notifyChange(edition, listener);
                }
            }
            this.dismiss();
        }
    }

    private static void notifyChange(Edition edition, Consumer<Edition> notify) {
        notify.accept(edition);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public SetEditionDialog setOnChange(Consumer<Edition> onChange) {
        this.onChange = EditionValue.of(onChange);
        return this;
    }
}
