/*
 * Handles a newly created Surface by logging it, handing it to the connection's status sink when
 * one is set, and storing it in the connection's lock field for later use.
 */
package biz.selrevio.pilot.camera.ui

import android.view.Surface
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import logging.C3Logger

class SurfaceCreatedHandler(
    private val connectionViewModel: CameraControlViewModel,
) : Function1<Surface, Unit> {
    override fun invoke(surface: Surface) {
        C3Logger.debug("onSurfaceCreate", "CameraView")
        C3Logger.debug("onSurfaceCreate" + connectionViewModel, "ConnectionViewModel")
        val c = connectionViewModel.connection
        c.statusSink?.f0(surface)
        c.lock = surface
    }
}
