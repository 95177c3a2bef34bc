/*
 * Receives a v_2 value and hands the result of its p() call, together with the held x1 holder, to
 * m1_2.w.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.x1
import androidx.compose.ui.layout.v_2
import functions.ValueCallback

class MeasureSizeHandler(
    private val size: x1<*>,
) : kotlin.jvm.internal.l_2(1), ValueCallback<v_2, Unit> {
    override operator fun invoke(it: v_2) {
        androidx.compose.foundation.text.m1_2.w(it.p(), size)
    }
}
