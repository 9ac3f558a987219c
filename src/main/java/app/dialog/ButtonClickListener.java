/*
 * Handles clicks on the edition dialog's two buttons, picking behaviour by the action code given
 * at construction: 0 closes the dialog, and any other value commits the checked radio button's
 * edition. Committing reads the Edition stored as that button's tag, stores it through the
 * dialog's preference object when the check allows, passes it to the dialog's callback if one is
 * set, then dismisses.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import app.callback.Callback;
import app.radio.model.Edition;
import app.ui.common.TabTitleProvider;

public final class ButtonClickListener
implements View.OnClickListener

{
  public final int action;
  public final EditionDialog dialog;
  public ButtonClickListener(
      final EditionDialog dialog,
      final int action)
  {
    this.action = action;
    this.dialog = dialog;
  }
  @Override
  public final void onClick(
      View view)
  {
    // EditionDialog wires action 0 to its cancel button and action 1 to its OK button.
    switch(action)
    {
      case 0:
      {
        this.dialog.dismiss();
        return;
      }

      default:
      {
        EditionDialog dialog =
            this.dialog;
        RadioGroup radioGroup =
            (RadioGroup)
            dialog.binding.extra;
        View radioButton =
            radioGroup.findViewById(radioGroup.
                getCheckedRadioButtonId());
        Edition selectedEdition =
            (Edition)
            radioButton.getTag();
        // With no Edition tag on the checked button, nothing is saved and the dialog stays open.
        if
        (
            selectedEdition !=
                null
        ) {

          // The stored edition, if any, is mapped through a TabTitleProvider built from the
          // selection. With none stored, orElse gives TRUE, so a first choice is always saved.
          if
          (
              (Boolean)
              dialog.editionSelector
                  .getEdition()
                      .map(
                          new
                              TabTitleProvider(
                          selectedEdition
                              )
                      )
                  .
                      orElse(
                          Boolean.TRUE
                      )
          ) {
            dialog.editionSelector
                .setEdition(selectedEdition);
            Callback<
                Edition> callback =
                dialog.selectedEdition.value;
            if
            (
                callback!=
                    null
            ) {
              callback.accept(
                  selectedEdition);
            }
          }
          // Dismissed whether or not the edition was saved.
          dialog.dismiss();
        }
        return;
      }
    }
  }
}
