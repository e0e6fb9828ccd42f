/*
 * Holds one contact number slated for change: the current number, the number it becomes, its
 * carrier, a selection flag and a Schedule. Assigning date recomputes isUpcoming, and compareTo
 * orders phones by that Schedule. equals and hashCode compare only the constructor values, so date
 * and isUpcoming never affect equality.
 */
package app.database

import app.core.Schedule
import java.util.Calendar

class Phone(
    val contactId: Int,
    val id: Int,
    val type: Int,
    val name: String,
    val phone: String,
    val newPhone: String,
    val carrier: Carrier,
    var isSelected: Boolean = true
) : Comparable<Phone> {

    /**
     * The initializer writes the backing field directly, so the setter does not run and isUpcoming
     * keeps its initial true until date is assigned.
     */
    var date: Schedule = Schedule(15, 9)
        set(value) {
            field = value
            // Calendar.MONTH is zero-based, so the + 1 below puts the current month on the scale
            // that value.month is compared against.
            val calendar = Calendar.getInstance()
            // Upcoming only while the scheduled day is still ahead of today within 2018
            isUpcoming = calendar[Calendar.YEAR] == 2018 && (value.month == calendar[Calendar.MONTH] + 1 && value.day > calendar[Calendar.DAY_OF_MONTH] || value.month > calendar[Calendar.MONTH] + 1)
        }

    var isUpcoming: Boolean = true

    /** The number as the contact holds it; the adapter and the updater read it under this name. */
    val phoneNumber: String get() = phone

    /** The number the contact gets. */
    val newPhoneNumber: String get() = newPhone

    /**
     * Sorting uses the Schedule alone, so two phones can compare as 0 while equals reports them
     * different.
     */
    override fun compareTo(other: Phone) = date.compareTo(other.date)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (contactId != other.contactId) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (newPhone != other.newPhone) return false
        if (carrier != other.carrier) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactId
        result = 31 * result + id
        result = 31 * result + type
        result = 31 * result + name.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + newPhone.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Phone(contactId=$contactId, id=$id, type=$type, name=$name, phone=$phone, newPhone=$newPhone, carrier=$carrier, isSelected=$isSelected)"
    }
}
