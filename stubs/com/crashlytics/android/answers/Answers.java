// Stand-in for Fabric Answers (no Fabric SDK in any registry): every logged event is kept in order
// for tests to read and printed to System.out; nothing is sent anywhere.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Answers extends Kit {
    private static final Answers INSTANCE = new Answers();
    private static final List<AnswersEvent> EVENTS = new ArrayList<>();

    /**
     * This is always the same object, even before Fabric is set up; Fabric's Answers returns its
     * registered kit.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        record(event);
    }

    public void logShare(ShareEvent event) {
        record(event);
    }

    public void logRating(RatingEvent event) {
        record(event);
    }

    public void logContentView(ContentViewEvent event) {
        record(event);
    }

    /** A copy of the events logged so far, oldest first. */
    public static List<AnswersEvent> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clear() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }

    private static void record(AnswersEvent event) {
        if (event == null) {
            System.out.println("Answers: ignoring a null event");
            return;
        }
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
        System.out.println("Answers event: " + event);
    }
}
