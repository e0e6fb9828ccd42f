/*
 * Supplies the PhonesDatabase to Dagger by asking the DatabaseProvider module for it with a
 * Context. get() hands the module and Context provider to provideDatabase, which resolves the
 * Context and calls proxyProvideDatabase to fetch the database.
 */
package app.database;

import android.content.Context;

import com.allatix.changecontacts.persistence.PhonesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProvider2 implements Factory<PhonesDatabase> {
    public final DatabaseProvider databaseModule;

    public final Provider<Context> contextProvider;
    public DatabaseProvider2(DatabaseProvider databaseModule,
            Provider<Context> _contextProvider) {
        this.databaseModule = databaseModule;
        this.contextProvider = _contextProvider;
    }

    @Override
    public PhonesDatabase get() {
        return provideDatabase(databaseModule, contextProvider);
    }

    public static PhonesDatabase provideDatabase(DatabaseProvider instance,
            Provider<Context> contextProvider) {
        // The Context is fetched when get() runs, not when this factory is built.
        return proxyProvideDatabase(instance, contextProvider.get());
    }

    public static PhonesDatabase proxyProvideDatabase(DatabaseProvider instance, Context context) {
        PhonesDatabase _instance = instance.getDatabase(context);
        // A null database throws a NullPointerException here with this message, so it never
        // reaches injected code.
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
