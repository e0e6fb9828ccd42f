// Stand-in for Answers' ShareEvent (no Fabric SDK in any registry).
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent {
    @Override
    public String getEventName() {
        return "share";
    }
}
