/*
 * Fills the survey height-mode dropdown: for every option it emits one menu item whose text slot
 * is built from SurveyHeightModeItem and whose click runs SurveyHeightModeSelected. The view model
 * and the shared expanded flag pass straight to that handler, which applies the mode and closes
 * the menu.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ba_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel

import kotlin.jvm.internal.k_2

internal class SurveyHeightModeDropdown(
    private val options: List<HeightModeData>,
    private val viewModel: SurveyViewModel,
    private val expanded: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {


    override fun invoke(dropdownLayout: ColumnScope, composer: Composer, changed: Int) {
        // Items follow the list order, and an empty list leaves the menu with no items.
        for (data in options) {
            androidx.compose.material3.DropdownMenuItem(
                k_2.s(
                    composer,
                    728294174,
                    SurveyHeightModeItem(data)
                ),
                SurveyHeightModeSelected(viewModel, data, expanded),
                null,
                null,
                null,
                false,
                null,
                ba_2.b,
                null,
                composer,
                6,
                380
            )
        }
    }
}
