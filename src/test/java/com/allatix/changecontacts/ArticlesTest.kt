/*
 * Covers the articles tab and the article details screen. The first test loads five articles and
 * checks the first row's title. It then checks that tapping a row records a "Read Article" event
 * and opens the link with a toolbar flag. Two reloads follow, one against a server that is down
 * and one that answers unsuccessfully, and both must leave the list untouched and stop the
 * spinner. The second test navigates to details with an Article argument, then checks the title,
 * the loaded URL, the loading view and the share text.
 */
package com.allatix.changecontacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import app.resources.api.Article
import com.allatix.contacts.update.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    @Test
    fun listComesFromServerPullReloadsAndFailedLoadKeepsList() {
        val home = TestSupport.launchHome()
        val server = TestSupport.articlesServer()
        val list = home.findViewById<RecyclerView>(ViewIds.rvArticles)
        val refresh = home.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        // Waits for three things at once: five items in the adapter, the spinner stopped, and at
        // least one laid-out row, so getChildAt(0) is not null.
        TestSupport.idleUntil { list.adapter!!.itemCount == 5 && !refresh.isRefreshing && list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Vietnam's 11-digit mobile numbers move to 10 digits", row.findViewById<TextView>(ViewIds.title).text)

        row.performClick()
        val read = Answers.events().last() as CustomEvent
        assertEquals("Read Article", read.eventName)
        assertEquals("articles", read.customAttributes["type"])
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened URL is the link the analytics event reported plus "?hidetoolbar=1", so the
        // event and the intent must carry the same link.
        assertEquals(read.customAttributes["link"] + "?hidetoolbar=1", opened.dataString)

        // A pull reloads; the server is down, so the list stays as it was and the error is logged.
        server.setDown(true)
        // The count is taken here so later waits can tell that a new request was made, apart from
        // the first load's.
        val requests = server.requestCount()
        // Cleared so that logLines().isNotEmpty() can only turn true because of this failed
        // reload.
        Crashlytics.clear()
        pull(refresh)
        TestSupport.idleUntil { server.requestCount() > requests && Crashlytics.logLines().isNotEmpty() && !refresh.isRefreshing }
        assertEquals(5, list.adapter!!.itemCount)

        server.setDown(false)
        server.setSuccess(false)
        pull(refresh)
        // "requests + 1" because the pull against the down server already made one request.
        TestSupport.idleUntil { server.requestCount() > requests + 1 && !refresh.isRefreshing }
        assertEquals(5, list.adapter!!.itemCount)
        assertFalse(refresh.isRefreshing)
        // Exactly two new requests: neither failure led to a retry.
        assertTrue(server.requestCount() == requests + 2)
    }

    @Test
    fun detailsScreenShowsTheArticleAndSharesIt() {
        val home = TestSupport.launchHome()
        val article = Article("New prefixes", "What changes", "images/1.png", "https://www.phone-convert.example/articles/1")
        Navigation.findNavController(home.findViewById(ViewIds.rvArticles))
            .navigate(R.id.action_articles_to_article_details, Bundle().apply { putParcelable("article", article) })
        TestSupport.idle()
        assertEquals("New prefixes", home.findViewById<Toolbar>(ViewIds.toolbar).title)
        val web = home.findViewById<WebView>(ViewIds.webview)
        assertEquals("https://www.phone-convert.example/articles/1?hidetoolbar=1", shadowOf(web).lastLoadedUrl)
        val loading = home.findViewById<View>(ViewIds.loadingUi)
        assertEquals(View.VISIBLE, loading.visibility)
        // Robolectric's WebView loads nothing, so the test fires onPageFinished itself. That call
        // is what must hide the loading view.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, loading.visibility)

        shadowOf(home).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the title, one space, then the plain link without the toolbar flag.
        assertEquals("New prefixes https://www.phone-convert.example/articles/1",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** What a pull down does: the layout calls its refresh listener. */
    private fun pull(refresh: SwipeRefreshLayout) {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection. Renaming that field in the library breaks this helper.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
