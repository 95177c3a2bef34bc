/*
 * Dismiss callback that closes whichever dropdown owns the given expanded state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

internal class SurveyCollapseMenu(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        expanded.value = false
    }
}
