/*
 * Returns the scan fragment's arguments bundle when invoked. If arguments were never set, error()
 * throws an IllegalStateException that names the fragment.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.fragment.app.Fragment

class ScanArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
