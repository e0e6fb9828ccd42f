package app.resources.api

/**
 * Body of GET articles, read by Gson: {"success": true, "articles": [...]}.
 */
class ArticlesResponse(val success: Boolean, val articles: MutableList<Article>)
