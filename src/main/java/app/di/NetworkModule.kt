package app.di

import android.content.Context
import app.api.RestService
import c.e.d.p
import c.e.d.q
import c.f.a.h_2
import i.I
import i.V
import i.f_2
import i.m_2
import m.F
import m.a.a.g_2
import java.io.File

/*
    Provides objects which is used to comunicate with network
 */
class NetworkModule {
    val cacheSize = h_2.MEGABYTES.a(50L)

    fun provideGson():p = q().a()

    fun provideOkHttpClient(app: Context):I  {
        val logger = i.b.a_2()
        logger.a(i.b.a_2.a_3.BODY)

        val client = buildHttpClientBuilder(app)
        client.a(logger)

        return client.a()
    }

    fun provideRetrofit(client: I, gson: p): F {
        val builder = F.a_2()
        builder.a("https://www.phone-convert.example/api/")
        builder.a(client)
        builder.a(g_2.a())
        builder.a(m.b.a.a_2.a(gson))

        return builder.a()
    }

    fun provideRestService(retrofit: F): RestService {
        return retrofit.a( RestService::class.java )
    }

    private fun buildHttpClientBuilder(context: Context): I.a_2  {
        val cacheDir = File(context.cacheDir, "http")
        val cache = f_2(cacheDir, cacheSize)
        val specBuilder = i.q.a_2(i.q.d)
        specBuilder.a(V.TLS_1_2, V.TLS_1_1, V.TLS_1_0)
        specBuilder.a(m_2.l, m_2.q, m_2.h, m_2.i)
        val spec = specBuilder.a()

        val client = I.a_2()
        client.a(cache)
        client.a(listOf(spec))

        return client
    }
}
