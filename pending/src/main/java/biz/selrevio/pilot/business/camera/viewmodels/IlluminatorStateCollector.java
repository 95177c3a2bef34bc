/*
 * Feeds illuminator- and gimbal-related flow values into IlluminatorViewModel, with the kind fixed
 * at construction selecting the handler. Kinds 0 and 1 pass a numeric step to handleStep. Kind 2
 * reacts to a boolean by refreshing controllers and restarting background jobs, and kind 3 turns
 * an attitude quaternion into three angles. Any other kind stores an IlluminatorDevice as the
 * strobe mode. Flow writes re-read the value until j accepts the replacement.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.FlyControllerImpl;
import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.log.Log2;
import messages.IlluminatorDevice;
import telemetry.AttitudeInfo;
import app.ui.screens.SettingsComposablesKt;

public final class IlluminatorStateCollector implements FlowCollector {
    /**
     * Chooses the branch in both emit and handleStep. handleStep only tells 0 from everything else
     * and is reached only with 0 or 1.
     */
    public final int kind;
    public final IlluminatorViewModel viewModel;

    public IlluminatorStateCollector(IlluminatorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        Object value;
        switch (this.kind) {
            case 0:
                handleStep(((Number) obj).floatValue(), continuation);
                return unit;
            case 1:
                handleStep(((Number) obj).floatValue(), continuation);
                return unit;
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                IlluminatorViewModel illuminatorViewModel = this.viewModel;
                // True fetches both controllers from the current fly controller, reading it
                // separately for each; with no fly controller, both become null. False clears both
                // and calls stopGimbalAutoControl.
                if (booleanValue) {
                    FlyController flyController = ((MavFlyControlRepository) illuminatorViewModel.flyControlRepository).getFlyController();
                    illuminatorViewModel.illuminatorController = flyController != null ? ((FlyControllerImpl) flyController).getIlluminator() : null;
                    FlyController flyController2 = ((MavFlyControlRepository) illuminatorViewModel.flyControlRepository).getFlyController();
                    illuminatorViewModel.gimbalController = flyController2 != null ? ((FlyControllerImpl) flyController2).getGimbal() : null;
                } else {
                    illuminatorViewModel.illuminatorController = null;
                    illuminatorViewModel.gimbalController = null;
                    illuminatorViewModel.stopGimbalAutoControl();
                }
                // The controllers are assigned before any job starts, so the jobs launched below
                // see this emission's controllers. The previous stepJob gets b(null) before the
                // field is replaced.
                kotlinx.coroutines.s1_2 stepJob = illuminatorViewModel.stepJob;
                if (stepJob != null) {
                    stepJob.b(null);
                }
                kotlinx.coroutines.e0_2 scope = SettingsComposablesKt.getViewModelScope(illuminatorViewModel);
                u9.f_2 baseDispatcher = kotlinx.coroutines.r0_2.a;
                u9.e_2 dispatcher = u9.e_2.c;
                // The new job is kept in stepJob so the next emission can call b(null) on it.
                illuminatorViewModel.stepJob = kotlinx.coroutines.i0_2.B(scope, dispatcher, null, new IlluminatorStateCollectCoroutine(illuminatorViewModel, null), 2);
                GimbalController gimbalController = illuminatorViewModel.gimbalController;
                // A strobe job starts only when a gimbal controller exists, after b(null) on any
                // earlier strobeJob.
                if (gimbalController != null) {
                    kotlinx.coroutines.s1_2 strobeJob = illuminatorViewModel.strobeJob;
                    if (strobeJob != null) {
                        strobeJob.b(null);
                    }
                    illuminatorViewModel.strobeJob = kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(illuminatorViewModel), dispatcher, null, new IlluminatorStateCollector2(gimbalController, illuminatorViewModel, null), 2);
                }
                // SyncIlluminatorValues is started on every emission, and its job is not stored.
                kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(illuminatorViewModel), null, null, new SyncIlluminatorValues(illuminatorViewModel, null), 3);
                return unit;
            }
            case 3: {
                // Only the AttitudeInfo under key 2 is used; a map without it leaves strobeDetail
                // unchanged.
                AttitudeInfo attitudeInfo = (AttitudeInfo) ((Map) obj).get(new Integer(2));
                if (attitudeInfo != null) {
                    String text = attitudeInfo.quaternion.toString();
                    // The quaternion's text form goes through d0_2 helpers with the bracket
                    // strings and a comma, and each resulting part goes through J1 and M0. Parts
                    // that give null are dropped.
                    Iterable parts = kotlin.text.d0_2.v1(kotlin.text.d0_2.p1("]", kotlin.text.d0_2.o1("[", text)), new String[]{","});
                    ArrayList arrayList = new ArrayList<>();
                    for (String part : (Iterable<String>) parts) {
                        Float component = kotlin.text.z_2.M0(kotlin.text.d0_2.J1(part).toString());
                        if (component != null) {
                            arrayList.add(component);
                        }
                    }
                    // At least four numbers are required, and the first four are read as w, x, y,
                    // z. Fewer are logged as a parse error, and nothing is stored.
                    if (arrayList.size() >= 4) {
                        double w = ((Number) arrayList.get(0)).floatValue();
                        double x = ((Number) arrayList.get(1)).floatValue();
                        double y = ((Number) arrayList.get(2)).floatValue();
                        double z = ((Number) arrayList.get(3)).floatValue();
                        // Quaternion (w, x, y, z) to roll, pitch and yaw in degrees
                        double ySquared = y * y;
                        double roll = Math.atan2((y * z + w * x) * 2.0, 1.0 - (x * x + ySquared) * 2.0);
                        double sinPitch = (w * y - z * x) * 2.0;
                        // asin is defined only on [-1, 1], so a sinPitch pushed past ±1, such as
                        // 1.0003 from a slightly unnormalised quaternion, is pinned to +π/2 (90°)
                        // instead of giving NaN. Example: the identity quaternion w = 1, x = y = z
                        // = 0 gives sinPitch 0 and atan2(0, 1) for roll and yaw, so all three
                        // angles are 0.
                        double pitch = Math.abs(sinPitch) >= 1.0 ? Math.signum(sinPitch) * 1.5707963267948966 : Math.asin(sinPitch);
                        double yaw = Math.atan2((x * y + w * z) * 2.0, 1.0 - (z * z + ySquared) * 2.0);
                        // strobeDetail receives a u8.s_2 holding roll, pitch and yaw in that
                        // order.
                        u8.s_2 angles = new u8.s_2(Math.toDegrees(roll), Math.toDegrees(pitch), Math.toDegrees(yaw));
                        kotlinx.coroutines.flow.u2_2 detailFlow = this.viewModel.strobeDetail;
                        do {
                            value = detailFlow.getValue();
                        } while (!detailFlow.j(value, angles));
                    } else {
                        Log2.log("quaternion parse error: ".concat(text), "IlluminatorViewModel", 4);
                    }
                }
                return unit;
            }
            default: {
                // Any kind other than 0 to 3 expects an IlluminatorDevice and stores it in
                // strobeMode as received.
                IlluminatorDevice illuminatorDevice = (IlluminatorDevice) obj;
                IlluminatorViewModel illuminatorViewModel2 = this.viewModel;
                kotlinx.coroutines.flow.u2_2 strobeModeFlow = illuminatorViewModel2.strobeMode;
                do {
                    value = strobeModeFlow.getValue();
                } while (!strobeModeFlow.j(value, illuminatorDevice));
                return unit;
            }
        }
    }

    /**
     * Both branches log the step, pass it as a Float to k, and pass the text speedStepText makes
     * for it. Kind 0 writes yawSpeed and speedText; any other kind writes pitchSpeed and
     * focusStepText.
     */
    public final Object handleStep(float f, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        Log2 log = Log2.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.u_2.q("new pitch step:", f, log, "IlluminatorViewModel", 4);
                this.viewModel.yawSpeed.k(new Float(f));
                IlluminatorViewModel illuminatorViewModel = this.viewModel;
                illuminatorViewModel.speedText.k(illuminatorViewModel.speedStepText(f));
                return unit;
            }
            default: {
                androidx.fragment.app.u_2.q("new yaw step:", f, log, "IlluminatorViewModel", 4);
                this.viewModel.pitchSpeed.k(new Float(f));
                IlluminatorViewModel illuminatorViewModel2 = this.viewModel;
                illuminatorViewModel2.focusStepText.k(illuminatorViewModel2.speedStepText(f));
                return unit;
            }
        }
    }
}
