/*
 * Loads the plane-location drawable, tints it according to mapFollowDrone, then hands the painter
 * and tint to bb_2.a. Because invoke reads that state, the icon recomposes when the flag flips.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import common.loadResourcePainter

class FollowDroneIcon(
    private val mapFollowDrone: MutableState<Boolean>
) : (Composer, Int) -> Unit {

     override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips the body when the flags masked by 0xB equal 2 and the composer allows skipping.
        if ((changedFlags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dronePosition = loadResourcePainter(R.drawable.ic_plane_location, composer)
            val tint: Long
            if (mapFollowDrone.value == true) {
                // Each branch opens a group with its own key, so the two tint lookups keep
                // separate slots.
                composer.startReplaceableGroup(584007908)
                tint = z_2.G(composer).a
            } else {
                composer.startReplaceableGroup(584007939)
                tint = composer.consume(LocalContentColor).value.toLong()
            }
            composer.endReplaceableGroup()
            bb_2.a(
                dronePosition,
                null,
                null,
                tint,
                composer,
                56,
                4
            )
        }
    }
}
