// Stand-in for Answers' RatingEvent (no Fabric SDK in any registry).
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent {
    @Override
    public String getEventName() {
        return "rating";
    }
}
