/*
 * Handles a destroyed Surface by logging it, passing it to the status sink's g0 when a sink is
 * set, then nulling the connection's lock, undoing what SurfaceCreatedHandler stored.
 */
package biz.selrevio.pilot.camera.ui

import android.view.Surface
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import logging.C3Logger

class SurfaceDestroyedHandler(
    private val connectionViewModel: CameraControlViewModel,
) : Function1<Surface, Unit> {
    override fun invoke(surface: Surface) {
        C3Logger.debug("onSurfaceDestroy", "CameraView")
        C3Logger.debug("onSurfaceDestroy" + connectionViewModel, "ConnectionViewModel")
        val c = connectionViewModel.connection
        c.statusSink?.g0(surface)
        c.lock = null
    }
}
