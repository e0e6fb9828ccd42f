/*
 * Supplies the application Context from SystemServices.getContext(), throwing a
 * NullPointerException when it is null; in AppComponentImpl the HTTP client, database, resolver
 * and preferences factories all get their Context through this one.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory {
    public final SystemServices module;

    public ContextProvider(SystemServices module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context _instance = module.getContext();
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
