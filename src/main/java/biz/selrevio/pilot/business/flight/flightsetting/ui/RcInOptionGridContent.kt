/*
 * Fills a lazy grid with one cell per RcInData entry. Each cell passes its entry, the option name
 * array and an RcInOptionSelectAction bound to that entry to o0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel
import kotlin.jvm.internal.Lambda
import messages.LabeledValue
import org.slf4j.helpers.o0

class RcInOptionGridContent(
    private val rcInDataList: MutableState<List<RcInData>>,
    private val rcInOptionNameArray: Array<String>,
    private val rcInOptionList: List<LabeledValue>,
    private val viewModel: RcInSettingViewModel
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
    /**
     * Each cell creates its own RcInOptionSelectAction, which holds that cell's rcInData along
     * with the shared option list and view model.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The list is read once; every grid cell works on this snapshot.
        lazyGridScope.items(rcInDataList.value) { rcInData ->
            o0(rcInData, rcInOptionNameArray, RcInOptionSelectAction(rcInOptionList, viewModel, rcInData))
        }
    }
}
