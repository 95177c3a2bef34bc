/*
 * Clamps slider positions to the range -30 to 30 and hands them to the view model's strobeInterval
 * through its k method.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import callbacks.ValueCallback
import kotlin.jvm.internal.Lambda

class IlluminatorBottomSlider(private val illuminatorViewModel: IlluminatorViewModel) :
    Lambda<Any?>(1), ValueCallback {

    override fun invoke(p1: Any?) {
        // Any Number is accepted and converted to Float before the typed overload runs.
        invoke((p1 as Number).toFloat())
        return Unit
    }

    fun invoke(value: Float) {
        // For example, 45.5 becomes 30, -31 becomes -30 and 12 passes unchanged.
        illuminatorViewModel.strobeInterval.k(
            value.coerceIn(-30f, 30f)
        )
    }
}
