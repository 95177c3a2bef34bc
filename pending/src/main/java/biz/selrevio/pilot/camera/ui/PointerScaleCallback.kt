package biz.selrevio.pilot.camera.ui

class PointerScaleCallback(
    private val onScale: (Float) -> Unit,
) : Function2<androidx.compose.ui.input.pointer.y_2, b0.c_2, Unit> {
    /**
     * Runs for each pointer change; onScale is reached only through the helper call, never
     * directly.
     */
    override fun invoke(change: androidx.compose.ui.input.pointer.y_2, offset: b0.c_2) {
        change.a()
        androidx.activity.b_2.w(offset.a, onScale)
    }
}
