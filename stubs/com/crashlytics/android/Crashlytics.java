// Stand-in for Crashlytics (no Crashlytics SDK in any registry): log lines and non-fatal exceptions
// are kept in memory for tests to read and printed to System.out; nothing is uploaded.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends Kit {
    private static final List<String> LOG_LINES = new ArrayList<>();
    private static final List<Throwable> NON_FATALS = new ArrayList<>();

    /**
     * The line is only printed and kept here; Crashlytics also passes it to Android's logcat.
     */
    public static void log(int priority, String tag, String msg) {
        String line = priorityLetter(priority) + "/" + tag + ": " + msg;
        synchronized (LOG_LINES) {
            LOG_LINES.add(line);
        }
        System.out.println("Crashlytics log " + line);
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            System.out.println("Crashlytics: W/CrashlyticsCore: "
                    + "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        synchronized (NON_FATALS) {
            NON_FATALS.add(throwable);
        }
        System.out.println("Crashlytics non-fatal: " + throwable);
    }

    /** Copies of the lines logged so far, as "P/tag: message" (P = V, D, I, W, E or A). */
    public static List<String> logLines() {
        synchronized (LOG_LINES) {
            return new ArrayList<>(LOG_LINES);
        }
    }

    public static List<Throwable> nonFatals() {
        synchronized (NON_FATALS) {
            return new ArrayList<>(NON_FATALS);
        }
    }

    public static void clear() {
        synchronized (LOG_LINES) {
            LOG_LINES.clear();
        }
        synchronized (NON_FATALS) {
            NON_FATALS.clear();
        }
    }

    private static String priorityLetter(int priority) {
        switch (priority) {
            case 2: return "V";
            case 3: return "D";
            case 4: return "I";
            case 5: return "W";
            case 6: return "E";
            case 7: return "A";
            default: return String.valueOf(priority);
        }
    }
}
