/*
 * Holds the mobile prefix renumbering as one map per carrier, from old four-digit prefixes to new
 * three-digit ones. It derives the inverse maps from those, and flattens all carriers into one
 * list of PrefixEntry rows for the prefixes screen. Everything is built once, when the object is
 * first touched.
 */
package app.resources

import app.database.Carrier

/**
 * The 2018 renumbering of mobile prefixes: per carrier, old 4-digit prefix → new 3-digit prefix
 * (…Prefixes4) and the reverse (…Prefixes3).
 */
object PhonePrefixDatabase {

    val viettelPrefixes4 = mapOf(
        "0162" to "032", "0163" to "033", "0164" to "034", "0165" to "035",
        "0166" to "036", "0167" to "037", "0168" to "038", "0169" to "039"
    )

    val mobifonePrefixes4 = mapOf(
        "0120" to "070", "0121" to "079", "0122" to "077", "0126" to "076", "0128" to "078"
    )

    val vinaphonePrefixes4 = mapOf(
        "0123" to "083", "0124" to "084", "0125" to "085", "0127" to "081", "0129" to "082"
    )

    val vietnamobilePrefixes4 = mapOf("0186" to "056", "0188" to "058")

    val gmobilePrefixes4 = mapOf("0199" to "059")

    /**
     * Object properties initialize top to bottom, so these lines must stay below the maps they
     * invert. Each inversion loses nothing because no new prefix repeats within a carrier; for
     * example "038" maps back to "0168".
     */
    val viettelPrefixes3 = reverse(viettelPrefixes4)
    val mobifonePrefixes3 = reverse(mobifonePrefixes4)
    val vinaphonePrefixes3 = reverse(vinaphonePrefixes4)
    val vietnamobilePrefixes3 = reverse(vietnamobilePrefixes4)
    val gmobilePrefixes3 = reverse(gmobilePrefixes4)

    /**
     * Every old prefix with its new one and carrier, carrier by carrier.
     */
    val entries: List<PrefixEntry> = listOf(
        Carrier.VIETTEL to viettelPrefixes4,
        Carrier.MOBIFONE to mobifonePrefixes4,
        Carrier.VINAPHONE to vinaphonePrefixes4,
        Carrier.VIETNAMOBILE to vietnamobilePrefixes4,
        Carrier.GMOBILE to gmobilePrefixes4
    ).flatMap { (carrier, prefixes) -> prefixes.map { (old, new) -> PrefixEntry(old, new, carrier) } }

    /**
     * Swaps key and value of each pair. If two old prefixes ever shared a new one, associate would
     * keep only the last pair.
     */
    private fun reverse(prefixes: Map<String, String>) = prefixes.entries.associate { (old, new) -> new to old }
}
