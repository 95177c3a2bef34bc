package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.unit.Dp

/**
 * Takes a Dp and discards it, giving a callback with no effect.
 */
object NoOpFloatCallback : Function1<Dp, Unit> {
    override fun invoke(value: Dp) { }
}
