/*
 * Rebuilds the scan screen's typed arguments from a Bundle. A missing "type" becomes 0 and a
 * missing "title" becomes "Title", while a present null title throws.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScanFragmentArgs(
  val type: Int = 0,
  val title: String = "Title"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScanFragmentArgs {
      // The class loader is set first so the bundle can unparcel values using this app's classes.
      bundle.setClassLoader(ScanFragmentArgs::class.java.classLoader)
      val __type : Int
      // Absent and stored are told apart because getInt would also return 0 for a missing key.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A title key that holds null throws IllegalArgumentException; only a fully absent key
        // gets the default.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "Title"
      }
      return ScanFragmentArgs(__type, __title)
    }
  }
}
