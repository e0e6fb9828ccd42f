/*
 * Forwards each debug, info and error call unchanged to every tree in the current Timber.trees
 * snapshot, doing no formatting itself.
 */
package app.log;

public final class ForestTree extends Timber.Tree {
    @Override
    public void debug(String str, Object... objArr) {
        for (Timber.Tree tree : Timber.trees) {
            tree.debug(str, objArr);
        }
    }

    @Override
    public void info(String str, Object... objArr) {
        for (Timber.Tree tree : Timber.trees) {
            tree.info(str, objArr);
        }
    }

    @Override
    public void error(Throwable th) {
        for (Timber.Tree tree : Timber.trees) {
            tree.error(th);
        }
    }

    /**
     * Reached only if prepareLog is called on this tree directly, because the three overrides
     * above forward instead.
     */
    @Override
    public void log(int i, String str, String str2, Throwable th) {
        throw new AssertionError("Missing override for log method.");
    }
}
