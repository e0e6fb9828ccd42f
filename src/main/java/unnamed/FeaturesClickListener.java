/*
 * Turns a click on one of four feature buttons in a FeaturesFragment into an analytics event and a
 * navigation to the results screen. Each code 0 to 3 logs its own event name, reads the label of
 * the matching cached button, and passes the code and that label to ResultsDirections.actionNext;
 * any other code throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.navigation.NavDirections;

import app.resources.ViewIds;
import app.core.Analytics;
import app.contacts.convert.ResultsDirections;

import androidx.navigation.Navigation;

import com.allatix.changecontacts.ui.convert.FeaturesFragment;

public final class FeaturesClickListener implements View.OnClickListener {
    public final int action;

    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Event names count from 1 while codes count from 0, so code 0 logs Feature 1.
                Analytics.instance.logCustomEvent("Feature 1");
                AppCompatTextView button = (AppCompatTextView) ((FeaturesFragment) this.fragment).findCachedView(ViewIds.btnChange);
                // For example, code 2 passes 2 together with the current text of btnToZero, so the
                // feature index and its label travel together.
                NavDirections directions = ResultsDirections.actionNext(0, button.getText().toString());
                // The nav controller is looked up from the clicked view, so that view must sit
                // inside a navigation host when clicked.
                Navigation.findNavController(view).navigate(directions);
                break;
            case 1:
                Analytics.instance.logCustomEvent("Feature 2");
                AppCompatTextView button2 = (AppCompatTextView) ((FeaturesFragment) this.fragment).findCachedView(ViewIds.btnRevert);
                NavDirections directions2 = ResultsDirections.actionNext(1, button2.getText().toString());
                Navigation.findNavController(view).navigate(directions2);
                break;
            case 2:
                Analytics.instance.logCustomEvent("Feature 3");
                AppCompatTextView button3 = (AppCompatTextView) ((FeaturesFragment) this.fragment).findCachedView(ViewIds.btnToZero);
                NavDirections directions3 = ResultsDirections.actionNext(2, button3.getText().toString());
                Navigation.findNavController(view).navigate(directions3);
                break;
            case 3:
                Analytics.instance.logCustomEvent("Feature 4");
                AppCompatTextView button4 = (AppCompatTextView) ((FeaturesFragment) this.fragment).findCachedView(ViewIds.btnRevertZero);
                NavDirections directions4 = ResultsDirections.actionNext(3, button4.getText().toString());
                Navigation.findNavController(view).navigate(directions4);
                break;
            default:
                throw null;
        }
    }

    public FeaturesClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }
}
