package app.di;

import c.e.d.p;

import dagger.internal.Factory;

/**
 * Factory for the p binding, which the module produces through provideGson.
 */
public final class ApiProvider implements Factory<p> {
    public final NetworkModule apiModule;

    public ApiProvider(NetworkModule apiModule) {
        this.apiModule = apiModule;
    }

    @Override
    public p get() {
        return provideApi(apiModule);
    }

    public static p provideApi(NetworkModule instance) {
        return requireApi(instance);
    }

    /**
     * Does the real work; the static helpers let callers build the value without creating a
     * factory.
     */
    public static p requireApi(NetworkModule instance) {
        p _instance = instance.provideGson();
        b.s.a_2.b_2.a(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
