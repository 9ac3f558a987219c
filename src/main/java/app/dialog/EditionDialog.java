/*
 * Dialog that lets the user pick an edition from a radio list loaded in the background.
 * onAttachedToWindow inflates and binds the views, wires the cancel and OK buttons to
 * ButtonClickListener, shows the progress bar with OK disabled, and subscribes to the repository's
 * edition stream. Results arrive on the main thread at a TabTitleProvider that holds this dialog.
 * The subscription is kept in disposable so onDetachedFromWindow can cancel it before dropping the
 * binding, context and callback holder; ButtonClickListener reads binding, editionSelector and
 * selectedEdition from here.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.stevenclift.scradio.R;

import app.ads.ui.CardViewHolder;
import app.callback.Callback;
import app.prefs.AppPreferences;
import app.radio.browse.EditionRepository;
import app.radio.model.Edition;
import app.rx.android.MainThreadScheduler;
import app.rx.core.Stream;
import app.rx.disposables.Subscription;
import app.rx.functions.CompletionAction;
import app.rx.internal.FunctionDefaults;
import app.rx.observers.CallbackObserver;
import app.rx.schedulers.SchedulerPool;
import app.ui.common.TabTitleProvider;
import app.util.ValueHolder;
import app.views.ViewFinder;

public class EditionDialog
extends TransparentDialog
{
  public static final String TAG =
      EditionDialog.class.
          getSimpleName();
  /**
   * Holds the inflated views: primary is the cancel button, aux the OK button, label the progress
   * bar and extra the radio group.
   */
  public CardViewHolder binding;
  public Subscription disposable;
  /**
   * Holder for the callback that ButtonClickListener invokes with the chosen edition; reset to
   * ValueHolder.EMPTY on detach.
   */
  public ValueHolder<Callback<Edition>> selectedEdition;
  public Context context;
  public final AppPreferences editionSelector;
  public final EditionRepository repository;
  public EditionDialog(
      Context context,
      EditionRepository repository,
      AppPreferences edition)
  {
    super(context);
    this.context =
        context;
    this.editionSelector =
        edition;
    this.repository = repository;
  }
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    View rootView =
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.dialog_set_edition,
                null,
                false);
    // id follows the view being looked up, so when a lookup returns null the exception below names
    // that view's resource.
    int id;
    id = R.id.cancelButton;
    Button cancelButton =
        (Button) ViewFinder.findChild(rootView, R.id.cancelButton);
    if
    (
        cancelButton != null
    ) {
      id = R.id.okButton;
      Button okButton =
          (Button) ViewFinder.findChild(rootView, R.id.okButton);
      if
      (okButton != null) {
        id = R.id.progressBar;
        ProgressBar progressBar =
            (ProgressBar) ViewFinder.findChild(rootView, R.id.progressBar);
        if
        (
            progressBar != null
        ) {
          id = R.id.radioGroup;
          RadioGroup radioGroup =
              (RadioGroup) ViewFinder
                  .findChild(rootView, R.id.radioGroup);
          if
          (radioGroup != null) {
            {
              binding =
                  new CardViewHolder(
                      (LinearLayout)
                      rootView,
                      cancelButton,
                      okButton,
                      progressBar,
                      radioGroup);
            }
            setContentView(
                binding.getRootView());
            ((Button)binding.primary)
                .setOnClickListener(
                    new ButtonClickListener(
                        this,
                        0)
                );
            ((Button)binding.aux)
                .setOnClickListener(
                    new ButtonClickListener(
                        this,
                        1)
                );
            // Shows the progress bar and disables OK before the editions request starts.
            setLoading(true);
            // Editions load on the background pool, and results are observed on the main thread,
            // where the views may be touched.
            Stream stream =
                repository.loadEditions()
                .subscribeOn(
                    SchedulerPool.BACKGROUND
                )
                .observeOn(
                    MainThreadScheduler.get()
                );
            TabTitleProvider onEditions =
                new TabTitleProvider(
                    this
                );
            // Load failures go to EditionsLoader.PRIMARY, which logs them; completion and the last
            // handler slot use the library's empty defaults.
            EditionsLoader onError =
                EditionsLoader.PRIMARY;
            CompletionAction onComplete =
                FunctionDefaults.EMPTY_ACTION;
            CallbackObserver observer =
                new CallbackObserver<>(
                    onEditions,
                    onError,
                    onComplete,
                    FunctionDefaults.EMPTY_HANDLER
                );
            stream.subscribe(observer);
            // The observer doubles as the subscription handle that onDetachedFromWindow cancels.
            disposable = observer;
            return;
          }
        }
      }
    }
    // Reached when one of the four lookups returned null; id still holds the ID of that view.
    String resourceName =
        rootView
            .getResources()
            .getResourceName
                (
                    id);
    throw
        new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName));
  }
  @Override
  public void
  onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Cancelled first, so no result is delivered once binding is cleared below.
    Subscription disposable =
        this.disposable;
    if
    (
        disposable != null
    ) {
      disposable.
          cancel();
    }
    selectedEdition =
        (ValueHolder<Callback<Edition>>)
        ValueHolder.EMPTY;
    binding =
        null;
    context =
        null;
  }
  /**
   * Toggles the progress bar between VISIBLE and GONE and enables the OK button only when not
   * loading. It dereferences binding, so it only works while the dialog is attached.
   */
  public final void
  setLoading(
      boolean condition)
  {
    ((ProgressBar)this.binding.label)
        .setVisibility
            (
                condition
                    ? View
                    .VISIBLE
                    : View
                    .GONE
            );
    ((Button)this.binding.aux)
        .setEnabled(
            !condition);
  }
}
