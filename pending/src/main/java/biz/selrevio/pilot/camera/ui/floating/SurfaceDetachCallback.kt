package biz.selrevio.pilot.camera.ui.floating

import android.view.Surface
import biz.selrevio.camera.CameraConnection

internal class SurfaceDetachCallback(
    private val connection: CameraConnection,
) : (Surface) -> Unit {
    /**
     * Clears the stored surface whether or not statusSink is set.
     */
    override fun invoke(surface: Surface) {
        connection.statusSink?.g0(surface)
        connection.lock = null
    }
}
