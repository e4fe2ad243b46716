/*
 * Dialog button handler that runs the confirm callback and then cancels the dialog. Because the
 * callback runs first, an exception thrown from it leaves the dialog open.
 */
package app.ads;

import android.content.DialogInterface;

public class DialogOkListener implements DialogInterface.OnClickListener {

    public final RedirectCallback callback;

    public DialogOkListener(RedirectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.onConfirm();
        dialogInterface.cancel();
    }
}
