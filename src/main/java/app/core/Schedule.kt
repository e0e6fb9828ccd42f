/*
 * Orders day-month pairs by month first, then by day, so Schedule(2, 10) sorts after Schedule(28,
 * 9).
 */
package app.core

data class Schedule(
    val day: Int
    , val month: Int
): Comparable<Schedule> {
    override fun compareTo(other: Schedule): Int =
            if (month - other.month == 0) {
                day - other.day
            } else {
                month - other.month
            }
}
