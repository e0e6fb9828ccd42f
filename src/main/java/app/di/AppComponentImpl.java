/*
 * Wires the app's object graph by hand, in the form Dagger generates. The constructor wraps each
 * factory in DoubleCheck, so each of the eight providers creates its object once and then returns
 * that same instance. Context feeds the HTTP client, database, resolver and preferences; the HTTP
 * client and Gson feed Retrofit, which feeds ApiClient. The inject methods pull from these
 * providers to fill the view models.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import app.contacts.convert.ContactsViewModel;
import app.database.DatabaseProvider;
import app.database.DatabaseProvider2;
import app.resources.api.ApiClient;
import app.ui.article.ArticlesViewModel;
import app.ui.article.Injectors;

import com.google.gson.Gson;

import com.allatix.changecontacts.persistence.PhonesDatabase;

import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl
    implements AppMarker {
    public Provider<Context> contextProvider;

    public Provider<OkHttpClient> httpClientProvider;

    public Provider<Gson> apiProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<PhonesDatabase> databaseProvider;

    public Provider<ContentResolver> resolverProvider;

    public Provider<SharedPreferences> preferencesProvider;

    /**
     * Order matters: each factory receives the provider field as it stands at that moment, so a
     * provider must be assigned before any later factory that takes it, or that factory would hold
     * null.
     */
    public AppComponentImpl(Builder builder, Dependencies dependencies) {
        this.contextProvider = DoubleCheck.provider(new ContextProvider(builder.appModule));
        this.httpClientProvider = DoubleCheck.provider(new HttpClientProvider(builder.apiModule, contextProvider));
        this.apiProvider = DoubleCheck.provider(new ApiProvider(builder.apiModule));
        this.retrofitProvider =
            DoubleCheck.provider(new RetrofitProvider(builder.apiModule, httpClientProvider, apiProvider));
        this.apiClientProvider = DoubleCheck.provider(new ApiClientProvider(builder.apiModule, retrofitProvider));
        this.databaseProvider =
            DoubleCheck.provider(new DatabaseProvider2(builder.databaseModule, contextProvider));
        this.resolverProvider =
            DoubleCheck.provider(new ContentResolverProvider(builder.appModule, contextProvider));
        this.preferencesProvider =
            DoubleCheck.provider(new PreferencesProvider(builder.appModule, contextProvider));
    }

    public static Builder builder() {
        return new Builder(new Dependencies());
    }

    public final ArticlesViewModel injectRequest(ArticlesViewModel instance) {
        // The first call here builds the whole Retrofit chain; later calls reuse the cached
        // ApiClient.
        Injectors.injectApiClient(instance, apiClientProvider.get());
        return instance;
    }

    public final ContactsViewModel injectSyncer(ContactsViewModel instance) {
        // The first call opens the database through DatabaseProvider2; later calls return the
        // cached instance.
        PhonesDatabase database = databaseProvider.get();
        Injectors.injectContentResolver(instance, resolverProvider.get());
        Injectors.injectSharedPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static final class Builder {
        public SystemServices appModule;

        public DatabaseProvider databaseModule;

        public NetworkModule apiModule;

        public Builder(Dependencies dependencies) {
        }

        /**
         * appModule has no default in build(); left unset, the component still builds, but the
         * first get() that needs a Context or a system service fails with a NullPointerException
         * on the null module.
         */
        public Builder appModule(SystemServices appModule) {
            this.appModule = appModule;
            return this;
        }

        /**
         * The database and network modules have no arguments, so they are created here when not
         * given.
         */
        public AppComponentImpl build() {
            // A module set beforehand is kept; only a null field is replaced.
            if (databaseModule == null) {
                databaseModule = new DatabaseProvider();
            }
            if (apiModule == null) {
                apiModule = new NetworkModule();
            }
            return new AppComponentImpl(this, new Dependencies());
        }
    }
}
