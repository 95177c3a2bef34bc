/*
 * Wraps a string callback so that each input is passed unchanged to valueChange.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class InputForwardHandler(
    private val valueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(input: String) {
        valueChange.invoke(input)
    }
}
