/*
 * Receives each emitted parameter list and stores it in the view model's mav state. If a search is
 * active, it reruns that search. Otherwise it pairs each parameter with its matching restriction
 * to rebuild the sensor list, then launches a parameter item refresh without waiting for it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import params.ParamValue

// 用于飞控设置 ViewModel 中的参数列表收集
// 根据参数名合并动态限制信息
// 内部类：处理搜索和参数更新
internal class ParamListCollector(
    private val viewModel: FlightControlSettingViewModel
) : FlowCollector<List<ParamValue>> {
    override suspend fun emit(value: List<ParamValue>) {
        handleParamList(value)
    }

    private suspend fun handleParamList(paramList: List<ParamValue>) {
        val mavState = viewModel.mavState
        // The compare-and-set loop retries against the latest value, so the new list is always
        // stored even when another writer races it.
        while (true) {
            val oldValue = mavState.value
            val newValue = paramList
            if (mavState.compareAndSet(oldValue, newValue)) break
        }

        val searchText = viewModel.searchText
        // A non-empty search text takes precedence, and the restriction merge below is skipped
        // entirely.
        if (searchText.value.length > 0) {
            viewModel.searchParams(searchText.value)
        } else {
            val paramNames = mutableListOf<String>()
            for (item in paramList) {
                paramNames.add(item.name)
            }

            val restrictList = viewModel.loadParamRestricts(paramNames)

            val sensorList = viewModel.sensorListState
            while (true) {
                val oldValue = sensorList.value
                val mavValues = viewModel.mav.value
                val newValue = mutableListOf<ParamItem>()
                for (paramValue in mavValues) {
                    // The first restriction with the same name wins; for example, parameters A and
                    // B with only A restricted give ParamItem(A, rA) and ParamItem(B, null).
                    val restrict = restrictList.firstOrNull { it.paramName == paramValue.name }
                    newValue.add(ParamItem(paramValue, restrict))
                }
                if (sensorList.compareAndSet(oldValue, newValue)) break
            }

            viewModel.viewModelScope.launch {
                viewModel.refreshParamItems()
            }
        }
    }
}
