/*
 * Calls the onDismiss it was built with each time it is invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import kotlin.jvm.internal.Lambda

internal class InputDialogDismiss(private val onDismiss: () -> Unit) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
