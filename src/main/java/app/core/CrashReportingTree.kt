package app.core

import com.crashlytics.android.Crashlytics
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class CrashReportingTree : Timber.Tree() {

  /**
   * Each log call goes to two reporters. Crash reports only get an exception once the core is set
   * up.
   */
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    Crashlytics.log(priority, tag, message)

    // A null throwable is dropped with a warning, not recorded.
    Crashlytics.logException(t)
  }
}
