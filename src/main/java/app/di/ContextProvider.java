package app.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Factory exposing the module's context field as the Context binding.
 */
public final class ContextProvider implements Factory {
    public final SystemServices module;

    public ContextProvider(SystemServices module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context _instance = module.context;
        // A null context fails here instead of inside every provider that depends on it.
        b.s.a_2.b_2.a(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
