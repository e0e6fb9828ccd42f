/*
 * Creates the OkHttpClient for Dagger by passing a Context to NetworkModule.provideOkHttpClient.
 * The Context is taken from its provider only when get() runs, and a null client raises a
 * NullPointerException before it can reach RetrofitProvider.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class HttpClientProvider implements Factory<OkHttpClient> {
    public final NetworkModule apiModule;

    public final Provider<Context> contextProvider;

    public HttpClientProvider(NetworkModule apiModule, Provider<Context> _contextProvider) {
        this.apiModule = apiModule;
        this.contextProvider = _contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(apiModule, contextProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance, Provider<Context> contextProvider) {
        // The Context is resolved on every call; any caching comes from the DoubleCheck wrapper in
        // AppComponentImpl.
        return proxyProvideHttpClient(instance, contextProvider.get());
    }

    public static OkHttpClient proxyProvideHttpClient(NetworkModule instance, Context context) {
        OkHttpClient _instance = instance.provideOkHttpClient(context);
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
