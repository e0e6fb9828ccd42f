/*
 * Retrofit turns this into a paged GET articles request that emits one ArticlesResponse.
 */
package app.resources.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The articles server's REST API.
 */
interface ApiClient {
    @GET("articles")
    fun getArticles(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<ArticlesResponse>
}
