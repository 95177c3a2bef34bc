/*
 * Adapts a state holding any Number into a Float supplier. For example, an Int 50 yields 50.0f,
 * while a non-Number value throws ClassCastException.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class ProgressProvider(
    private val progress: State<*>,
) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float {
        return (progress.value as Number).toFloat()
    }
}
