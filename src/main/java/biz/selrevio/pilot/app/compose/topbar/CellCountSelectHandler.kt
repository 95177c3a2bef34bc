/*
 * Selection callback that clears showSelectDialog and then forwards the chosen CellData to
 * selectCellCallback.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CellCountSelectHandler(
    private val selectCellCallback: (CellData) -> Unit,
    private val showSelectDialog: MutableState<Boolean>,
) :
    Lambda<Unit>(1), (CellData) -> Unit {

    override fun invoke(cellCount: CellData) {
        // The flag is cleared first, so it is already false even if the callback throws.
        showSelectDialog.value = false
        selectCellCallback(cellCount)
    }
}
