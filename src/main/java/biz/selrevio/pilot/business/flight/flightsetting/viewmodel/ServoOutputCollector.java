/*
 * Applies flow values to a ServoOutputViewModel, with the mode chosen at construction. Mode 0
 * takes a Boolean. When it is true, the collector fetches the servo and parameter controllers from
 * the current fly controller and restarts the refresh job. Any other mode takes a list of servo
 * channels and publishes a copy of it to channelsState.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import messages.ServoChannel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

public final class ServoOutputCollector implements FlowCollector {
    public final int mode;
    public final ServoOutputViewModel viewModel;
    public ServoOutputCollector(ServoOutputViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ServoOutputViewModel servoOutputViewModel = viewModel;
        switch (mode) {
            case 0:
                // A false value changes nothing: the controllers and any running refresh job stay
                // as they were.
                if ((Boolean) obj) {
                    // Requires a MavFlyControlRepository; any other repository type throws
                    // ClassCastException here.
                    MavFlyControlRepository repository = (MavFlyControlRepository) servoOutputViewModel.repository;
                    Releasable flyController = repository.getFlyController();
                    // servoState and parameterService are each set to null when there is no fly
                    // controller.
                    servoOutputViewModel.servoState = flyController != null
                            ? (ServoController) ((FlyController) flyController).servoService.getValue() : null;
                    Releasable flyController2 = repository.getFlyController();
                    servoOutputViewModel.parameterService = flyController2 != null ? ((FlyController) flyController2).getParameter() : null;
                    // Each status gets a new collector, so the job is kept on the view model.
                    if (servoOutputViewModel.refreshJob != null) {
                        servoOutputViewModel.refreshJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // The new job runs ServoOutputRefreshJob in the view model scope, so it ends
                    // at the latest when the view model is cleared.
                    servoOutputViewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(servoOutputViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ServoOutputRefreshJob(servoOutputViewModel, null));
                }

                return unit;

            default: {
                Iterable iterable = (List) obj;
                MutableStateFlow channelsState = servoOutputViewModel.channelsState;
                Object previous;
                ArrayList channels;
                do {
                    previous = channelsState.getValue();
                    // A new list is built on every retry, and each element is cast to
                    // ServoChannel, so any other element type throws ClassCastException.
                    channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ServoChannel servoChannel : (Iterable<ServoChannel>) iterable) {
                        channels.add(servoChannel);
                    }
                } while (!channelsState.compareAndSet(previous, channels));
                return unit;
            }
        }
    }
}
