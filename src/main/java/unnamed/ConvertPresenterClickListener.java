package unnamed;

import android.view.View;

import app.ui.ShareRateDialog;

/**
 * Code 0 rates and 1 cancels; the listener is told before the dialog is dismissed.
 */
public final class ConvertPresenterClickListener implements View.OnClickListener {
    public final int action;

    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareRateDialog.getListener((ShareRateDialog) this.dialog).onRate();
                ((ShareRateDialog) this.dialog).dismissDialog(false, false);
                break;
            case 1:
                ShareRateDialog.getListener((ShareRateDialog) this.dialog).onCancel();
                ((ShareRateDialog) this.dialog).dismissDialog(false, false);
                break;
            default:
                // Unknown action codes throw NullPointerException.
                throw null;
        }
    }

    public ConvertPresenterClickListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }
}
