package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Written for the rebuild (missing from the first commit): overlays laid over the camera picture.
 */
object OverlayViews {

    /**
     * The overlay of a camera view without touch handling (CameraControlOverlays.kt k), sized to the
     * box it lies in ([width] x [height], the box's size in dp). The first commit shows nothing
     * drawn on it.
     */
    @Composable
    fun SizedOverlay(width: Dp, height: Dp) {
        Box(Modifier.size(width, height))
    }
}
