// Stand-in for Fabric's Kit (no Fabric SDK in any registry): the base of the kits Fabric.with() takes.
package io.fabric.sdk.android;

public abstract class Kit {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
