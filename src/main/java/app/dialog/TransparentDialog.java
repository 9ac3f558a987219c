/*
 * Base dialog that gives its window a color-0 background, which is fully transparent in ARGB, and
 * requests window feature 1 when a window exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class TransparentDialog
extends Dialog
{
  public
  TransparentDialog(
      Context context)
  {
    super(context);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(0));
      getWindow().requestFeature(1);
    }
  }
}
