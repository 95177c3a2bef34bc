package biz.selrevio.pilot.camera.ui.floating

import android.view.Surface
import biz.selrevio.camera.CameraConnection

internal class SurfaceDetachCallback(
    private val connection: CameraConnection,
) : (Surface) -> Unit {
    /**
     * Clears the stored surface whether or not decoder is set.
     */
    override fun invoke(surface: Surface) {
        connection.decoder?.g0(surface)
        connection.pauseLock = null
    }
}
