package biz.selrevio.pilot.camera.ui.component

import v0.e_2

/**
 * Takes an e_2 and discards it, giving a callback with no effect.
 */
object NoOpFloatCallback : Function1<e_2, Unit> {
    override fun invoke(value: e_2) { }
}
