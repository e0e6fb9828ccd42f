package app.database

/*
    Provides network of the phone
    viettel,mobifong,vinaphong
 */
enum class Carrier {
    /**
     * Declaration order fixes each constant's ordinal and natural ordering.
     */
    VIETTEL,
    MOBIFONE,
    VINAPHONE,
    VIETNAMOBILE,
    GMOBILE,
    UNKNOWN,
    ALL,
    NONE,
    AVAILABLE
}
