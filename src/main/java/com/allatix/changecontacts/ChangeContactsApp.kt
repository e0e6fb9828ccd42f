package com.allatix.changecontacts

import app.core.CrashReportingTree
import app.di.AppComponentImpl
import app.di.AppMarker
import app.di.SystemServices
import b.s.b_2
import e.a.a.a.f_2

class ChangeContactsApp : b_2() {

    val appComponent: AppMarker =
            AppComponentImpl.builder()
                .appModule(SystemServices(this))
                .build()


    override fun onCreate() {
        super.onCreate()
        // Plants the crash reporting tree before any other start-up work logs.
        n.a.b_2.a(CrashReportingTree())

        // Initialised once per process, after the logging tree is planted.
        f_2.a(this, c.c.a.a_2(), c.c.a.a.b_2())

    }

}
