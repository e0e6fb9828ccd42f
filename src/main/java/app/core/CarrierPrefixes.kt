/*
 * Holds per-carrier tables that map a phone number prefix to a Schedule of day and month. It also
 * holds the prefix strings that scheduleFor compares against to decide when a longer key is tried.
 */
package app.core

object CarrierPrefixes {

  /**
   * Four-character keys are matched first. The six-character key is reached only for numbers
   * starting with prefix0169.
   */
  val viettelSchedules = mapOf<String, Schedule>(
      "0162" to Schedule(7, 10),
      "0163" to Schedule(5, 10),
      "0164" to Schedule(3, 10),
      "0165" to Schedule(27, 9),
      "0166" to Schedule(25, 9),
      "0167" to Schedule(23, 9),
      "0168" to Schedule(19, 9),
      "0169" to Schedule(17, 9),
      "016966" to Schedule(15, 9)
                                                       )

  val mobifoneSchedules = mapOf<String, Schedule>(
      "0120" to Schedule(15, 9),
      "0121" to Schedule(21, 9),
      "0122" to Schedule(25, 9),
      "0126" to Schedule(28, 9),
      "0128" to Schedule(2, 10)
                                                           )

  val vinaphoneSchedules = mapOf<String, Schedule>(
      "0123" to Schedule(24, 9),
      "0124" to Schedule(15, 9),
      "0125" to Schedule(27, 9),
      "0127" to Schedule(18, 9),
      "0129" to Schedule(21, 9)
                                                            )

  /**
   * Five-character keys here are tried only for numbers starting with prefix0186 or prefix0188.
   */
  val vietnamobileSchedules = mapOf<String, Schedule>(
      "0186" to Schedule(15, 9),
      "01863" to Schedule(17, 9),
      "01865" to Schedule(23, 9),
      "01866" to Schedule(23, 9),
      "01867" to Schedule(23, 9),
      "01868" to Schedule(23, 9),
      "01869" to Schedule(23, 9),
      "0188" to Schedule(19, 9),
      "01883" to Schedule(21, 9),
      "01882" to Schedule(23, 9)
                                                      )

  /**
   * Five-character keys are tried only for numbers starting with prefix0199.
   */
  val gmobileSchedules = mapOf<String, Schedule>(
      "0199" to Schedule(15, 9),
      "01992" to Schedule(15, 9),
      "01993" to Schedule(17, 9),
      "01998" to Schedule(19, 9),
      "01999" to Schedule(21, 9)
                                                )

  /**
   * These are vars, so reassigning one changes which four-character prefix makes scheduleFor try a
   * longer key.
   */
  var prefix0169 = "0169"
  var prefix0199 = "0199"
  var prefix0186 = "0186"
  var prefix0188 = "0188"
}
