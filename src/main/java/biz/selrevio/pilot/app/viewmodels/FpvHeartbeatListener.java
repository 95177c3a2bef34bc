/*
 * Turns each vehicle heartbeat into four Boolean UI flags on FpvViewModel and watches for the
 * vehicle leaving AUTO mode. The landing and RTL flags come from the vehicle state that
 * getHeartbeatController returns. The takeoff and mode flags come straight from the armed bit of
 * the heartbeat passed in. Every flag write uses a compare-and-set retry loop on its
 * MutableStateFlow. The last non-blank mode name is kept in lastLocationKey between calls, so a
 * mode change is detected across two successive heartbeats.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.jvm.internal.Intrinsics;
import vehicle.VehicleState;
import vehicle.VehicleInfo;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import mavlink.listeners.HeartbeatListener;
import app.log.Log2;
import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavType;
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode;
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode;
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode;

public final class FpvHeartbeatListener implements HeartbeatListener {
    public final FpvViewModel viewModel;

    public FpvHeartbeatListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onHeatBeat(VehicleInfo heartbeatInfo) {
        Object value;
        VehicleInfo info;
        Intrinsics.checkNotNullParameter(heartbeatInfo, "heartbeatInfo");
        FpvViewModel fpvViewModel = this.viewModel;

        // Reads the stored controller state, not heartbeatInfo. A null state or null vehicleInfo
        // yields a null autopilot, which falls into the unsupported branch below.
        VehicleState flyControlState = fpvViewModel.getHeartbeatController();
        MavAutopilot flyControlAutopilot = flyControlState != null && (info = flyControlState.vehicleInfo) != null ? info.autopilotType : null;
        MutableStateFlow landingMutable = fpvViewModel.landingMutable;
        // Only ArduPilot and PX4 autopilots are handled. Anything else, including null, logs a
        // warning and turns landing off.
        if (flyControlAutopilot != MavAutopilot.ARDUPILOTMEGA && flyControlAutopilot != MavAutopilot.PX4) {
            Log2.warnDefault("not support for autopilot: " + flyControlAutopilot, "FpvViewModel", 4);
            // Retries until the swap succeeds, so a concurrent write cannot be lost between the
            // read and the set. The cast and the getClass call throw if the flow holds anything
            // other than a non-null Boolean.
            do {
                value = landingMutable.getValue();
                ((Boolean) value).getClass();
            } while (!landingMutable.compareAndSet(value, false));
        } else {
            MavType vehicleType = flyControlState != null && (info = flyControlState.vehicleInfo) != null ? info.vehicleType : null;
            // Five rotorcraft types share the copter RTL mode number.
            boolean isCopter = vehicleType == MavType.QUADROTOR || vehicleType == MavType.HELICOPTER || vehicleType == MavType.TRICOPTER
                    || vehicleType == MavType.HEXAROTOR || vehicleType == MavType.OCTOROTOR;
            // Other vehicle types leave the flag untouched
            if (vehicleType == MavType.FIXED_WING || isCopter || vehicleType == MavType.GROUND_ROVER) {
                // Boxed so that a missing state reads as null. A null customMode never matches any
                // RTL value below.
                Integer customMode = flyControlState != null && (info = flyControlState.vehicleInfo) != null ? Integer.valueOf(info.customMode) : null;
                // A disarmed vehicle goes to the else branch, which turns landing off.
                if (flyControlState != null && (info = flyControlState.vehicleInfo) != null && info.armed) {
                    // Enabled while armed, unless the vehicle is already returning home
                    boolean returningHome;
                    // Each vehicle family numbers its RTL mode differently, so the comparison
                    // value comes from the matching mode enum. For example, an armed fixed-wing
                    // whose customMode equals the value of PlaneMode.RTL gets returningHome true
                    // and therefore landing false.
                    if (vehicleType == MavType.FIXED_WING) {
                        int rtlMode = PlaneMode.RTL.getValue_pVg5ArA();
                        returningHome = customMode != null && customMode.intValue() == rtlMode;
                    } else if (isCopter) {
                        int rtlMode = CopterMode.RTL.getValue_pVg5ArA();
                        returningHome = customMode != null && customMode.intValue() == rtlMode;
                    } else {
                        // Rovers count both RTL and SMART_RTL as returning home. The SMART_RTL
                        // check runs only when the plain RTL check fails.
                        int rtlMode = RoverMode.RTL.getValue_pVg5ArA();
                        if (customMode == null || customMode.intValue() != rtlMode) {
                            int smartRtlMode = RoverMode.SMART_RTL.getValue_pVg5ArA();
                            returningHome = customMode != null && customMode.intValue() == smartRtlMode;
                        } else {
                            returningHome = true;
                        }
                    }
                    boolean landingEnabled = !returningHome;
                    do {
                        value = landingMutable.getValue();
                        ((Boolean) value).getClass();
                    } while (!landingMutable.compareAndSet(value, landingEnabled));
                } else {
                    // Not armed, so landing is turned off.
                    do {
                        value = landingMutable.getValue();
                        ((Boolean) value).getClass();
                    } while (!landingMutable.compareAndSet(value, false));
                }
            }
        }

        // Repeats the autopilot and vehicle-type checks separately for the RTL flag, fetching the
        // controller state again. An unsupported autopilot turns RTL off.
        VehicleState rtlState = fpvViewModel.getHeartbeatController();
        MavAutopilot rtlAutopilot = rtlState != null && (info = rtlState.vehicleInfo) != null ? info.autopilotType : null;
        MutableStateFlow rtlMutable = fpvViewModel.rtlMutable;
        if (rtlAutopilot != MavAutopilot.ARDUPILOTMEGA && rtlAutopilot != MavAutopilot.PX4) {
            Log2.warnDefault("not support for autopilot: " + rtlAutopilot, "FpvViewModel", 4);
            do {
                value = rtlMutable.getValue();
                ((Boolean) value).getClass();
            } while (!rtlMutable.compareAndSet(value, false));
        } else {
            MavType vehicleType = rtlState != null && (info = rtlState.vehicleInfo) != null ? info.vehicleType : null;

            // The same seven vehicle types as the landing block. Any other type, including null,
            // leaves rtlMutable unchanged.
            if (vehicleType == MavType.FIXED_WING || vehicleType == MavType.HELICOPTER || vehicleType == MavType.QUADROTOR || vehicleType == MavType.TRICOPTER
                    || vehicleType == MavType.HEXAROTOR || vehicleType == MavType.OCTOROTOR || vehicleType == MavType.GROUND_ROVER) {
                // The RTL flag is the inverse of armed: an armed vehicle sets it false and a
                // disarmed one sets it true.
                if (rtlState != null && (info = rtlState.vehicleInfo) != null && info.armed) {
                    do {
                        value = rtlMutable.getValue();
                        ((Boolean) value).getClass();
                    } while (!rtlMutable.compareAndSet(value, false));
                } else {
                    do {
                        value = rtlMutable.getValue();
                        ((Boolean) value).getClass();
                    } while (!rtlMutable.compareAndSet(value, true));
                }
            }
        }

        // Takeoff follows the armed bit of this heartbeat, and the mode flag below is its inverse,
        // so this call leaves the two flags holding opposite values.
        do {
            value = fpvViewModel.takeoffMutable.getValue();
            ((Boolean) value).getClass();
        } while (!fpvViewModel.takeoffMutable.compareAndSet(value, Boolean.valueOf(heartbeatInfo.armed)));

        do {
            value = fpvViewModel.modeMutable.getValue();
            ((Boolean) value).getClass();
        } while (!fpvViewModel.modeMutable.compareAndSet(value, Boolean.valueOf(!heartbeatInfo.armed)));

        // Logs the mode flag as read back from the flow after the write.
        Log2.debugDefault(Log2.INSTANCE, "flyLockState: " + fpvViewModel.modeMutable.getValue(), "resetMission", 4);
        // Leaving AUTO for another mode
        if (Intrinsics.areEqual(fpvViewModel.lastLocationKey, "AUTO") && !StringsKt.isBlank(heartbeatInfo.getModeName()) && !Intrinsics.areEqual(heartbeatInfo.getModeName(), "AUTO")) {
            // Launched in the view model scope with an empty extra context and default start. For
            // example, lastLocationKey "AUTO" with a new mode "LOITER" starts FpvCommandRunner,
            // while "AUTO" again or a blank name starts nothing.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(fpvViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FpvCommandRunner(fpvViewModel, null));
        }
        // Blank names are not stored, so AUTO, then blank, then LOITER still launches the runner.
        if (!StringsKt.isBlank(heartbeatInfo.getModeName())) {
            // Stored only after the check above. Storing first would make lastLocationKey equal
            // the new name, so the AUTO test could never see the transition.
            fpvViewModel.lastLocationKey = heartbeatInfo.getModeName();
        }
    }
}
