/*
 * Handles a click for a ScanAppDialog held as a plain Object: codes 0 and 1 both ask the dialog's
 * listener for a scan and then dismiss it, allowing state loss so a click after the host saved its
 * state does not throw; any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.ScanAppDialog;

public final class ContactsActionListener implements View.OnClickListener {
    public final int action;

    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScanAppDialog.getListener((ScanAppDialog) this.dialog).onScanRequested();
                ((ScanAppDialog) this.dialog).dismissAllowingStateLoss();
                break;
            case 1:
                ScanAppDialog.getListener((ScanAppDialog) this.dialog).onScanRequested();
                ((ScanAppDialog) this.dialog).dismissAllowingStateLoss();
                break;
            default:
                throw null;
        }
    }

    public ContactsActionListener(int i, Object obj) {
        this.action = i;
        this.dialog = obj;
    }
}
