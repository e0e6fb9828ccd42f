/*
 * Application subclass that builds the dependency component as the instance is constructed, then
 * on startup plants a Timber tree and starts Fabric with Crashlytics and Answers.
 */
package com.allatix.changecontacts

import app.core.CrashReportingTree
import app.di.AppComponentImpl
import app.di.AppMarker
import app.di.SystemServices
import android.app.Application
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import io.fabric.sdk.android.Fabric
import timber.log.Timber

class ChangeContactsApp : Application() {

    /**
     * Built in a field initializer, so it exists before onCreate runs.
     */
    val appComponent: AppMarker =
            AppComponentImpl.builder()
                .appModule(SystemServices(this))
                .build()


    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashReportingTree())

        Fabric.with(this, Crashlytics(), Answers())

    }

}
