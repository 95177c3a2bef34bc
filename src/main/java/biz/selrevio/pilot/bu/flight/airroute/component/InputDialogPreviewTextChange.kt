/*
 * Accepts a text argument and ignores it, so calling it changes nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import kotlin.jvm.internal.Lambda

internal object InputDialogPreviewTextChange : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(text: String) {
    }
}
