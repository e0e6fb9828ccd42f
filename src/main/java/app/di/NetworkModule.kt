/*
 * Builds the networking stack in dependency order: provideOkHttpClient and provideGson feed
 * provideRetrofit, whose result feeds provideRestService to create the ApiClient. The client
 * caches responses on disk, limits TLS to a fixed set of versions and cipher suites, and logs
 * traffic.
 */
package app.di

import android.content.Context
import app.resources.api.ApiClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.byteunits.DecimalByteUnit
import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/*
    Provides objects which is used to comunicate with network
 */
class NetworkModule {
    companion object {
        /** Tests and the start point this at the articles stand-in server on this machine. */
        @JvmStatic
        var baseUrl = "https://www.phone-convert.example/api/"
    }

    /**
     * Decimal units: 50 × 1,000,000 = 50,000,000 bytes, not 50 × 1,048,576.
     */
    val cacheSize = DecimalByteUnit.MEGABYTES.toBytes(50L)

    fun provideGson():Gson = GsonBuilder().create()

    fun provideOkHttpClient(app: Context):OkHttpClient  {
        val logger = HttpLoggingInterceptor()
        // BODY logs the headers and full bodies of each request and response.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)

        val client = buildHttpClientBuilder(app)
        client.addInterceptor(logger)

        return client.build()
    }

    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        val builder = Retrofit.Builder()
        // baseUrl is read here, so a change to it only reaches Retrofit instances built
        // afterwards. Retrofit also rejects a base URL whose path does not end in a slash.
        builder.baseUrl(baseUrl)
        builder.client(client)
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(gson))

        return builder.build()
    }

    fun provideRestService(retrofit: Retrofit): ApiClient {
        return retrofit.create( ApiClient::class.java )
    }

    private fun buildHttpClientBuilder(context: Context): OkHttpClient.Builder  {
        // Responses are cached in an http folder under the app cache directory.
        val cacheDir = File(context.cacheDir, "http")
        val cache = Cache(cacheDir, cacheSize)
        val specBuilder = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
        specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384)
        val spec = specBuilder.build()

        val client = OkHttpClient.Builder()
        client.cache(cache)
        // With only this spec and no cleartext spec, OkHttp refuses plain http URLs and fails the
        // handshake with servers that support none of the listed versions and suites.
        client.connectionSpecs(listOf(spec))

        return client
    }
}
