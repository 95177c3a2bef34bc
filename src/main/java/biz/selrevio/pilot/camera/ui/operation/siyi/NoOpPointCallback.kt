package biz.selrevio.pilot.camera.ui.operation.siyi

/**
 * A single shared instance that ignores every tap, for when taps must do nothing.
 */
object NoOpPointCallback : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {}
}
