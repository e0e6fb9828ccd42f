/*
 * Builds the ApiClient for Dagger from the NetworkModule and a Retrofit instance. get() resolves
 * Retrofit from its provider only when called, then proxyProvideApiClient asks the module's
 * provideRestService for the client and turns a null result into a NullPointerException.
 */
package app.di;

import app.resources.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientProvider implements Factory<ApiClient> {
    public final NetworkModule apiModule;

    public final Provider<Retrofit> retrofitProvider;
    public ApiClientProvider(NetworkModule apiModule, Provider<Retrofit> _retrofitProvider) {
        this.apiModule = apiModule;
        this.retrofitProvider = _retrofitProvider;
    }

    @Override
    public ApiClient get() {
        return provideApiClient(apiModule, retrofitProvider);
    }

    public static ApiClient provideApiClient(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
        // Resolving Retrofit here pulls in the OkHttpClient and Gson chain behind
        // retrofitProvider.
        return proxyProvideApiClient(instance, retrofitProvider.get());
    }

    public static ApiClient proxyProvideApiClient(NetworkModule instance, Retrofit retrofit) {
        ApiClient _instance = instance.provideRestService(retrofit);
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
