/*
 * Shows a capture mode's name in composition. invoke passes option.name, a value read from
 * z_2.L(composer).j and the composer to el.b, unless the skip check lets it skip the whole group.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer

import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData

internal class CaptureModeLabel(
    private val option: CaptureModeData
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0xB != 2 || !composer.skipping) {
            // For example, changed = 3 masks to 3, so this call runs; changed = 2 masks to 2 and
            // reaches it only while composer.skipping is false.
            el.b(
                option.name,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                z_2.L(composer).j,
                composer,
                0,
                0,
                65534
            )
            return
        }
        // Reached only when el.b was not called on this pass.
        composer.skipToGroupEnd()
    }
}
