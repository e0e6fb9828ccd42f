/*
 * Supplies Gson from NetworkModule.provideGson for Dagger; get() and provideApi both end in
 * requireApi, which rejects a null Gson.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiProvider implements Factory<Gson> {
    public final NetworkModule apiModule;

    public ApiProvider(NetworkModule apiModule) {
        this.apiModule = apiModule;
    }

    @Override
    public Gson get() {
        return provideApi(apiModule);
    }

    public static Gson provideApi(NetworkModule instance) {
        return requireApi(instance);
    }

    /**
     * Takes no providers, since provideGson needs no other dependency.
     */
    public static Gson requireApi(NetworkModule instance) {
        Gson _instance = instance.provideGson();
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
