/*
 * A no-argument callback whose invoke does nothing when called.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

private object CameraSelectPreviewDismiss : () -> Unit {

    override fun invoke() {

    }
}
