package app.di;

import c.e.d.p;

import dagger.internal.Factory;

import i.I;

import javax.inject.Provider;

import m.F;

/**
 * Factory for F, which needs both the HTTP client and the p instance before the module can build
 * it.
 */
public final class RetrofitProvider implements Factory<F> {
    public final NetworkModule apiModule;

    public final Provider<I> httpClientProvider;
    public final Provider<p> apiProvider;
    public RetrofitProvider(NetworkModule apiModule, Provider<I> _httpClientProvider,
            Provider<p> _apiProvider) {
        this.apiModule = apiModule;
        this.httpClientProvider = _httpClientProvider;
        this.apiProvider = _apiProvider;
    }

    @Override
    public F get() {
        return provideRetrofit(apiModule, httpClientProvider, apiProvider);
    }

    /**
     * Both dependencies are resolved eagerly here, client first, before the module is called.
     */
    public static F provideRetrofit(NetworkModule instance, Provider<I> httpClientProvider,
            Provider<p> apiProvider) {
        return proxyProvideRetrofit(instance, httpClientProvider.get(), apiProvider.get());
    }

    /**
     * Takes concrete values so the same construction can run without any Provider wrapping.
     */
    public static F proxyProvideRetrofit(NetworkModule instance, I httpClient, p api) {
        F _instance = instance.provideRetrofit(httpClient, api);
        b.s.a_2.b_2.a(_instance, "Cannot return null from a non-@Nullable @Provides method");
        return _instance;
    }
}
