/*
 * Dispatches clicks for an InfoFragment held as an Object: share and rate go to the fragment's
 * static helpers, while the three link actions log an analytics event and pass a fixed URL to Q.a
 * along with the fragment's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import b.z.Q;

import app.core.Analytics;

import com.allatix.changecontacts.ui.info.InfoFragment;

/**
 * Codes 0–4 map to share, rate and three URL actions; any other code throws NullPointerException.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final int action;

    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InfoFragment.runShareAction((InfoFragment) this.fragment);
                return;
            case 1:
                InfoFragment.runRateAction((InfoFragment) this.fragment);
                return;
            case 2:
                // The event is logged before the context check, so it is recorded even when no
                // call to Q.a follows.
                Analytics.instance.logCustomEvent("Website");
                Context context = ((InfoFragment) this.fragment).getContext();
                // getContext returns null while the fragment is not attached to a host, and then
                // the link step is skipped without error.
                if (context != null) {
                    Q.a(context, "https://website.example");
                    return;
                }
                return;
            case 3:
                Analytics.instance.logCustomEvent("Other Apps");
                Context context2 = ((InfoFragment) this.fragment).getContext();
                if (context2 != null) {
                    Q.a(context2, "https://developer.example/apps");
                    return;
                }
                return;
            case 4:
                Analytics.instance.logCustomEvent("About");
                Context context3 = ((InfoFragment) this.fragment).getContext();
                if (context3 != null) {
                    Q.a(context3, "https://developer.example");
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * The object must be an InfoFragment; the cast happens at click time, so a wrong type surfaces
     * only then as ClassCastException.
     */
    public InfoClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }
}
