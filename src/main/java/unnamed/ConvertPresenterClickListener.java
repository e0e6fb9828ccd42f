/*
 * Handles clicks on a ShareRateDialog held as an Object and cast only when clicked. Dismissing
 * with state loss allowed avoids an exception if the click arrives after the host saved its state;
 * codes other than 0 and 1 throw NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.ShareRateDialog;

/**
 * Code 0 rates and 1 shares; the listener is told before the dialog is dismissed.
 */
public final class ConvertPresenterClickListener implements View.OnClickListener {
    public final int action;

    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareRateDialog.getListener((ShareRateDialog) this.dialog).onRateRequested();
                ((ShareRateDialog) this.dialog).dismissAllowingStateLoss();
                break;
            case 1:
                ShareRateDialog.getListener((ShareRateDialog) this.dialog).onShareRequested();
                ((ShareRateDialog) this.dialog).dismissAllowingStateLoss();
                break;
            default:
                throw null;
        }
    }

    public ConvertPresenterClickListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }
}
