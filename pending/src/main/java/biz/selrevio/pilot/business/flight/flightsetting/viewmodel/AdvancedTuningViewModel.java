package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;
import mavlink.AutopilotType;
import app.ui.screens.SettingsComposablesKt;
import status.VehicleInfo;
import status.VehicleState;
import messages.VehicleType;

/**
 * Holds forty-one numbered tuning states plus the vehicle type. Each is a public state field
 * paired with a read-only field built from it and returned by a getter.
 */
public final class AdvancedTuningViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    /**
     * Neither parameterService nor vehicleState is set by the constructor, so both start null.
     */
    public ParameterController parameterService;

    public VehicleState vehicleState;

    /**
     * Field initializers run in declaration order, so each state field must stay above the flow
     * field built from it. If it were moved below, the flow would be built from null.
     */
    public final u2_2 tuningState1 = p.c(null);

    public final a2_2 tuningStateFlow1 = new a2_2(this.tuningState1);

    public final u2_2 tuningState2 = p.c(null);

    public final a2_2 tuningStateFlow2 = new a2_2(this.tuningState2);

    public final u2_2 tuningState3 = p.c(null);

    public final a2_2 tuningStateFlow3 = new a2_2(this.tuningState3);

    public final u2_2 tuningState4 = p.c(null);

    public final a2_2 tuningStateFlow4 = new a2_2(this.tuningState4);

    public final u2_2 tuningState5 = p.c(null);

    public final a2_2 tuningStateFlow5 = new a2_2(this.tuningState5);

    public final u2_2 tuningState6 = p.c(null);

    public final a2_2 tuningStateFlow6 = new a2_2(this.tuningState6);

    public final u2_2 tuningState7 = p.c(null);

    public final a2_2 tuningStateFlow7 = new a2_2(this.tuningState7);

    public final u2_2 tuningState8 = p.c(null);

    public final a2_2 tuningStateFlow8 = new a2_2(this.tuningState8);

    public final u2_2 tuningState9 = p.c(null);

    public final a2_2 tuningStateFlow9 = new a2_2(this.tuningState9);

    public final u2_2 tuningState10 = p.c(null);

    public final a2_2 tuningStateFlow10 = new a2_2(this.tuningState10);

    public final u2_2 tuningState11 = p.c(null);

    public final a2_2 tuningStateFlow11 = new a2_2(this.tuningState11);

    public final u2_2 tuningState12 = p.c(null);

    public final a2_2 tuningStateFlow12 = new a2_2(this.tuningState12);

    public final u2_2 tuningState13 = p.c(null);

    public final a2_2 tuningStateFlow13 = new a2_2(this.tuningState13);

    public final u2_2 tuningState14 = p.c(null);

    public final a2_2 tuningStateFlow14 = new a2_2(this.tuningState14);

    public final u2_2 tuningState15 = p.c(null);

    public final a2_2 tuningStateFlow15 = new a2_2(this.tuningState15);

    public final u2_2 tuningState16 = p.c(null);

    public final a2_2 tuningStateFlow16 = new a2_2(this.tuningState16);

    public final u2_2 tuningState17 = p.c(null);

    public final a2_2 tuningStateFlow17 = new a2_2(this.tuningState17);

    public final u2_2 tuningState18 = p.c(null);

    public final a2_2 tuningStateFlow18 = new a2_2(this.tuningState18);

    public final u2_2 tuningState19 = p.c(null);

    public final a2_2 tuningStateFlow19 = new a2_2(this.tuningState19);

    public final u2_2 tuningState20 = p.c(null);

    public final a2_2 tuningStateFlow20 = new a2_2(this.tuningState20);

    public final u2_2 tuningState21 = p.c(null);

    public final a2_2 tuningStateFlow21 = new a2_2(this.tuningState21);

    public final u2_2 tuningState22 = p.c(null);

    public final a2_2 tuningStateFlow22 = new a2_2(this.tuningState22);

    public final u2_2 tuningState23 = p.c(null);

    public final a2_2 tuningStateFlow23 = new a2_2(this.tuningState23);

    public final u2_2 tuningState24 = p.c(null);

    public final a2_2 tuningStateFlow24 = new a2_2(this.tuningState24);

    /**
     * Every tuningStateN is created from null; this one alone starts from MultiRotor. It sits
     * between tuningState24 and tuningState25, so the numeric suffixes do not match declaration
     * positions.
     */
    public final u2_2 vehicleTypeState = p.c(VehicleType.MultiRotor);

    public final a2_2 vehicleTypeStateFlow = new a2_2(this.vehicleTypeState);

    public final u2_2 tuningState25 = p.c(null);

    public final a2_2 tuningStateFlow25 = new a2_2(this.tuningState25);

    public final u2_2 tuningState26 = p.c(null);

    public final a2_2 tuningStateFlow26 = new a2_2(this.tuningState26);

    public final u2_2 tuningState27 = p.c(null);

    public final a2_2 tuningStateFlow27 = new a2_2(this.tuningState27);

    public final u2_2 tuningState28 = p.c(null);

    public final a2_2 tuningStateFlow28 = new a2_2(this.tuningState28);

    public final u2_2 tuningState29 = p.c(null);

    public final a2_2 tuningStateFlow29 = new a2_2(this.tuningState29);

    public final u2_2 tuningState30 = p.c(null);

    public final a2_2 tuningStateFlow30 = new a2_2(this.tuningState30);

    public final u2_2 tuningState31 = p.c(null);

    public final a2_2 tuningStateFlow31 = new a2_2(this.tuningState31);

    public final u2_2 tuningState32 = p.c(null);

    public final a2_2 tuningStateFlow32 = new a2_2(this.tuningState32);

    public final u2_2 tuningState33 = p.c(null);

    public final a2_2 tuningStateFlow33 = new a2_2(this.tuningState33);

    public final u2_2 tuningState34 = p.c(null);

    public final a2_2 tuningStateFlow34 = new a2_2(this.tuningState34);

    public final u2_2 tuningState35 = p.c(null);

    public final a2_2 tuningStateFlow35 = new a2_2(this.tuningState35);

    public final u2_2 tuningState36 = p.c(null);

    public final a2_2 tuningStateFlow36 = new a2_2(this.tuningState36);

    public final u2_2 tuningState37 = p.c(null);

    public final a2_2 tuningStateFlow37 = new a2_2(this.tuningState37);

    public final u2_2 tuningState38 = p.c(null);

    public final a2_2 tuningStateFlow38 = new a2_2(this.tuningState38);

    public final u2_2 tuningState39 = p.c(null);

    public final a2_2 tuningStateFlow39 = new a2_2(this.tuningState39);

    public final u2_2 tuningState40 = p.c(null);

    public final a2_2 tuningStateFlow40 = new a2_2(this.tuningState40);

    public final u2_2 tuningState41 = p.c(null);

    public final a2_2 tuningStateFlow41 = new a2_2(this.tuningState41);

    /**
     * All field initializers have already run before this body starts. flyControlRepository is
     * assigned before the launch because the coroutine is handed this. As a result, it can see
     * every state field and the repository already set.
     */
    public AdvancedTuningViewModel(Context context, FlyControlRepository flyControlRepository) {
        this.flyControlRepository = flyControlRepository;
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new CollectSettingsFlow(this, null), 3);
    }

    public final a2_2 getTuningStateFlow1() {
        return this.tuningStateFlow1;
    }

    public final a2_2 getTuningStateFlow2() {
        return this.tuningStateFlow2;
    }

    public final a2_2 getTuningStateFlow3() {
        return this.tuningStateFlow3;
    }

    public final a2_2 getTuningStateFlow4() {
        return this.tuningStateFlow4;
    }

    public final a2_2 getTuningStateFlow5() {
        return this.tuningStateFlow5;
    }

    public final a2_2 getTuningStateFlow6() {
        return this.tuningStateFlow6;
    }

    public final a2_2 getTuningStateFlow7() {
        return this.tuningStateFlow7;
    }

    public final a2_2 getTuningStateFlow8() {
        return this.tuningStateFlow8;
    }

    public final a2_2 getTuningStateFlow9() {
        return this.tuningStateFlow9;
    }

    public final a2_2 getTuningStateFlow10() {
        return this.tuningStateFlow10;
    }

    public final a2_2 getTuningStateFlow11() {
        return this.tuningStateFlow11;
    }

    public final a2_2 getTuningStateFlow12() {
        return this.tuningStateFlow12;
    }

    public final a2_2 getTuningStateFlow13() {
        return this.tuningStateFlow13;
    }

    public final a2_2 getTuningStateFlow14() {
        return this.tuningStateFlow14;
    }

    public final a2_2 getTuningStateFlow15() {
        return this.tuningStateFlow15;
    }

    public final a2_2 getTuningStateFlow16() {
        return this.tuningStateFlow16;
    }

    public final a2_2 getTuningStateFlow17() {
        return this.tuningStateFlow17;
    }

    public final a2_2 getTuningStateFlow18() {
        return this.tuningStateFlow18;
    }

    public final a2_2 getTuningStateFlow19() {
        return this.tuningStateFlow19;
    }

    public final a2_2 getTuningStateFlow20() {
        return this.tuningStateFlow20;
    }

    public final a2_2 getTuningStateFlow21() {
        return this.tuningStateFlow21;
    }

    public final a2_2 getTuningStateFlow22() {
        return this.tuningStateFlow22;
    }

    public final a2_2 getTuningStateFlow23() {
        return this.tuningStateFlow23;
    }

    public final a2_2 getTuningStateFlow24() {
        return this.tuningStateFlow24;
    }

    public final a2_2 getVehicleTypeFlow() {
        return this.vehicleTypeStateFlow;
    }

    public final a2_2 getTuningStateFlow25() {
        return this.tuningStateFlow25;
    }

    public final a2_2 getTuningStateFlow26() {
        return this.tuningStateFlow26;
    }

    public final a2_2 getTuningStateFlow27() {
        return this.tuningStateFlow27;
    }

    public final a2_2 getTuningStateFlow28() {
        return this.tuningStateFlow28;
    }

    public final a2_2 getTuningStateFlow29() {
        return this.tuningStateFlow29;
    }

    public final a2_2 getTuningStateFlow30() {
        return this.tuningStateFlow30;
    }

    public final a2_2 getTuningStateFlow31() {
        return this.tuningStateFlow31;
    }

    public final a2_2 getTuningStateFlow32() {
        return this.tuningStateFlow32;
    }

    public final a2_2 getTuningStateFlow33() {
        return this.tuningStateFlow33;
    }

    public final a2_2 getTuningStateFlow34() {
        return this.tuningStateFlow34;
    }

    public final a2_2 getTuningStateFlow35() {
        return this.tuningStateFlow35;
    }

    public final a2_2 getTuningStateFlow36() {
        return this.tuningStateFlow36;
    }

    public final a2_2 getTuningStateFlow37() {
        return this.tuningStateFlow37;
    }

    public final a2_2 getTuningStateFlow38() {
        return this.tuningStateFlow38;
    }

    public final a2_2 getTuningStateFlow39() {
        return this.tuningStateFlow39;
    }

    public final a2_2 getTuningStateFlow40() {
        return this.tuningStateFlow40;
    }

    public final a2_2 getTuningStateFlow41() {
        return this.tuningStateFlow41;
    }

    /**
     * Uses the same scope and call shape as the constructor's launch. Each call creates a fresh
     * AdvancedTuningRateSyncCoroutine bound to this view model.
     */
    public final void refreshTuning() {
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new AdvancedTuningRateSyncCoroutine(this, null), 3);
    }

    // Falls back to ArduPilot when no vehicle info is known yet.
    public final AutopilotType getAutopilotType() {
        AutopilotType autopilotType;
        // Read once into a local so the null checks and the dereference below act on the same
        // object, even if the field is reassigned in between.
        VehicleState vehicleState = this.vehicleState;
        VehicleInfo vehicleInfo;
        // Short-circuit order matters because each link is checked before the next is read. A null
        // vehicleState, vehicleInfo or autopilotType all yield ARDUPILOTMEGA, so the result is
        // never null.
        if (vehicleState == null || (vehicleInfo = vehicleState.vehicleInfo) == null || (autopilotType = vehicleInfo.autopilotType) == null) {
            autopilotType = AutopilotType.ARDUPILOTMEGA;
        }
        return autopilotType;
    }
}
