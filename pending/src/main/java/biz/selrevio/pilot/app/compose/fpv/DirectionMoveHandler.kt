/*
 * Turns a gimbal direction into a rotation request. The map gives a yaw and pitch pair for each
 * direction, and that pair is passed to the view model's rotateGimbal.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import callbacks.ValueCallback
import common.KeyValuePair
import kotlin.jvm.internal.Lambda

class DirectionMoveHandler(
    private val directionVectors: Map<GimbalDirection, KeyValuePair<Float, Float>>,
    private val illuminatorViewModel: IlluminatorViewModel
) : Lambda<Any?>(1), ValueCallback {
    override fun invoke(p1: Any?) {
        // Only a GimbalDirection is accepted here; any other argument makes the cast throw
        // ClassCastException.
        invoke(p1 as GimbalDirection)
        return Unit
    }

    fun invoke(value: GimbalDirection) {
        // A direction with no entry in the map is ignored, so no rotation is sent for it.
        directionVectors[value]?.let { (yaw, pitch) ->
            illuminatorViewModel.rotateGimbal(yaw, pitch)
        }
    }
}
