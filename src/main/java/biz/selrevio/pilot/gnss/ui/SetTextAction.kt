/*
 * Writes every string it receives into text as is, replacing the previous value.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal class SetTextAction(
    private val text: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        text.value = it
    }
}
