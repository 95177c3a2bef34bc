package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import com.divpundir.mavlink.definitions.common.ParamValue
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): the parameter search. An empty query
 * lists every parameter; otherwise the parameters whose name contains the query, ignoring case, in
 * list order.
 */
internal class FirmwareSearchTask(
    private val viewModel: FlightControlSettingViewModel,
    private val searchStr: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._searchText.value = searchStr
        val params = viewModel._allParams.value
        viewModel._searchResults.value = if (searchStr.isEmpty()) {
            params
        } else {
            params.filter { (it as? ParamValue)?.paramId?.contains(searchStr, ignoreCase = true) == true }
        }
    }
}
