/*
 * Wraps a no-argument click callback so that invoking this object calls nextStepClick once.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class NextStepClickWrapper(
    private val nextStepClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        nextStepClick()
    }
}
