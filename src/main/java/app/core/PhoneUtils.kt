/*
 * Classifies a phone number string by carrier, rewrites its leading prefix, and finds its
 * Schedule, each by looking up its first few characters. Carrier and rewrite lookups check the
 * PhonePrefixDatabase tables in a fixed carrier order, and the first table holding the prefix
 * wins. The schedule lookup uses the CarrierPrefixes tables and falls back to Schedule(15, 9).
 * Every function cuts the prefix with substring, so a string shorter than the characters read
 * throws StringIndexOutOfBoundsException.
 */
package app.core

import app.resources.PhonePrefixDatabase
import app.database.Carrier

/**
 * Checks the four-character tables in the order Viettel, Vinaphone, Mobifone, Vietnamobile, then
 * Gmobile. A prefix found in several tables goes to the earliest one, and a prefix found in none
 * gives UNKNOWN.
 */
fun String.carrierByPrefix4(): Carrier {
    val prefix = substring(0, 4)
    return when {
        PhonePrefixDatabase.viettelPrefixes4.containsKey(prefix) -> Carrier.VIETTEL
        PhonePrefixDatabase.vinaphonePrefixes4.containsKey(prefix) -> Carrier.VINAPHONE
        PhonePrefixDatabase.mobifonePrefixes4.containsKey(prefix) -> Carrier.MOBIFONE
        PhonePrefixDatabase.vietnamobilePrefixes4.containsKey(prefix) -> Carrier.VIETNAMOBILE
        PhonePrefixDatabase.gmobilePrefixes4.containsKey(prefix) -> Carrier.GMOBILE
        else -> Carrier.UNKNOWN
    }
}

/**
 * Same check as carrierByPrefix4, using the three-character tables and the first three characters.
 */
fun String.carrierByPrefix3(): Carrier {
    val prefix = substring(0, 3)
    return when {
        PhonePrefixDatabase.viettelPrefixes3.containsKey(prefix) -> Carrier.VIETTEL
        PhonePrefixDatabase.vinaphonePrefixes3.containsKey(prefix) -> Carrier.VINAPHONE
        PhonePrefixDatabase.mobifonePrefixes3.containsKey(prefix) -> Carrier.MOBIFONE
        PhonePrefixDatabase.vietnamobilePrefixes3.containsKey(prefix) -> Carrier.VIETNAMOBILE
        PhonePrefixDatabase.gmobilePrefixes3.containsKey(prefix) -> Carrier.GMOBILE
        else -> Carrier.UNKNOWN
    }
}

/**
 * Swaps the first four characters for the value mapped in the first table that holds them as a
 * key, and keeps the rest. An unmatched prefix is left as it was.
 */
fun String.withNewPrefix4(): String {
    var prefix: String? = substring(0, 4)
    val suffix = substring(4)

    when {
        PhonePrefixDatabase.viettelPrefixes4.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.viettelPrefixes4[prefix] as String?
        }
        PhonePrefixDatabase.vinaphonePrefixes4.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.vinaphonePrefixes4[prefix] as String?
        }
        PhonePrefixDatabase.mobifonePrefixes4.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.mobifonePrefixes4[prefix] as String?
        }
        PhonePrefixDatabase.vietnamobilePrefixes4.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.vietnamobilePrefixes4[prefix] as String?
        }
        PhonePrefixDatabase.gmobilePrefixes4.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.gmobilePrefixes4[prefix] as String?
        }
    }

    // For example, a ten-character number keeps its last six characters after the swapped prefix.
    return prefix + suffix
}

/**
 * Same rewrite as withNewPrefix4, using the three-character tables; the suffix starts at index 3.
 */
fun String.withNewPrefix3(): String {
    var prefix: String? = substring(0, 3)
    val suffix = substring(3)

    when {
        PhonePrefixDatabase.viettelPrefixes3.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.viettelPrefixes3[prefix] as String?
        }
        PhonePrefixDatabase.vinaphonePrefixes3.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.vinaphonePrefixes3[prefix] as String?
        }
        PhonePrefixDatabase.mobifonePrefixes3.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.mobifonePrefixes3[prefix] as String?
        }
        PhonePrefixDatabase.vietnamobilePrefixes3.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.vietnamobilePrefixes3[prefix] as String?
        }
        PhonePrefixDatabase.gmobilePrefixes3.containsKey(prefix) -> {
            prefix = PhonePrefixDatabase.gmobilePrefixes3[prefix] as String?
        }
    }

    return prefix + suffix
}

/**
 * 4-digit prefix based Schedule
 */
val String.scheduleFor: Schedule
    get() {
        // Picks the carrier table by the four-character prefix, in the order Viettel, Vinaphone,
        // Mobifone, Vietnamobile, Gmobile. It then tries a longer key only for the special
        // prefixes.
        val schedule = substring(0, 4).run {
            if (CarrierPrefixes.viettelSchedules.containsKey(this)) {
                // For example, 0169661234 matches 016966 and gets Schedule(15, 9), while
                // 0169123456 falls back to the 0169 entry, Schedule(17, 9).
                if (this == CarrierPrefixes.prefix0169) {
                    // Viettel prefix 0169 can have 6 digit
                    this@scheduleFor.substring(0, 6).run {
                        if (CarrierPrefixes.viettelSchedules.containsKey(this)) {
                            CarrierPrefixes.viettelSchedules[this]
                        } else {
                            // Inside this run block, this is the six-character prefix, so
                            // substring(0, 4) cuts it back to four.
                            CarrierPrefixes.viettelSchedules[substring(0, 4)]
                        }
                    }
                } else {
                    CarrierPrefixes.viettelSchedules[this]
                }
            } else if (CarrierPrefixes.vinaphoneSchedules.containsKey(this)) {
                CarrierPrefixes.vinaphoneSchedules[this]
            } else if (CarrierPrefixes.mobifoneSchedules.containsKey(this)) {
                CarrierPrefixes.mobifoneSchedules[this]
            } else if (CarrierPrefixes.vietnamobileSchedules.containsKey(this)) {
                // For example, 01863… gets Schedule(17, 9), 01861… has no five-character key and
                // gets 0186's Schedule(15, 9), and 01881… gets 0188's Schedule(19, 9).
                if (this == CarrierPrefixes.prefix0186 || this == CarrierPrefixes.prefix0188) {
                    // Vietnammobile prefix 0186, 0188 can have 5 digits
                    this@scheduleFor.substring(0, 5).run {
                        if (CarrierPrefixes.vietnamobileSchedules.containsKey(this)) {
                            CarrierPrefixes.vietnamobileSchedules[this]
                        } else {
                            CarrierPrefixes.vietnamobileSchedules[substring(0, 4)]
                        }
                    }
                } else {
                    CarrierPrefixes.vietnamobileSchedules[this]
                }
            } else if (CarrierPrefixes.gmobileSchedules.containsKey(this)) {
                // For example, 01993… gets Schedule(17, 9), while 01990… falls back to 0199's
                // Schedule(15, 9).
                if (this == CarrierPrefixes.prefix0199) {
                    // Gmobile prefix 0199 can have 5 digits
                    this@scheduleFor.substring(0, 5).run {
                        if (CarrierPrefixes.gmobileSchedules.containsKey(this)) {
                            CarrierPrefixes.gmobileSchedules[this]
                        } else {
                            CarrierPrefixes.gmobileSchedules[substring(0, 4)]
                        }
                    }
                } else {
                    CarrierPrefixes.gmobileSchedules[this]
                }
            } else {
                // A four-character prefix that is in no schedule table gets the default.
                Schedule(15, 9)
            }
        }
        // Map lookups return nullable values, so this elvis turns any null result into the same
        // default.
        return schedule ?: Schedule(15, 9)
    }
