package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Callback for integer input with conversion.
 * Converts string input to int and calls the provided callback.
 */
class IntInputCallback(private val inputMinCallback: (Int) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        // Non-numeric, empty or out-of-range text is dropped without calling the callback.
        input.toIntOrNull()?.let { inputMinCallback(it) }
    }
}
