/*
 * Supplies the ContentResolver that SystemServices returns for the current Context, resolving the
 * Context on each get() and rejecting a null resolver with a NullPointerException. As a raw
 * Factory, its get() is typed as Object.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentResolverProvider implements Factory {
    public final SystemServices module;

    public final Provider<Context> contextProvider;

    public ContentResolverProvider(SystemServices module, Provider<Context> _contextProvider) {
        this.module = module;
        this.contextProvider = _contextProvider;
    }

    @Override
    public Object get() {
        ContentResolver _instance = module.getContentResolver(contextProvider.get());
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
