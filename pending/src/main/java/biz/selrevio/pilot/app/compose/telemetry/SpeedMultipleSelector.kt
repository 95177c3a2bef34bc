/*
 * Maps a chosen menu index to its SpeedMultiple value. An index outside SpeedMultiple.entries is
 * ignored.
 */
package biz.selrevio.pilot.app.compose.telemetry

class SpeedMultipleSelector(
    private val onSpeedMultiple: (Int) -> Unit
) : (Int, String) -> Unit {

    override fun invoke(index: Int, label: String) {
        val speedMultiple: SpeedMultiple? = SpeedMultiple.entries.getOrNull(index)
        if (speedMultiple != null) {
            onSpeedMultiple.invoke(speedMultiple.value)
        }
    }
}
