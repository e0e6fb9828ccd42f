/*
 * Builds the Retrofit instance from NetworkModule using an OkHttpClient and a Gson. get() forwards
 * both providers to provideRetrofit, which resolves them and passes the results to
 * proxyProvideRetrofit, where the module assembles Retrofit and a null result is rejected with a
 * NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    public final NetworkModule apiModule;

    public final Provider<OkHttpClient> httpClientProvider;
    public final Provider<Gson> apiProvider;
    public RetrofitProvider(NetworkModule apiModule, Provider<OkHttpClient> _httpClientProvider,
            Provider<Gson> _apiProvider) {
        this.apiModule = apiModule;
        this.httpClientProvider = _httpClientProvider;
        this.apiProvider = _apiProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(apiModule, httpClientProvider, apiProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, Provider<OkHttpClient> httpClientProvider,
            Provider<Gson> apiProvider) {
        // Arguments are evaluated left to right, so the HTTP client is resolved before Gson; a
        // failure in the client chain surfaces first and Gson is not requested.
        return proxyProvideRetrofit(instance, httpClientProvider.get(), apiProvider.get());
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient httpClient, Gson gson) {
        Retrofit _instance = instance.provideRetrofit(httpClient, gson);
        Preconditions.checkNotNull(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
