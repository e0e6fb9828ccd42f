/*
 * Handles clicks for a ContactsFragment held as an Object: code 0 opens its confirm dialog, code 1
 * navigates along the back action, and any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.allatix.changecontacts.ui.convert.ContactsFragment;
import com.allatix.contacts.update.R;

public final class ContactsFragmentClickListener implements View.OnClickListener {
    public final int action;

    public final Object fragment;

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                throw null;
            }
            // The null argument passes no extra data to the destination.
            NavHostFragment.findNavController((ContactsFragment) this.fragment).navigate(R.id.action_back, null);
        } else {
            ContactsFragment.createConfirmDialog((ContactsFragment) this.fragment);
        }
    }

    public ContactsFragmentClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }
}
