/*
 * Holds the state of a seven-step ESC calibration screen as seven nullable state flows, and starts
 * its work in coroutines tied to the ViewModel's lifetime. Each step has a MutableStateFlow for
 * writers and a read-only StateFlow, made by asStateFlow, for readers. All of them start at null.
 * The constructor launches one coroutine running EscCalibrationCollector, and startCalibration
 * launches another running loadEscCalibrationState; both receive this instance. Because both use
 * viewModelScope, they are cancelled when the ViewModel is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class EscCalibrationViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    /**
     * This is not set in the constructor, so it stays null until some other code assigns it;
     * anything that reads it must allow for null.
     */
    public ParameterController parameterController;

    public final MutableStateFlow calibrationStepOneFlow;

    public final StateFlow calibrationStepOneState;

    public final MutableStateFlow calibrationStepTwoFlow;

    public final StateFlow calibrationStepTwoState;

    public final MutableStateFlow calibrationStepThreeFlow;

    public final StateFlow calibrationStepThreeState;

    public final MutableStateFlow calibrationStepFourFlow;

    public final StateFlow calibrationStepFourState;

    public final MutableStateFlow calibrationStepFiveFlow;

    public final StateFlow calibrationStepFiveState;

    public final MutableStateFlow calibrationStepSixFlow;

    public final StateFlow calibrationStepSixState;

    public final MutableStateFlow calibrationStepSevenFlow;

    public final StateFlow calibrationStepSevenState;

    public EscCalibrationViewModel(Context context, FlyControlRepository flyControlRepository) {
        super();
        this.flyControlRepository = flyControlRepository;
        // Null means a step has no value yet. Each asStateFlow view reflects every later write to
        // its paired mutable flow.
        this.calibrationStepOneFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepOneState = FlowKt.asStateFlow(this.calibrationStepOneFlow);
        this.calibrationStepTwoFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepTwoState = FlowKt.asStateFlow(this.calibrationStepTwoFlow);
        this.calibrationStepThreeFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepThreeState = FlowKt.asStateFlow(this.calibrationStepThreeFlow);
        this.calibrationStepFourFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepFourState = FlowKt.asStateFlow(this.calibrationStepFourFlow);
        this.calibrationStepFiveFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepFiveState = FlowKt.asStateFlow(this.calibrationStepFiveFlow);
        this.calibrationStepSixFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepSixState = FlowKt.asStateFlow(this.calibrationStepSixFlow);
        this.calibrationStepSevenFlow = StateFlowKt.MutableStateFlow(null);
        this.calibrationStepSevenState = FlowKt.asStateFlow(this.calibrationStepSevenFlow);
        // Collection starts as soon as the ViewModel is built, without waiting for
        // startCalibration. EmptyCoroutineContext adds nothing, so the coroutine runs in
        // viewModelScope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new EscCalibrationCollector(this).execute(cont));
    }

    /**
     * Each call launches loadEscCalibrationState again, with no connection check and no guard
     * against an earlier run that is still going, so repeated calls can overlap.
     */
    public final void startCalibration() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadEscCalibrationModeKt.loadEscCalibrationState(this, cont));
    }
}
