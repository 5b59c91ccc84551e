/*
 * Supplies a click handler that does no work, for dialog buttons such as Cancel on the delete
 * confirmation, so pressing it only closes the dialog and leaves the history untouched.
 */
package app.keno.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   public final int variant;

   /**
    * onClick behaves the same for every variant value.
    */
   public DialogDismissListener(int variant) {
      this.variant = variant;
   }

   private final void onCancelClick(DialogInterface dialog, int which) {
   }

   private final void onDismissClick(DialogInterface dialog, int which) {
   }

   private final void onNeutralClick(DialogInterface dialog, int which) {
   }

   private final void onPositiveClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Nothing to do: the dialog closes on its own after a button click.
   }
}
