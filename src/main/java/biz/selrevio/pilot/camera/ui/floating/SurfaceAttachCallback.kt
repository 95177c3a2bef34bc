package biz.selrevio.pilot.camera.ui.floating

import android.view.Surface
import biz.selrevio.camera.CameraConnection

internal class SurfaceAttachCallback(
    private val connection: CameraConnection,
) : (Surface) -> Unit {

    /**
     * The surface is stored on the connection even when decoder is null.
     */
    override fun invoke(surface: Surface) {
        connection.decoder?.f0(surface)
        connection.pauseLock = surface
    }

}
