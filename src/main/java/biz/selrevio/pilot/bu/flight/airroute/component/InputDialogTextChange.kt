/*
 * Stores each received text into the MutableState it was built with, so InputDialogContent's field
 * edits update textDelegate.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class InputDialogTextChange(private val textDelegate: MutableState<String>) :
    Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(text: String) {
        textDelegate.value = text
    }
}
