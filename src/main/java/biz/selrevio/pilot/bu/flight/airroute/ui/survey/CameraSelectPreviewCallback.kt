/*
 * A do-nothing callback that accepts a CameraHardwareInfo and discards it without effect.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo

private object CameraSelectPreviewCallback : (CameraHardwareInfo) -> Unit {

    override fun invoke(it: CameraHardwareInfo) {

    }
}
