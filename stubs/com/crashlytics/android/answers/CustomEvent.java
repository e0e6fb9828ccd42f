// Stand-in for Answers' CustomEvent: a named event with string attributes.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
