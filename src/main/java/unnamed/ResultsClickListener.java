/*
 * Routes clicks on a ResultsFragment: code 0 navigates up, codes 1 to 3 open contacts, rate or
 * share through the fragment's static helpers, and any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.allatix.changecontacts.ui.convert.ResultsFragment;

public final class ResultsClickListener implements View.OnClickListener {
    public final int action;

    public final Object fragment;

    @Override
    public final void onClick(View view) {
        // Code 0 skips the switch and falls through to navigateUp below; every other code returns
        // or throws inside the switch, so it never reaches that call.
        if (this.action != 0) {
            switch (this.action) {
                case 1:
                    ResultsFragment.onOpenContactsClick((ResultsFragment) this.fragment);
                    return;
                case 2:
                    ResultsFragment.onRateClick((ResultsFragment) this.fragment);
                    return;
                case 3:
                    ResultsFragment.onShareClick((ResultsFragment) this.fragment);
                    return;
                default:
                    throw null;
            }
        }
        NavHostFragment.findNavController((ResultsFragment) this.fragment).navigateUp();
    }

    public ResultsClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }
}
