/*
 * Keeps IMU readings in the view model's logListState at fixed slots: onParamValue writes RawImu
 * data to slot 0, onStatusMessage ScaledImu2 data to slot 1 and onCommandLong ScaledImu3 data to
 * slot 2. Each handler copies logList, puts a new ImuItem in its slot and publishes the copy with
 * a compareAndSet retry loop. A slot is filled only once every lower slot exists, and the other
 * callbacks do nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.SystemEventListener;
import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.Vibration;
import com.divpundir.mavlink.definitions.common.RawImu;
import com.divpundir.mavlink.definitions.common.ScaledImu2;
import com.divpundir.mavlink.definitions.common.ScaledImu3;

public final class FlightControlSettingListener implements SystemEventListener {

    public final FlightControlSettingViewModel viewModel;

    public FlightControlSettingListener(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final void onCommandLong(ScaledImu3 scaledImu3) {
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = flightControlSettingViewModel.logListState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            List list = (List) value;
            // The copy is built from logList, while compareAndSet checks the value read from
            // logListState. A fresh list is built on each attempt, so a published list is never
            // changed in place.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll((Collection) flightControlSettingViewModel.logList.getValue());
            ImuItem imuItem = new ImuItem(scaledImu3.getXacc(), scaledImu3.getYacc(), scaledImu3.getZacc(), scaledImu3.getTemperature());
            // Slot 2 is appended when exactly two items exist and overwritten when three or more
            // do; with 0 or 1 items the reading is dropped, yet the unchanged copy is still
            // published. For example [raw, imu2] becomes [raw, imu2, imu3].
            if (arrayList.size() == 2) {
                arrayList.add(imuItem);
            } else if (arrayList.size() >= 3) {
                arrayList.set(2, imuItem);
            }
            if (mutableStateFlow.compareAndSet(value, arrayList)) {
                return;
            }
        }
    }

    @Override
    public final void onHeartbeatExtra(Attitude heartbeatExtra) {
    }

    @Override
    public final void onMissionAck(Vibration missionAck) {
    }

    @Override
    public final void onModeChange(int i) {
    }

    @Override
    public final void onParamValue(RawImu rawImu) {
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = flightControlSettingViewModel.logListState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            List<ImuItem> list = (List) value;
            ArrayList arrayList = new ArrayList();
            // Copies the current logList item by item, giving the same copy as the addAll in the
            // other handlers.
            for (ImuItem imuItem : (Iterable<ImuItem>) flightControlSettingViewModel.logList.getValue()) {
                arrayList.add(imuItem);
            }
            ImuItem imuItem2 = new ImuItem(rawImu.getXacc(), rawImu.getYacc(), rawImu.getZacc(), rawImu.getTemperature());
            // RawImu data always lands at index 0, appended to an empty list and otherwise
            // replacing the first item, so this handler is the one that can start the list.
            if (arrayList.isEmpty()) {
                arrayList.add(imuItem2);
            } else {
                arrayList.set(0, imuItem2);
            }
            if (mutableStateFlow.compareAndSet(value, arrayList)) {
                return;
            }
        }
    }

    @Override
    public final void onStatusMessage(ScaledImu2 scaledImu2) {
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = flightControlSettingViewModel.logListState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            List list = (List) value;
            ArrayList arrayList = new ArrayList();
            arrayList.addAll((Collection) flightControlSettingViewModel.logList.getValue());
            ImuItem imuItem = new ImuItem(scaledImu2.getXacc(), scaledImu2.getYacc(), scaledImu2.getZacc(), scaledImu2.getTemperature());
            // Slot 1 is appended when one item exists and replaced when two or more do; on an
            // empty list the ScaledImu2 reading is dropped and the copy published as is.
            if (arrayList.size() == 1) {
                arrayList.add(imuItem);
            } else if (arrayList.size() >= 2) {
                arrayList.set(1, imuItem);
            }
            if (mutableStateFlow.compareAndSet(value, arrayList)) {
                return;
            }
        }
    }
}
