/*
 * Collects two flows for an RTKControlViewModel, chosen by collectorIndex. Index 0 takes Boolean
 * values and sets the view model's flyController. Any other index takes a Map and writes a value
 * derived from it into deviceMapState. Both paths return the same unit value.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.MavlinkFlyController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RtkStateCollector implements FlowCollector {
    public final int collectorIndex;

    public final RTKControlViewModel viewModel;

    public RtkStateCollector(RTKControlViewModel viewModel, int collectorIndex) {
        this.collectorIndex = collectorIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        RTKControlViewModel queue = viewModel;
        switch (collectorIndex) {
            case 0:
                {
                    boolean end = (Boolean) object;
                    // True stores the command of the repository's current FlyController, or null
                    // if there is none; false clears the field. The casts require the Mavlink
                    // repository and controller types.
                    if (end) {
                        FlyController fc = ((MavFlyControlRepository) queue.flyControlRepository).getFlyController();
                        queue.flyController = fc != null ? ((MavlinkFlyController) fc).getCommand() : null;
                    } else {
                        queue.flyController = null;
                    }
                    return unit;
                }
            default:
                {
                    Map deviceMap = (Map) object;
                    final MutableStateFlow deviceMapState = queue.deviceMapState;
                    Object curr;
                    do {
                        curr = deviceMapState.getValue();
                    } while (!deviceMapState.compareAndSet(curr, kotlin.collections.h0_2.o4(deviceMap)));
                    return unit;
                }
        }
    }
}
