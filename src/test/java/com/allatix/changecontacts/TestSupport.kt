package com.allatix.changecontacts

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.di.NetworkModule
import com.allatix.changecontacts.ui.home.HomeActivity
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ArticlesServer
import standin.ContactsProviderStandIn

/** Drives the app under Robolectric as a person would, with the stand-ins of stubs/. */
object TestSupport {
    /**
     * One server is started on first use and reused by every test in the JVM.
     */
    private val server: ArticlesServer by lazy { ArticlesServer.start() }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The articles stand-in, answering, with the app's base URL pointed at it. */
    fun articlesServer(): ArticlesServer = server.also {
        // Resets flags that an earlier test may have changed, since the server outlives each test.
        it.setDown(false)
        it.setSuccess(true)
        // launchHome calls this before building the activity, so its requests reach this server.
        NetworkModule.baseUrl = it.baseUrl()
    }

    /** The contacts stand-in (or a [kind] of it), registered for ContactsContract's authority, with the given rows. */
    fun contacts(vararg rows: Pair<Long, String>, kind: Class<out ContactsProviderStandIn> = ContactsProviderStandIn::class.java): ContactsProviderStandIn {
        // Registering under ContactsContract.AUTHORITY sends the app's contact queries to this
        // provider.
        val provider = Robolectric.setupContentProvider(kind, ContactsContract.AUTHORITY)
        rows.forEach { (id, number) -> provider.addPhone(id, id, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "Name $id", number) }
        return provider
    }

    fun grantContacts() = shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    fun launchHome(intent: Intent? = null): HomeActivity {
        articlesServer()
        // Events are static, so clearing them lets customEvents().last() see only this test's
        // events.
        Answers.clear()
        // ViewModelProviders keeps the first Application in a static factory; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [condition] holds, letting background work and timers go on. */
    fun idleUntil(timeoutMs: Long = 6000, condition: () -> Boolean) {
        // The timeout uses wall-clock time because background threads run in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The check runs after the condition, so a condition met on the last pass still
            // succeeds.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * Runs only the main-looper tasks that are due now; delayed ones stay queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(home: HomeActivity, id: Int) {
        home.findViewById<View>(id).performClick()
        idle()
    }

    fun customEvents(): List<String> = Answers.events().filterIsInstance<CustomEvent>().map { it.eventName }
}

/** The screen shown in the selected tab. */
fun HomeActivity.currentScreen(): Fragment =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
