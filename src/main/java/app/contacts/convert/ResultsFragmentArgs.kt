/*
 * Rebuilds the results screen's typed arguments from a Bundle. A missing "count" becomes 0 and a
 * missing "title" becomes "Title", but a title key that holds null is rejected.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultsFragmentArgs(
  val count: Int = 0,
  val title: String = "Title"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(ResultsFragmentArgs::class.java.classLoader)
      val __count : Int
      // containsKey separates an absent key from a stored one. For an absent key, getInt alone
      // would also return 0.
      if (bundle.containsKey("count")) {
        __count = bundle.getInt("count")
      } else {
        __count = 0
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A present key with a null value throws IllegalArgumentException instead of falling back.
        // For example, putString("title", null) fails here, while a bundle with no title gives
        // "Title".
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "Title"
      }
      return ResultsFragmentArgs(__count, __title)
    }
  }
}
