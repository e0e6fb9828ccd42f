// Stand-in for Answers' ContentViewEvent (no Fabric SDK in any registry).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {
    @Override
    public String getEventName() {
        return "contentView";
    }
}
