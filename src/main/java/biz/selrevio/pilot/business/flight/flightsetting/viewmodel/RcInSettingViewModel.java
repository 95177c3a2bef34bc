/*
 * Holds RC input settings for the UI: a channel list and a vehicle type, each exposed read-only
 * through asStateFlow. The constructor launches ObserveRcInSettingsContinuation in viewModelScope
 * with this instance, so it starts at construction and is cancelled when the ViewModel is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import messages.VehicleType;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class RcInSettingViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    /**
     * This starts null and is not set in the constructor, so it must be assigned before use.
     */
    public ParameterController parameterController;

    public final MutableStateFlow channelListFlow;

    public final StateFlow channelListState;

    public final MutableStateFlow vehicleTypeFlow;

    public final StateFlow vehicleTypeState;

    public RcInSettingViewModel(Context context, FlyControlRepository flyControlRepository) {
        super();
        this.flyControlRepository = flyControlRepository;
        // The starting values are an empty list and MultiRotor rather than null, so readers always
        // get a value.
        this.channelListFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.channelListState = FlowKt.asStateFlow(this.channelListFlow);
        this.vehicleTypeFlow = StateFlowKt.MutableStateFlow(VehicleType.MultiRotor);
        this.vehicleTypeState = FlowKt.asStateFlow(this.vehicleTypeFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ObserveRcInSettingsContinuation(this).invoke(cont));
    }
}
