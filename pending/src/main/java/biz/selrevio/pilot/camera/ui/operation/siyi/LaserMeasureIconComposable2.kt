package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

internal val LaserMeasureIconComposable2 = { laserMeasureState: State<Boolean> ->
    { composer: Composer, changed: Int ->
        if ((changed and 0x0000000B != 0x00000002) || !composer.skipping) {
            val painter: Painter = loadResourcePainter(R.drawable.ic_laser_measure, composer)
            // Tint is primary while laserMeasureState is true, otherwise the ambient content
            // color.
            val tint: Color = if (laserMeasureState.value) {
                // Each branch opens its own replaceable group with a distinct key, so switching
                // branches replaces the slot rather than reusing it.
                composer.startReplaceableGroup(123383524)
                // The group closes only after the color is read, keeping that read inside it.
                MaterialTheme.colorScheme.primary.also { composer.endReplaceableGroup() }
            } else {
                composer.startReplaceableGroup(123383555)
                LocalContentColor.current.also { composer.endReplaceableGroup() }
            }
            Icon(
                painter = painter, contentDescription = null, tint = tint
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
