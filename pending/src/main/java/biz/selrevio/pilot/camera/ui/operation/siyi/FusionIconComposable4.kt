package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

/**
 * Draws the icon unless the changed bits report no change and the composer allows skipping.
 */
internal val FusionIconComposable4 = { composer: Composer, changed: Int ->
    if ((changed and 0x0000000B != 0x00000002) || !composer.skipping) {
        Icon(
            painter = loadResourcePainter(R.drawable.ic_fusion, composer),
            contentDescription = null
        )
    } else {
        composer.skipToGroupEnd()
    }
}
