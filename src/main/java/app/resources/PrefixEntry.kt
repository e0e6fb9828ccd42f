package app.resources

import app.database.Carrier

/**
 * One row of the renumbering table: an old 4-digit prefix, its new 3-digit prefix and the carrier.
 */
data class PrefixEntry(val oldPrefix: String, val newPrefix: String, val carrier: Carrier)
