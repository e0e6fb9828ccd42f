package app.core

import c.c.a.a_2
import c.c.a.c.W
import e.a.a.a.f_2

/**
 * A tree which logs important information for crash reporting.
 */
class CrashReportingTree : n.a.b_2.a_2() {

  /**
   * Each log call goes to two reporters. Crash reports only get an exception once the core is set
   * up.
   */
  override fun a(priority: Int, tag: String?, message: String, t: Throwable?) {
    a_2.n()
    a_2.o().g.a(priority, tag, message)
    f_2.a().a(priority, "" + tag, "" + message, true)

    a_2.n()
    val core: W = a_2.o().g
    if (!core.q_2 && W.a("prior to logging exceptions.")) {
      // A null throwable is dropped with a warning, not recorded.
      if (t == null) {
        f_2.a().a(
            5,
            "CrashlyticsCore",
            "Crashlytics is ignoring a request to log a null exception.")
      } else {
        val thread = Thread.currentThread()
        core.l.a(thread, t)
      }
    }
  }
}
