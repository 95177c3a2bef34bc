package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem
import kotlinx.coroutines.flow.update

/** Sets the checked flag of every compare item to [checkedAll]. */
class SelectAllSettingsContinuation(
    private val model: FlightControlSettingViewModel,
    private val checkedAll: Boolean,
) {
  suspend operator fun invoke() {
    // A new list replaces the old one, so observers see a changed value; an empty snapshot yields
    // an empty list.
    val next = SnapshotStateList<ParamCompareItem>()
    val current = model.snapshot.value
    current.forEach { item ->
      // The last constructor argument keeps its default value.
      next.add(ParamCompareItem(item.paramName, item.currentValue, checkedAll, item.targetValue))
    }
    model.snapshotState.update { next }
  }
}
