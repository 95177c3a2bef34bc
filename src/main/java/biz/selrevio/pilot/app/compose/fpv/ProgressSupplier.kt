/*
 * Returns the progress state's current value, read fresh on every call.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.State

class ProgressSupplier(
    private val progress: State<Float>
) : () -> Float {
    override fun invoke() = progress.value
}
