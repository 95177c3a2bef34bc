/*
 * Cancel handler that simply forwards each call to the wrapped onCancel callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

private class CustomCameraCancelAction(
    private val onCancel: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onCancel.invoke()
    }
}
