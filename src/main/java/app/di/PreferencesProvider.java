/*
 * Supplies the SharedPreferences that SystemServices derives from the Context, fetching the
 * Context on each get() and throwing a NullPointerException when the module returns null. As a raw
 * Factory, its get() is typed as Object.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory {
    public final SystemServices module;

    public final Provider<Context> contextProvider;

    public PreferencesProvider(SystemServices module, Provider<Context> _contextProvider) {
        this.module = module;
        this.contextProvider = _contextProvider;
    }

    @Override
    public Object get() {
        SharedPreferences _instance = module.getSharedPreferences(contextProvider.get());
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
