/*
 * Accepts a Boolean and discards it, giving a callback with no effect.
 */
package biz.selrevio.pilot.camera.ui.component

object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) { }
}
