/*
 * Orders items by selection state only; every element must be a Phone or the cast throws, and
 * equal states compare as 0.
 */
package app.contacts.convert

import app.database.Phone
import java.util.Comparator

// Selected contacts come first.
internal class ContactComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues(!(a as Phone).isSelected, !(b as Phone).isSelected)
    }
}
