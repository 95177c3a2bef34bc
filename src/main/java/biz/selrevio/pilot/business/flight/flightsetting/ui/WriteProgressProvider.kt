/*
 * Progress supplier that always returns the value fixed at construction.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class WriteProgressProvider(
    private val writeProgress: Float,
) : () -> Float {
    override fun invoke(): Float = writeProgress
}
