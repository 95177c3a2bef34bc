/*
 * View model for serial protocol settings. It holds two state flows that start as null, the
 * protocol and baud rate choices sorted by numeric value, and a parameter controller field.
 * Construction starts the SerialProtocolCollector coroutine in the view model scope.
 * reloadIfConnected starts a load coroutine only while the repository reports a connection.
 * resolveProtocolIndex turns the current aircraft model and a protocol kind into a protocol value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Comparator;
import java.util.List;

import app.flight.FlightStateHolder;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.di.AircraftInfo;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import messages.BaudRateKind;
import messages.ProtocolKind;
import kotlinx.coroutines.flow.FlowKt;

public final class SerialProtocolViewModel extends ViewModel {
    public final FlyControlRepository repository;
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public ParameterController parameterService;
    public final MutableStateFlow<TypeCProtocolDataItem> protocolState;
    /**
     * A read-only view of protocolState; writes go through the mutable flow, and typeStateFlow
     * works the same way.
     */
    public final StateFlow<TypeCProtocolDataItem> protocolStateFlow;
    public final MutableStateFlow<TypeCProtocolDataItem> typeState;
    public final StateFlow<TypeCProtocolDataItem> typeStateFlow;
    public final List protocolItems;
    public final List baudRateItems;
    public SerialProtocolViewModel(Context context, FlyControlRepository flyControlRepository) {
        Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        repository = flyControlRepository;
        protocolState = StateFlowKt.MutableStateFlow(null);
        protocolStateFlow = FlowKt.asStateFlow(protocolState);
        typeState = StateFlowKt.MutableStateFlow(null);
        typeStateFlow = FlowKt.asStateFlow(typeState);
        // Sorted in ascending order by getValue, not by declaration order, so list positions
        // follow the numeric values.
        protocolItems = CollectionsKt.sortedWith(ProtocolKind.getEntries(), Comparator.comparingInt(ProtocolKind::getValue));
        baudRateItems = CollectionsKt.sortedWith(BaudRateKind.getEntries(), Comparator.comparingInt(BaudRateKind::getValue));
        // Started once per view model and cancelled with its scope; SerialProtocolCollector
        // receives this view model and the coroutine's continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SerialProtocolCollectorKt.SerialProtocolCollector(this, cont));
    }

    // Protocol value for the connected aircraft model and protocol type; 0 when the model is not one of the listed ones.
    public static final int resolveProtocolIndex(SerialProtocolViewModel serialProtocolViewModel, SerialProtocolKind serialProtocolKind) {
        int switchIndex;
        // The aircraft model is read from FlightStateHolder on each call.
        AircraftInfo aircraftInfo = FlightStateHolder.currentFlight();
        if (aircraftInfo == null) {
            // No model at all gives -1, which falls to the default branch like an unlisted model's
            // 0, so the result is 0.
            switchIndex = -1;
        } else {
            switch (aircraftInfo) {
                case UNI_DRONE_E900:
                    switchIndex = 1;
                    break;


                case UNI_DRONE_E600:
                    switchIndex = 2;
                    break;


                case UNI_DRONE_E1000:
                    switchIndex = 3;
                    break;


                default:
                    switchIndex = 0;
                    break;
            }
        }
        // The second step maps model and kind to a value. For example, the second listed model
        // with TYPE_C2 gives switch index 2 and returns 4.
        switch (switchIndex) {
            case 1:
                // A null kind throws NullPointerException when switched on. A kind other than
                // TYPE_C1 or TYPE_C2 throws NoWhenBranchMatchedException, but only for a listed
                // model.
                switch (serialProtocolKind) {
                    case TYPE_C1:
                        return 3;
                    case TYPE_C2:
                        return 6;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 2:
                switch (serialProtocolKind) {
                    case TYPE_C1:
                        return 5;
                    case TYPE_C2:
                        return 4;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 3:
                switch (serialProtocolKind) {
                    case TYPE_C1:
                        return 1;
                    case TYPE_C2:
                        return 2;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                return 0;
        }
    }

    public final void reloadIfConnected() {
        // Checks the flow's current value only once; when it is false, nothing is launched and
        // nothing here waits for a later connection.
        if (((MavFlyControlRepository) this.repository).getConnectionStatusFlow().getValue()) {
            // Every call made while connected starts a new SerialProtocolLoadContinuation
            // coroutine; earlier ones are not merged or cancelled here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SerialProtocolLoadContinuation(this).invoke(cont));
        }
    }

}
