// Stand-in for the common base of Answers' events (no Fabric SDK in any registry).
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    final Map<String, String> customAttributes = new LinkedHashMap<>();

    /** The kind of event, e.g. "share" or the custom event's own name. */
    public abstract String getEventName();

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + getEventName() + ", attributes=" + customAttributes + "}";
    }
}
