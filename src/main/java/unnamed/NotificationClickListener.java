/*
 * Opens the link of a NotificationMessage through its NotificationDetailsActivity when clicked;
 * codes 0 and 1 behave the same and any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.model.NotificationMessage;

import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity;

public final class NotificationClickListener implements View.OnClickListener {
    public final int action;

    public final Object activity;

    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotificationDetailsActivity.openLinkFor((NotificationDetailsActivity) this.activity, ((NotificationMessage) this.item).link);
                return;
            case 1:
                NotificationDetailsActivity.openLinkFor((NotificationDetailsActivity) this.activity, ((NotificationMessage) this.item).link);
                return;
            default:
                throw null;
        }
    }

    /**
     * Argument order differs from field order: the message comes second and the activity third, so
     * swapping them fails with ClassCastException at click time.
     */
    public NotificationClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.item = obj;
        this.activity = obj2;
    }
}
