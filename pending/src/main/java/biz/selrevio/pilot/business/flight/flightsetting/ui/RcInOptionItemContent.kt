/*
 * Renders one grid cell for the RC input item at the given index, passing the item, the option
 * names and a selection action built from the enum entries and view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel
import kotlin.enums.EnumEntries

@Composable
internal fun LazyGridItemScope.RcInOptionItemContent(items: List<RcInData>, optionNames: Array<String>, optionList: EnumEntries<*>, viewModel: RcInSettingViewModel, index: Int) {
    // Throws IndexOutOfBoundsException when index lies outside items.
    val item = items[index]
    org.slf4j.helpers.g_2.o0(item, optionNames, RcInOptionSelectAction(optionList, viewModel, item))
}
