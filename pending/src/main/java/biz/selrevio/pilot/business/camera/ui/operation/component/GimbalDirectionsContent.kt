/*
 * Stores the gimbal turn options, their callback and Compose flag values. When invoked, it renders
 * GimbalDirectionPicker with them and passes the captured changed flags, with the lowest bit set,
 * through updateChangedFlags.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class GimbalDirectionsContent(
    private val gimbalDirections: List<GimbalTurnData>,
    private val onGimbalTurn: (GimbalTurnData) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        GimbalDirectionPicker(
            gimbalDirections,
            onGimbalTurn,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
