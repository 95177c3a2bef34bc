/*
 * Turns emissions from several flows into updates of FlightControlSettingViewModel state, with
 * classId choosing which state an instance writes. Id 0 handles gripper devices, 1 the connection
 * type, 2 to 4 the version, firmware-name and board-name strings, 5 the reboot flag, 6 and 7 a
 * speed or temperature unit picked by index, 8 the init state, and any other id the logged upgrade
 * status. Most branches replace a MutableStateFlow value with a compareAndSet retry loop; the unit
 * branches emit into a flow instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.fragment.app.u_2;
import app.logfile.SpeedUnit;
import app.logfile.StatusEnum;
import kotlin.Unit;
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController;
import biz.selrevio.core.flycontrol.upgrade.UpgradeState;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;
import connection.ConnectionType;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import messages.GripperDevice;

public final class FlightControlSettingCollector implements FlowCollector {

    /**
     * Fixed per instance; emitEntryAt and setStringState switch on it again, so calling them from
     * an instance with another id writes to their default state.
     */
    public final int classId;
    public final FlightControlSettingViewModel viewModel;

    public FlightControlSettingCollector(FlightControlSettingViewModel flightControlSettingViewModel, int i) {
        this.classId = i;
        this.viewModel = flightControlSettingViewModel;
    }

    /**
     * Treats i as a position in an entry list: classId 6 emits SpeedUnit entry i to
     * speedUnitState, any other id emits StatusEnum entry i to tempUnitState. For example i = 1
     * selects the second entry; an index outside the list throws IndexOutOfBoundsException.
     */
    public final Object emitEntryAt(int i, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.classId;
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        switch (i2) {
            case 6:
                flightControlSettingViewModel.speedUnitState.emit(((List) SpeedUnit.getEntries()).get(i), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                break;
            default:
                flightControlSettingViewModel.tempUnitState.emit(((List) StatusEnum.getEntries()).get(i), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                break;
        }
        return unit;
    }

    /**
     * Writes str to versionState for classId 2, firmwareNameState for 3 and boardNameState for any
     * other id, so classId 4 lands in the default branch.
     */
    public final Object setStringState(String str, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        switch (i) {
            case 2:
                MutableStateFlow mutableStateFlow = flightControlSettingViewModel.versionState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    String str2 = (String) value;
                    // The old value is read only to feed compareAndSet; str replaces it whatever
                    // it was.
                    if (mutableStateFlow.compareAndSet(value, str)) {
                        break;
                    }
                }
                break;
            case 3:
                MutableStateFlow mutableStateFlow2 = flightControlSettingViewModel.firmwareNameState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    String str3 = (String) value2;
                    if (mutableStateFlow2.compareAndSet(value2, str)) {
                        break;
                    }
                }
                break;
            default:
                MutableStateFlow mutableStateFlow3 = flightControlSettingViewModel.boardNameState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    String str4 = (String) value3;
                    if (mutableStateFlow3.compareAndSet(value3, str)) {
                        break;
                    }
                }
                break;
        }
        return unit;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        FlightControlSettingViewModel flightControlSettingViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Both lists are filled in the same pass and order, so position k in
                // gripperService.items describes the same device as position k in paramNames.
                Iterable<GripperDeviceEntity> iterable = (List) obj;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (GripperDeviceEntity gripperDeviceEntity : iterable) {
                    // System and component ids are narrowed to byte, so ids above 127 wrap to
                    // negatives: 200 becomes -56.
                    arrayList.add(new GripperDevice((byte) gripperDeviceEntity.systemId, (byte) gripperDeviceEntity.componentId));
                    arrayList2.add(gripperDeviceEntity);
                }
                MutableStateFlow mutableStateFlow = flightControlSettingViewModel.paramNames;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    List<GripperDeviceEntity> list = (List) value;
                    if (mutableStateFlow.compareAndSet(value, arrayList2)) {
                        break;
                    }
                }
                // Without a gripper service only paramNames is updated and the device list is
                // dropped.
                GripperController gripperController = flightControlSettingViewModel.gripperService;
                if (gripperController != null) {
                    gripperController.items = arrayList;
                }
                break;
            case 1:
                ConnectionType connectionType = (ConnectionType) obj;
                MutableStateFlow mutableStateFlow2 = flightControlSettingViewModel.messageState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    ConnectionType connectionType2 = (ConnectionType) value2;
                    if (mutableStateFlow2.compareAndSet(value2, connectionType)) {
                        break;
                    }
                }
                break;
            case 2:
                // Cases 2, 3 and 4 share setStringState, which switches on classId again to pick
                // the target flow.
                setStringState((String) obj, continuation);
                break;
            case 3:
                setStringState((String) obj, continuation);
                break;
            case 4:
                setStringState((String) obj, continuation);
                break;
            case 5:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = flightControlSettingViewModel.rebootState;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!u_2.B((Boolean) value3, booleanValue, mutableStateFlow3, value3));
                break;
            case 6:
                // Cases 6 and 7 both go through emitEntryAt, which uses classId to pick the speed
                // or temperature unit list.
                emitEntryAt(((Number) obj).intValue(), continuation);
                break;
            case 7:
                emitEntryAt(((Number) obj).intValue(), continuation);
                break;
            case 8:
                // This branch uses upgrade.UpgradeState, a type distinct from the imported
                // UpgradeState used in the default branch.
                upgrade.UpgradeState initState = (upgrade.UpgradeState) obj;
                MutableStateFlow mutableStateFlow4 = flightControlSettingViewModel.initState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    upgrade.UpgradeState initState2 = (upgrade.UpgradeState) value4;
                    if (mutableStateFlow4.compareAndSet(value4, initState)) {
                        break;
                    }
                }
                break;
            default:
                // Reached for any id not matched above; each status change is logged before being
                // published.
                UpgradeState upgradeState3 = (UpgradeState) obj;
                app.log.Log2 log2 = app.log.Log2.INSTANCE;
                StringBuilder sb = new StringBuilder("FlightFirmware upgrade state:");
                sb.append(upgradeState3);
                String log = sb.toString();
                app.log.Log2.info(log2, log, "FlightControlSettingViewModel", 4);
                MutableStateFlow mutableStateFlow5 = flightControlSettingViewModel.upgradeStatusState;
                while (true) {
                    Object value5 = mutableStateFlow5.getValue();
                    UpgradeState upgradeState4 = (UpgradeState) value5;
                    if (mutableStateFlow5.compareAndSet(value5, upgradeState3)) {
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
