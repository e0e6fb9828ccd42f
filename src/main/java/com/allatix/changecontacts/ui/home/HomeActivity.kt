/*
 * Hosts five navigation graphs behind a bottom navigation bar and shows a fullscreen interstitial
 * ad. setupBottomNavigation finds or creates one host fragment per graph. It attaches only the
 * host whose graph id matches the selected bar item and detaches the others. It then wires
 * selection, reselection and back-stack listeners, which share a graph-id-to-tag map and several
 * Ref holders. The selected NavController travels through a LiveData that drives the toolbar
 * observer and is read by up and back handling. onCreate runs setup only on a fresh start, and
 * onRestoreInstanceState runs it after a restore.
 */
package com.allatix.changecontacts.ui.home

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.core.BottomNavDestinationListener
import app.core.BottomNavItemSelectedListener
import app.core.BottomNavSetup
import app.ui.home.HomeNavigateUpAction
import app.ui.home.HomeToolbarObserver
import b.z.Q
import com.google.android.gms.ads.MobileAds
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_home.*
import timber.log.Timber

class HomeActivity : AppCompatActivity() {
    companion object {
        /**
         * Loads the next interstitial once the shown one has closed.
         */
        fun requestInterstitialAd(activity: HomeActivity) = activity.loadInterstitialAd()
    }

    /**
     * Holds the selected tab's controller; it stays null until setupBottomNavigation has run, so
     * up and back fall through to their defaults before then.
     */
    private var navControllerLiveData: LiveData<NavController>? = null
    /**
     * Assigned in onCreate before the first loadInterstitialAd call; using it before that throws
     * because it is lateinit.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onSupportNavigateUp(): Boolean {
        val navController = navControllerLiveData?.value
        // Yields false when no controller is set yet or the selected graph has nothing to navigate
        // up from.
        return navController?.navigateUp() ?: false
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()
        // Each call starts a new load, and showInterstitialAd only acts once that load has
        // finished.
        mInterstitialAd.loadAd(adRequest)
        Timber.d("loadInterstitialAd")
    }

    fun showInterstitialAd() {
        // While no ad has finished loading, the call does nothing.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
    }

    override fun onBackPressed() {
        val navController = navControllerLiveData?.value
        // Back pops the selected tab's own stack first; only when that pop fails, or no controller
        // exists, does the activity's default back handling run.
        if (navController?.popBackStack() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Initialized before any ad object is created or loaded below.
        MobileAds.initialize(this, getString(R.string.ad_mob_app_id))
        setSupportActionBar(toolbar)
        // On a restore, setup is left to onRestoreInstanceState so it runs against the restored
        // fragments; either way it runs once per creation.
        if (null == savedInstanceState) {
            setupBottomNavigation()
        }
        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = getString(R.string.ad_fullscreen_unit)
        }
        mInterstitialAd.adListener = HomeNavigateUpAction(this)
        loadInterstitialAd()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    fun setupBottomNavigation() {
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The list order fixes each graph's index, which yields its fragment tag; index 0 is the
        // graph recorded in firstFragmentGraphId.
        val navGraphIds = listOf(
            R.navigation.nav_articles,
            R.navigation.nav_features,
            R.navigation.nav_checking,
            R.navigation.nav_prefixes,
            R.navigation.nav_info
        )

        val fragmentManager = supportFragmentManager
        val intent = getIntent()

        // Keyed by graph id, which is compared with the bar's item ids, so listeners can look up a
        // host's tag from a menu item id.
        val graphIdToTagMap = SparseArray<String>()
        val selectedLiveData = MutableLiveData<NavController>()

        // Kept in refs because the listeners below share and update them
        val firstFragmentGraphId = Ref.IntRef()

        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = Q.a(index)
            val navHostFragment = Q.a(fragmentManager, fragmentTag, navGraphId, R.id.nav_host_container)
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) firstFragmentGraphId.element = graphId
            graphIdToTagMap.put(graphId, fragmentTag)
            // Only a host whose graph id equals the selected item id is attached and published to
            // selectedLiveData; every other host is detached.
            if (bottomNav.selectedItemId == graphId) {
                selectedLiveData.value = navHostFragment.navController
                fragmentManager.beginTransaction().apply {
                    attach(navHostFragment)
                    if (index == 0) setPrimaryNavigationFragment(navHostFragment)
                    // commitNow applies each attach or detach at once, so the hosts are in place
                    // before the deep-link pass below reads them.
                    commitNow()
                }
            } else {
                fragmentManager.beginTransaction().apply {
                    detach(navHostFragment)
                    commitNow()
                }
            }
        }

        val firstFragmentTag = Ref.ObjectRef<String?>()
        firstFragmentTag.element =
            graphIdToTagMap[bottomNav.selectedItemId]
        val firstFragmentGraphTag =
            graphIdToTagMap[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = firstFragmentTag.element == firstFragmentGraphTag

        // The Ref holders are passed rather than their values, so updates made by one listener are
        // seen by the back-stack listener.
        val navActionSelected = BottomNavSetup(
            fragmentManager = fragmentManager,
            graphIdToTagMap = graphIdToTagMap,
            firstFragmentTag = firstFragmentTag,
            firstFragmentGraphTag = firstFragmentGraphTag,
            isOnFirstFragment = isOnFirstFragment,
            selectedLiveData = selectedLiveData
        )
        bottomNav.setOnNavigationItemSelectedListener(navActionSelected)

        bottomNav.setOnNavigationItemReselectedListener(
            BottomNavItemSelectedListener(graphIdToTagMap, fragmentManager)
        )

        // This pass runs after the listeners are set, so changing selectedItemId here goes through
        // the selection listener.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = Q.a(index)
            val navHostFragment = Q.a(
                fragmentManager, fragmentTag, navGraphId, R.id.nav_host_container
            )
            // If a host handles the launching intent as a deep link, its tab becomes selected.
            // That goes through the selection listener set above.
            // An already selected tab is left as it is: reselecting it would pop the deep-linked screen.
            if (navHostFragment.navController.handleDeepLink(intent) && bottomNav.selectedItemId != navHostFragment.navController.graph.id) {
                bottomNav.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        val dls = BottomNavDestinationListener(
            bottomNav,
            isOnFirstFragment,
            fragmentManager,
            firstFragmentGraphTag,
            firstFragmentGraphId,
            selectedLiveData
        )

        fragmentManager.addOnBackStackChangedListener(dls)
        selectedLiveData.observe(this, HomeToolbarObserver(this))
        // Assigned only after the wiring is complete, so up and back use the controller once the
        // listeners exist.
        navControllerLiveData = selectedLiveData

        // The cast expects the bar's first child to be its menu view and each of that view's
        // children to be an item view.
        val bottomNavigationMenuView: BottomNavigationMenuView = bottomNav.getChildAt(0) as BottomNavigationMenuView
        val totalCount = bottomNavigationMenuView.childCount
        for (i in 0 until totalCount) {
            val item = bottomNavigationMenuView.getChildAt(i) as BottomNavigationItemView
            val textView: View = item.findViewById(R.id.largeLabel)
            if (textView is TextView) {
                // Removes the padding from each item's large label; a largeLabel that is not a
                // TextView is left unchanged.
                textView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
