/*
 * Turns a cell click into a coroutine on the view model's scope that runs TopBarCountSaver with
 * the clicked cell's id.
 */
package biz.selrevio.pilot.app.compose.topbar

import biz.selrevio.pilot.app.viewmodels.TopBarCountSaver
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel
import kotlinx.coroutines.launch
import app.ui.screens.SettingsComposablesKt

class CellClickHandler(
    private val viewModel: TopBarViewModel
) : (CellData) -> Unit {

    /**
     * Returns at once while the work runs in the launched coroutine, so rapid clicks each start
     * their own coroutine.
     */
    override fun invoke(cellItem: CellData) {
        SettingsComposablesKt.getViewModelScope(viewModel).launch(block = TopBarCountSaver(viewModel, cellItem.id, null))
    }
}
