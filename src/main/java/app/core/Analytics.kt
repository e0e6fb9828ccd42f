package app.core

import c.c.a.a.b_2
import c.c.a.a.t

object Analytics {

  /**
   * Created on first use, so no event logs before that.
   */
  val answers: b_2 by lazy { b_2.n() }

  fun logCustomEvent(name: String) {
    answers.a(t(name))
  }

}
