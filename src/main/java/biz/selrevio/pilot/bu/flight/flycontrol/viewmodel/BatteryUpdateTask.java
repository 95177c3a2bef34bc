package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import com.divpundir.mavlink.definitions.common.BatteryStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Written for the rebuild (missing from the first commit): the job BatteryStatusHandler launches for each accepted
 * BATTERY_STATUS. It runs the first commit's BatterySpeechAnnouncer (announces the current and the consumption).
 * The third constructor argument is the compiled lambda's continuation slot and is not used.
 */
public final class BatteryUpdateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BatteryStatus battery;
    private final FlyControlViewModel viewModel;

    public BatteryUpdateTask(BatteryStatus battery, FlyControlViewModel viewModel, Continuation<?> completion) {
        this.battery = battery;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BatterySpeechAnnouncerKt.BatterySpeechAnnouncer(viewModel, battery, continuation);
    }
}
