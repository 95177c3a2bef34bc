/*
 * Clamps slider positions to the range -30 to 30 and hands them to the view model's strobeCount
 * through its k method.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import callbacks.ValueCallback
import kotlin.jvm.internal.Lambda

class IlluminatorTopSlider(private val illuminatorViewModel: IlluminatorViewModel) :
    Lambda<Any?>(1), ValueCallback {

    override fun invoke(p1: Any?) {
        invoke((p1 as Number).toFloat())
        return Unit
    }

    fun invoke(value: Float) {
        // Only the range is enforced; a fractional value such as 7.4 is passed on without
        // rounding.
        illuminatorViewModel.strobeCount.k(value.coerceIn(-30f, 30f))
    }
}
