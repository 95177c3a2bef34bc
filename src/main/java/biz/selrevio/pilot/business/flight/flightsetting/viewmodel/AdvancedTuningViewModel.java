/*
 * Holds advanced tuning screen state as forty-one nullable tuning values plus a vehicle type, each
 * kept in a MutableStateFlow and published through a read-only StateFlow view with its own getter.
 * Construction starts collectSettingsFlow in viewModelScope, and refreshTuning starts an
 * AdvancedTuningRateSyncCoroutine there. Both coroutines receive this view model, and because
 * every state field is public they can write the flows that the getters expose. getAutopilotType
 * reads the vehicleState field, which nothing in this class assigns, and substitutes ArduPilot
 * while it or its info is missing. Every coroutine ends when viewModelScope is cancelled as the
 * view model is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import vehicle.VehicleInfo;
import vehicle.VehicleState;
import messages.VehicleType;
import kotlinx.coroutines.flow.FlowKt;

public final class AdvancedTuningViewModel extends ViewModel {
    /**
     * Stored from the constructor and never read in this class; the coroutines launched here
     * receive this view model and can reach it through this public field.
     */
    public final FlyControlRepository flyControlRepository;

    /**
     * Starts null, and nothing in this class assigns or reads it.
     */
    public ParameterController parameterService;

    /**
     * Starts null; getAutopilotType reads it on every call, so whatever sets it later changes the
     * autopilot type returned from then on.
     */
    public VehicleState vehicleState;

    /**
     * Every tuningStateN starts at null, meaning no value has arrived yet; its tuningStateFlowN is
     * a read-only view of the same state, so a value written here is what collectors of the view
     * see next.
     */
    public final MutableStateFlow tuningState1 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow1 = FlowKt.asStateFlow(this.tuningState1);

    public final MutableStateFlow tuningState2 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow2 = FlowKt.asStateFlow(this.tuningState2);

    public final MutableStateFlow tuningState3 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow3 = FlowKt.asStateFlow(this.tuningState3);

    public final MutableStateFlow tuningState4 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow4 = FlowKt.asStateFlow(this.tuningState4);

    /**
     * Declared as MutableStateFlow<Float> while most of the others are raw, so Java code writing
     * here gets a compile-time check that the value is a Float or null.
     */
    public final MutableStateFlow<Float> tuningState5 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow5 = FlowKt.asStateFlow(this.tuningState5);

    public final MutableStateFlow tuningState6 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow6 = FlowKt.asStateFlow(this.tuningState6);

    public final MutableStateFlow tuningState7 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow7 = FlowKt.asStateFlow(this.tuningState7);

    public final MutableStateFlow tuningState8 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow8 = FlowKt.asStateFlow(this.tuningState8);

    public final MutableStateFlow tuningState9 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow9 = FlowKt.asStateFlow(this.tuningState9);

    public final MutableStateFlow tuningState10 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow10 = FlowKt.asStateFlow(this.tuningState10);

    public final MutableStateFlow tuningState11 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow11 = FlowKt.asStateFlow(this.tuningState11);

    public final MutableStateFlow tuningState12 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow12 = FlowKt.asStateFlow(this.tuningState12);

    public final MutableStateFlow tuningState13 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow13 = FlowKt.asStateFlow(this.tuningState13);

    public final MutableStateFlow tuningState14 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow14 = FlowKt.asStateFlow(this.tuningState14);

    public final MutableStateFlow tuningState15 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow15 = FlowKt.asStateFlow(this.tuningState15);

    public final MutableStateFlow tuningState16 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow16 = FlowKt.asStateFlow(this.tuningState16);

    public final MutableStateFlow tuningState17 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow17 = FlowKt.asStateFlow(this.tuningState17);

    public final MutableStateFlow tuningState18 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow18 = FlowKt.asStateFlow(this.tuningState18);

    public final MutableStateFlow tuningState19 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow19 = FlowKt.asStateFlow(this.tuningState19);

    public final MutableStateFlow tuningState20 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow20 = FlowKt.asStateFlow(this.tuningState20);

    public final MutableStateFlow tuningState21 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow21 = FlowKt.asStateFlow(this.tuningState21);

    public final MutableStateFlow tuningState22 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow22 = FlowKt.asStateFlow(this.tuningState22);

    public final MutableStateFlow tuningState23 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow23 = FlowKt.asStateFlow(this.tuningState23);

    public final MutableStateFlow tuningState24 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow24 = FlowKt.asStateFlow(this.tuningState24);

    /**
     * The only state that starts non-null: MultiRotor is the vehicle type seen until something
     * writes another one, and in VehicleTypeSwitchMap it is case 2.
     */
    public final MutableStateFlow vehicleTypeState = StateFlowKt.MutableStateFlow(VehicleType.MultiRotor);

    public final StateFlow vehicleTypeStateFlow = FlowKt.asStateFlow(this.vehicleTypeState);

    public final MutableStateFlow tuningState25 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow25 = FlowKt.asStateFlow(this.tuningState25);

    public final MutableStateFlow tuningState26 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow26 = FlowKt.asStateFlow(this.tuningState26);

    public final MutableStateFlow tuningState27 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow27 = FlowKt.asStateFlow(this.tuningState27);

    public final MutableStateFlow tuningState28 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow28 = FlowKt.asStateFlow(this.tuningState28);

    public final MutableStateFlow tuningState29 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow29 = FlowKt.asStateFlow(this.tuningState29);

    /**
     * Typed to Float like tuningState5; the raw-typed tuning states accept any object.
     */
    public final MutableStateFlow<Float> tuningState30 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow30 = FlowKt.asStateFlow(this.tuningState30);

    public final MutableStateFlow tuningState31 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow31 = FlowKt.asStateFlow(this.tuningState31);

    public final MutableStateFlow tuningState32 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow32 = FlowKt.asStateFlow(this.tuningState32);

    public final MutableStateFlow tuningState33 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow33 = FlowKt.asStateFlow(this.tuningState33);

    public final MutableStateFlow tuningState34 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow34 = FlowKt.asStateFlow(this.tuningState34);

    public final MutableStateFlow tuningState35 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow35 = FlowKt.asStateFlow(this.tuningState35);

    public final MutableStateFlow tuningState36 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow36 = FlowKt.asStateFlow(this.tuningState36);

    public final MutableStateFlow tuningState37 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow37 = FlowKt.asStateFlow(this.tuningState37);

    public final MutableStateFlow tuningState38 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow38 = FlowKt.asStateFlow(this.tuningState38);

    public final MutableStateFlow tuningState39 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow39 = FlowKt.asStateFlow(this.tuningState39);

    public final MutableStateFlow tuningState40 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow40 = FlowKt.asStateFlow(this.tuningState40);

    public final MutableStateFlow tuningState41 = StateFlowKt.MutableStateFlow(null);

    public final StateFlow tuningStateFlow41 = FlowKt.asStateFlow(this.tuningState41);

    /**
     * Java runs every field initializer above before this body, so all forty-two flows exist by
     * the time the collector coroutine is launched and can touch them.
     */
    public AdvancedTuningViewModel(Context context, FlyControlRepository flyControlRepository) {
        this.flyControlRepository = flyControlRepository;
        // The coroutine is tied to viewModelScope: it runs until collectSettingsFlow returns or
        // until the scope is cancelled when the view model is cleared, and CoroutineStart.DEFAULT
        // schedules it at once without a separate start call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CollectSettingsFlowKt.collectSettingsFlow(this, cont));
    }

    /**
     * These getters return the same read-only instance on every call; a StateFlow always holds a
     * current value, so a collector that subscribes late first receives the latest value, which is
     * null if nothing has been written.
     */
    public final StateFlow getTuningStateFlow1() {
        return this.tuningStateFlow1;
    }

    public final StateFlow getTuningStateFlow2() {
        return this.tuningStateFlow2;
    }

    public final StateFlow getTuningStateFlow3() {
        return this.tuningStateFlow3;
    }

    public final StateFlow getTuningStateFlow4() {
        return this.tuningStateFlow4;
    }

    public final StateFlow getTuningStateFlow5() {
        return this.tuningStateFlow5;
    }

    public final StateFlow getTuningStateFlow6() {
        return this.tuningStateFlow6;
    }

    public final StateFlow getTuningStateFlow7() {
        return this.tuningStateFlow7;
    }

    public final StateFlow getTuningStateFlow8() {
        return this.tuningStateFlow8;
    }

    public final StateFlow getTuningStateFlow9() {
        return this.tuningStateFlow9;
    }

    public final StateFlow getTuningStateFlow10() {
        return this.tuningStateFlow10;
    }

    public final StateFlow getTuningStateFlow11() {
        return this.tuningStateFlow11;
    }

    public final StateFlow getTuningStateFlow12() {
        return this.tuningStateFlow12;
    }

    public final StateFlow getTuningStateFlow13() {
        return this.tuningStateFlow13;
    }

    public final StateFlow getTuningStateFlow14() {
        return this.tuningStateFlow14;
    }

    public final StateFlow getTuningStateFlow15() {
        return this.tuningStateFlow15;
    }

    public final StateFlow getTuningStateFlow16() {
        return this.tuningStateFlow16;
    }

    public final StateFlow getTuningStateFlow17() {
        return this.tuningStateFlow17;
    }

    public final StateFlow getTuningStateFlow18() {
        return this.tuningStateFlow18;
    }

    public final StateFlow getTuningStateFlow19() {
        return this.tuningStateFlow19;
    }

    public final StateFlow getTuningStateFlow20() {
        return this.tuningStateFlow20;
    }

    public final StateFlow getTuningStateFlow21() {
        return this.tuningStateFlow21;
    }

    public final StateFlow getTuningStateFlow22() {
        return this.tuningStateFlow22;
    }

    public final StateFlow getTuningStateFlow23() {
        return this.tuningStateFlow23;
    }

    public final StateFlow getTuningStateFlow24() {
        return this.tuningStateFlow24;
    }

    /**
     * Unlike the numbered getters, this flow's starting value is not null: it yields MultiRotor
     * until the state is changed.
     */
    public final StateFlow getVehicleTypeFlow() {
        return this.vehicleTypeStateFlow;
    }

    public final StateFlow getTuningStateFlow25() {
        return this.tuningStateFlow25;
    }

    public final StateFlow getTuningStateFlow26() {
        return this.tuningStateFlow26;
    }

    public final StateFlow getTuningStateFlow27() {
        return this.tuningStateFlow27;
    }

    public final StateFlow getTuningStateFlow28() {
        return this.tuningStateFlow28;
    }

    public final StateFlow getTuningStateFlow29() {
        return this.tuningStateFlow29;
    }

    public final StateFlow getTuningStateFlow30() {
        return this.tuningStateFlow30;
    }

    public final StateFlow getTuningStateFlow31() {
        return this.tuningStateFlow31;
    }

    public final StateFlow getTuningStateFlow32() {
        return this.tuningStateFlow32;
    }

    public final StateFlow getTuningStateFlow33() {
        return this.tuningStateFlow33;
    }

    public final StateFlow getTuningStateFlow34() {
        return this.tuningStateFlow34;
    }

    public final StateFlow getTuningStateFlow35() {
        return this.tuningStateFlow35;
    }

    public final StateFlow getTuningStateFlow36() {
        return this.tuningStateFlow36;
    }

    public final StateFlow getTuningStateFlow37() {
        return this.tuningStateFlow37;
    }

    public final StateFlow getTuningStateFlow38() {
        return this.tuningStateFlow38;
    }

    public final StateFlow getTuningStateFlow39() {
        return this.tuningStateFlow39;
    }

    public final StateFlow getTuningStateFlow40() {
        return this.tuningStateFlow40;
    }

    public final StateFlow getTuningStateFlow41() {
        return this.tuningStateFlow41;
    }

    /**
     * Each call launches a new AdvancedTuningRateSyncCoroutine with this view model in
     * viewModelScope; nothing here cancels or waits for one that is already running, so repeated
     * calls can leave several running at once.
     */
    public final void refreshTuning() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AdvancedTuningRateSyncCoroutine(this).invoke(cont));
    }

    // Falls back to ArduPilot when no vehicle info is known yet.
    public final MavAutopilot getAutopilotType() {
        MavAutopilot autopilotType;
        VehicleState vehicleState = this.vehicleState;
        VehicleInfo vehicleInfo;
        // The checks run left to right and stop at the first null, so getVehicleInfo is called
        // only on a non-null state; for example, a vehicleState that is set but whose info is
        // null, or info whose autopilotType is null, still yields ARDUPILOTMEGA.
        if (vehicleState == null || (vehicleInfo = vehicleState.getVehicleInfo()) == null || (autopilotType = vehicleInfo.autopilotType) == null) {
            autopilotType = MavAutopilot.ARDUPILOTMEGA;
        }
        return autopilotType;
    }
}
