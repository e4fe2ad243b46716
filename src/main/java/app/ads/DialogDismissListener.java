/*
 * Dialog button handler that only cancels the dialog and does nothing else.
 */
package app.ads;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
