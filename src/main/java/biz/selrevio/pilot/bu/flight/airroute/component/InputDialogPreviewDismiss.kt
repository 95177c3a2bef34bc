/*
 * Ignores every call: invoking it has no effect and returns Unit.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import kotlin.jvm.internal.Lambda

internal object InputDialogPreviewDismiss : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
    }
}
