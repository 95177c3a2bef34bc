/*
 * Forwards only text that toIntOrNull parses. For example, "12" passes 12, while "", "1.5" or
 * overflowing digits are ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class IntegerInputHandler(
    private val inputMaxCallback: (Int) -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        val intValue = input.toIntOrNull()
        if (intValue != null) {
            inputMaxCallback.invoke(intValue)
        }
    }
}
