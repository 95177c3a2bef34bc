/*
 * A shared two-float callback that ignores both arguments and does nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

internal object NoOpFloatPairHandler : Function2<Float, Float, Unit> {
    override fun invoke(data: Float, gesture: Float) {}
}
