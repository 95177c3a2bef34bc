/*
 * Turns a slider fraction into a timestamp for onSliderChange.
 */
package biz.selrevio.pilot.app.compose.telemetry

class SliderTimestampChange(
    private val minTimestamp: Long,
    private val total: Long,
    private val onSliderChange: (Long) -> Unit
) : (Float) -> Unit {
    override fun invoke(
        p1: Float
    ) {
        // For example, 1000 + 0.5 × 500 = 1250. The product is a Float and is truncated by toLong.
        val newPosition = minTimestamp + (p1 * total).toLong()
        onSliderChange(newPosition)
    }
}
