/*
 * Turns an Int into a Boolean for reversedCallback: only 1 gives true, so 0 or 2 give false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class ReversedCallbackAdapter(
    private val reversedCallback: (Boolean) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        reversedCallback.invoke(value == 1)
    }
}
