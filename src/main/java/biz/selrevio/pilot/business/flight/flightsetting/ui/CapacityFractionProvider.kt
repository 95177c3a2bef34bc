/*
 * Returns used over total capacity clamped to 0..1, for example 3/4 gives 0.75 and 5/4 gives 1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class CapacityFractionProvider(
    private val usedCapacity: Float,
    private val totalCapacity: Float,
) : () -> Float {
    override fun invoke(): Float = (usedCapacity / totalCapacity).coerceIn(0f, 1f)
}
