// Stand-in for Fabric: with() keeps the kits it is given and prints them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static volatile Fabric instance;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        List<Kit> list = new ArrayList<>();
        if (kits != null) {
            for (Kit kit : kits) {
                if (kit != null) {
                    list.add(kit);
                }
            }
        }
        // Replaces earlier kits; real Fabric keeps only its first call.
        instance = new Fabric(list);
        System.out.println("Fabric: initialized with kits " + list);
        return instance;
    }

    /** The kits of the last with() call; empty before it. */
    public static List<Kit> kits() {
        Fabric f = instance;
        return f == null ? Collections.<Kit>emptyList() : f.kits;
    }
}
