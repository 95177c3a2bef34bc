/*
 * Publishes the given ESC list by copying it into a fresh SnapshotStateList and swapping that in
 * with a compareAndSet retry loop.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Replaces the CAN ESC node list held in escNodeListState of the view model.
 */
public final class EscListUpdater {
    public final FlightControlSettingViewModel viewModel;

    public EscListUpdater(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }

    public final void updateEscList(List escList) {
        // A null list throws before the state is touched.
        Intrinsics.checkNotNullParameter(escList, "escList");
        MutableStateFlow mutableStateFlow = this.viewModel.escNodeListState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            SnapshotStateList snapshotStateList = (SnapshotStateList) value;
            // A new list is built on every attempt, so the list already held by the state flow is
            // never modified in place.
            SnapshotStateList snapshotStateList2 = new SnapshotStateList();
            snapshotStateList2.addAll(escList);
            if (mutableStateFlow.compareAndSet(value, snapshotStateList2)) {
                return;
            }
        }
    }
}
