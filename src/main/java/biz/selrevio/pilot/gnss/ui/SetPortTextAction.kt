/*
 * One-argument action that stores each string it receives in portText as is, unvalidated.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal class SetPortTextAction(
    private val portText: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        portText.value = it
    }
}
