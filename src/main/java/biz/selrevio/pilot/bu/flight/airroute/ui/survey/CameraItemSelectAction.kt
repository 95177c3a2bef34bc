/*
 * Click handler that first sets displaySelect to false, hiding the selection display, and only
 * then passes index i to onSelected.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CameraItemSelectAction(
    private val onSelected: (Int) -> Unit,
    private val i: Int,
    private val displaySelect: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        displaySelect.value = false
        onSelected.invoke(i)
    }
}
