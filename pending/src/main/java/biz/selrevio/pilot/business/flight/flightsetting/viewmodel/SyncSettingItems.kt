/*
 * Writes each checked parameter through setParameterValueAction one at a time, publishing progress
 * and a rebuilt item list after every item. Items are updated in place, then copied into a fresh
 * list for snapshotState. Once all are done, transmitLinkJob runs on the main dispatcher.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

suspend fun syncSettingItems(model: FlightControlSettingViewModel) {
    val syncedItems = model.snapshot.dataStore.value.toMutableList()
    val checked = model.snapshot.dataStore.value.filter { it.checked }
    var index = 0
    for (item in checked) {
        // 只读参数无法写入
        if (item.paramValue.dataStore !in model.knownParamNames) {
            // A write taking over 500 ms is abandoned and leaves writeStatus null.
            item.writeStatus = withTimeoutOrNull(500) {
                setParameterValueAction(model, item)
            }
        } else {
            item.readOnly = true
        }
        index ++
        model.rangeState.update {
            // This is the fraction done: with 4 checked items it goes 0.25, 0.5, 0.75, 1.0. With
            // none, the loop never runs, so there is no division by zero.
            index.toFloat() / checked.size
        }
        val new = SnapshotStateList<ParamCompareItem>()
        syncedItems.forEach { paramCompareItem ->
            val firstOrNull = checked.firstOrNull {
                it.paramValue.dataStore == paramCompareItem.paramValue.dataStore
            }
            if (firstOrNull != null) {
                new.add(ParamCompareItem(
                    firstOrNull.paramValue,
                    firstOrNull.newValue,
                    firstOrNull.checked,
                    firstOrNull.writeStatus,
                    firstOrNull.readOnly
                ))
            } else {
                new.add(ParamCompareItem(
                    paramCompareItem.paramValue,
                    paramCompareItem.newValue,
                    paramCompareItem.checked,
                    paramCompareItem.writeStatus
                ))
            }
        }
        model.snapshotState.update {
            new
        }
    }
    withContext(Dispatchers.Main) {
        model.transmitLinkJob()
    }
}
