/*
 * Collects several flows for ObstacleAvoidanceViewModel, and mode chooses how each value is read.
 * Mode 0 turns a list of RC channel values into the brake switch state. Modes 1 and 2 write the
 * brake and warning distances into flyControlState and post matching events, and every other mode
 * saves a valid distance to the app's data store. Each flyControlState change runs a compareAndSet
 * loop over a copy of the previous state, so concurrent updates are retried rather than lost.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlState;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.preferences.SaveDistanceBlock;
import biz.selrevio.protocol.bu.rcu.ChannelValue;
import biz.selrevio.protocol.bu.rcu.RCChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Iterator;
import java.util.List;

public final class ObstacleAvoidanceCollector2 implements FlowCollector {

    public final int mode;
    public final ObstacleAvoidanceViewModel viewModel;

    public ObstacleAvoidanceCollector2(ObstacleAvoidanceViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel =viewModel;
    }

    /**
     * Called by emit for every mode but 0 after unboxing the value; it switches on mode again, so
     * calling it directly with mode 0 takes the save branch.
     */
    public final Object emitDistance(float value, Continuation continuation) {
        Object result = Unit.INSTANCE;
        ObstacleAvoidanceViewModel viewModel = this.viewModel;
        switch (mode) {
            case 1: {
                MutableStateFlow mutableStateFlow = viewModel.flyControlState;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous,
                        FlyControlState.copy$default((FlyControlState) previous,
                                false, false, null, value, 0.0F, null, null, null, 1007)));
                // The event is posted only after compareAndSet succeeds, once per emitted value.
                viewModel.brakeDistanceEvent.post(Float.valueOf(value));
                return result;
            }
            case 2: {
                MutableStateFlow mutableStateFlow = viewModel.flyControlState;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous,
                        FlyControlState.copy$default((FlyControlState) previous,
                                false, false, null, 0.0F, value, null, null, null, 991)));
                viewModel.warningDistanceEvent.post(Float.valueOf(value));
                return result;
            }
            default:
                // An invalid distance is dropped and Unit is returned without touching the data
                // store.
                if (viewModel.isValidDistance(value)) {
                    AppPreferences preferences = viewModel.preferences;
                    SaveDistanceBlock block = new SaveDistanceBlock(value, null);
                    // edit suspends through the passed continuation; when it finishes at once, its
                    // own result is discarded and Unit is returned.
                    Object edited = PreferencesKt.edit(preferences.getDataStore(), block, continuation);
                    // Hand the suspension marker back to the caller when the edit suspends.
                    if (edited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = edited;
                    }
                }
                return result;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                // Only the first CHANNEL_14 entry counts; an empty list, or one without that
                // channel, leaves the brake off.
                Iterator iterator2 = ((List) value).iterator();
                ChannelValue channelValue14 = null;
                while (iterator2.hasNext()) {
                    ChannelValue candidate = (ChannelValue) iterator2.next();
                    if (candidate.getChannel() == RCChannel.CHANNEL_14) {
                        channelValue14 = candidate;
                        break;
                    }
                }
                // Channel 14 above 1500 switches the brake on.
                boolean isBrakeOn = channelValue14 != null && channelValue14.getValue() > 1500;
                // Example: a value of 1501 gives isBrakeOn true and BRAKE, while exactly 1500
                // gives false and OFF.
                BrakeMode brakeMode = isBrakeOn ? BrakeMode.BRAKE : BrakeMode.OFF;
                MutableStateFlow mutableStateFlow = viewModel.flyControlState;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous,
                        FlyControlState.copy$default((FlyControlState) previous,
                                false, isBrakeOn, brakeMode, 0.0F, 0.0F, null, null, null, 1011)));
                return Unit.INSTANCE;
            }
            case 1:
                // Modes 1, 2 and above all unbox the Number to float, so an Integer 5 becomes
                // 5.0f, and let emitDistance pick the branch.
                return emitDistance(((Number) value).floatValue(), continuation);
            case 2:
                return emitDistance(((Number) value).floatValue(), continuation);
            default:
                return emitDistance(((Number) value).floatValue(), continuation);
        }
    }
}
