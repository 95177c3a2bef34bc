/*
 * Singleton function object whose invoke ignores the call and does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal object ProgressDialogPreviewEmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
