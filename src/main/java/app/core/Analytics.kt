/*
 * Sends named custom events to Answers, whose instance is fetched lazily on first use.
 */
package app.core

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent

object Analytics {

  @JvmField
  val instance = this

  val answers: Answers by lazy { Answers.getInstance() }

  fun logCustomEvent(name: String) {
    answers.logCustom(CustomEvent(name))
  }

}
