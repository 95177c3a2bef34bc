package biz.selrevio.pilot.camera.ui.component

/** Click handler of the cancel button in the progress dialog. */
class ProgressCancelInvoker(
    private val onCancel: () -> Unit,
) : () -> Unit {
    /**
     * Each click calls onCancel once. Repeated clicks call it repeatedly.
     */
    override fun invoke() {
        onCancel.invoke()
    }
}
