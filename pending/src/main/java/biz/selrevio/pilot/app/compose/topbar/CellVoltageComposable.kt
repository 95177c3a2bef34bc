/*
 * Restart lambda for CellVoltageSelector that holds a cell number, its voltage and the selection
 * callback, and replays them with the composer passed to invoke.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.CellVoltageSelector
import kotlin.jvm.internal.Lambda

class CellVoltageComposable(
    private val cell: Int,
    private val voltage: Float,
    private val selectCellCallback: (CellData) -> Unit,
    private val changed: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // changed or 1 forces the replay, and the flags argument is not used.
        CellVoltageSelector(
            cell,
            voltage,
            selectCellCallback,
            composer,
            updateChangedFlags(
                changed or 1,
            ),
        )
    }
}
