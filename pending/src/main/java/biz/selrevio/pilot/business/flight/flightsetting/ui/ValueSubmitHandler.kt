/*
 * On submit, stores the text in the view model's searchTextState and then launches
 * ScrollToTopEffect for the list state on the given scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ValueSubmitHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is updated before the launch, so the scroll coroutine starts after the new
        // text is in place.
        viewModel.searchTextState.update { value }
        coroutineScope.launch(
            block = ScrollToTopEffect(scrollState)
        )
    }
}
