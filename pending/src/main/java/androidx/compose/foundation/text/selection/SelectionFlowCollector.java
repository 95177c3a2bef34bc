/*
 * Implements one FlowCollector that serves several unrelated flows. Each instance stores a case
 * number and two captured objects. emit switches on that number, casts the emitted value and the
 * captured objects to the types that branch expects, and acts on them. Branches cover snapping or
 * launching a value change, updating interaction state for androidx material ripple types,
 * forwarding androidx.work constraint states, wiring camera connections, handling upgrade and
 * capture results, starting or stopping camera jobs, updating a text field and restarting speech.
 * Each branch returns Unit unless a suspending call it makes suspends. Nothing checks that the
 * objects suit the case number, so a mismatch only fails with a ClassCastException at emit time.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.runtime.v4_2;
import androidx.lifecycle.ViewModel;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.ConnectionState;
import biz.selrevio.camera.upgrade.CameraCommonUpgradeConfig;

import biz.selrevio.pilot.app.viewmodels.CameraInfoItem;
import biz.selrevio.pilot.app.viewmodels.ConnectionHomeCollector;
import biz.selrevio.pilot.app.viewmodels.ConnectionStateObserver;
import biz.selrevio.pilot.app.viewmodels.DroneHomeConnectionCollector;
import biz.selrevio.pilot.app.viewmodels.DroneHomeConnectionObserver;
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel;
import biz.selrevio.pilot.app.viewmodels.FpvViewModel;

import biz.selrevio.pilot.camera.model.CameraName;
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.CameraFlowCollectCoroutine;
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.FlightControlCameraObserver;
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.ObserveCameraStateLambda;
import biz.selrevio.pilot.business.camera.viewmodels.RefreshMavlinkCameraJob;

import biz.selrevio.pilot.ui.common.component.TextFieldState;

import biz.selrevio.pilot.common.tts.SpeechLoopLambda;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig;

import app.camera.AdvancedTakePictureParam;
import app.camera.BurstConfig;
import app.camera.BurstResult;
import app.camera.CaptureResult;
import app.camera.ContinuousResult;
import app.camera.IntervalResult;
import app.camera.SingleResult;

import com.reebot.unigcs.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

import upgrade.UpgradeState;
import upgrade.UpgradeStatus;

import java.util.ArrayList;
import java.util.Map;

public final class SelectionFlowCollector implements FlowCollector {
    /**
     * Chosen once, at construction. emit switches on it, and any value outside 0 to 8 falls
     * through to the speech-config branch.
     */
    public final int caseIndex;
    /**
     * The captured object the chosen branch acts on. Its real type depends on caseIndex: a view
     * model in cases 3 to 7, or a TextFieldState in case 8.
     */
    public final Object target;
    /**
     * The second captured object. Despite its name, it is a CoroutineScope only in cases 0, 1, 7
     * and the default. Elsewhere it is an androidx.work.impl.model.r, a Map.Entry, an upgrade
     * config, picture parameters or a Function1, and case 3 ignores it.
     */
    public final Object scope;

    /**
     * Takes target first and scope last. The other constructor orders its arguments differently,
     * so check which one a call site uses.
     */
    public SelectionFlowCollector(Object target, int caseIndex, Object scope) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.scope = scope;
    }


    /**
     * Variant that takes the scope first and the case number last, and stores the same three
     * fields.
     */
    public SelectionFlowCollector(CoroutineScope scope, ViewModel target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.target = target;
    }


    /**
     * The parameter named target is the emitted flow value, and the one named scope is the
     * caller's Continuation. That Continuation is passed on to suspending calls, so emit can
     * return COROUTINE_SUSPENDED instead of Unit.
     */
    @Override
    public final Object emit(Object target, Continuation scope) {
        Log2 log2 = Log2.INSTANCE;
        Object unit = Unit.INSTANCE;
        final int caseIndex = this.caseIndex;
        final Object capturedScope = this.scope;
        final Object capturedTarget = this.target;
        switch (caseIndex) {
            case 0:
                // Reads field a of the emitted b0.c_2 as a raw long. It is compared with field a
                // of what d() returns on the captured e_2.
                long offset = ((b0.c_2) target).a;
                androidx.compose.animation.core.e_2 animatable = (androidx.compose.animation.core.e_2) capturedTarget;
                // The change is launched as a separate p1_2 coroutine only when ub.b_2.n2 accepts
                // both the held and the new long and their b0.c_2.e results differ; emit then
                // returns at once. Otherwise e is called inline with this continuation.
                if (ub.b_2.n2(((b0.c_2) animatable.d()).a)
                        && ub.b_2.n2(offset)
                        && b0.c_2.e(((b0.c_2) animatable.d()).a)
                        != b0.c_2.e(offset)) {
                    kotlinx.coroutines.i0_2.B((CoroutineScope) capturedScope, null, null, new p1_2(animatable, offset, null), 3);
                } else {
                    Object snapResult = animatable.e(new b0.c_2(offset), scope);
                    // When e suspends, emit returns COROUTINE_SUSPENDED, so the flow waits for it
                    // before delivering the next value.
                    if (snapResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = snapResult;
                    }
                }
                return unit;
            case 1:
                androidx.compose.foundation.interaction.k_2 interaction = (androidx.compose.foundation.interaction.k_2) target;
                // A p goes to b with the captured scope, while q and o_2 both pass their field a
                // to d. Every other interaction type updates the list in the else branch.
                if (interaction instanceof androidx.compose.foundation.interaction.p) {
                    androidx.compose.material.ripple.t_2 ripple = (androidx.compose.material.ripple.t_2) capturedTarget;
                    ripple.b((androidx.compose.foundation.interaction.p) interaction, (CoroutineScope) capturedScope);
                } else if (interaction instanceof androidx.compose.foundation.interaction.q) {
                    androidx.compose.material.ripple.t_2 ripple = (androidx.compose.material.ripple.t_2) capturedTarget;
                    ripple.d(((androidx.compose.foundation.interaction.q) interaction).a);
                } else if (interaction instanceof androidx.compose.foundation.interaction.o_2) {
                    androidx.compose.material.ripple.t_2 ripple = (androidx.compose.material.ripple.t_2) capturedTarget;
                    ripple.d(((androidx.compose.foundation.interaction.o_2) interaction).a);
                } else {
                    androidx.compose.material.ripple.a0_2 layer = ((androidx.compose.material.ripple.t_2) capturedTarget).a;
                    CoroutineScope coroutineScope = (CoroutineScope) capturedScope;
                    // getClass() throws NullPointerException when field a of the t_2 is null,
                    // before anything is changed.
                    layer.getClass();
                    boolean isHoverEnter = interaction instanceof androidx.compose.foundation.interaction.h_2;
                    ArrayList interactions = layer.d;
                    // h_2, d_2 and b_2 add the event to layer.d, while i_2, e_2, c_2 and a_2
                    // remove the earlier event held in their field a. For example, an h_2 followed
                    // by an i_2 whose a is that h_2 leaves the list as it was.
                    if (isHoverEnter) {
                        interactions.add(interaction);
                    } else if (interaction instanceof androidx.compose.foundation.interaction.i_2) {
                        interactions.remove(((androidx.compose.foundation.interaction.i_2) interaction).a);
                    } else if (interaction instanceof androidx.compose.foundation.interaction.d_2) {
                        interactions.add(interaction);
                    } else if (interaction instanceof androidx.compose.foundation.interaction.e_2) {
                        interactions.remove(((androidx.compose.foundation.interaction.e_2) interaction).a);
                    } else if (interaction instanceof androidx.compose.foundation.interaction.b_2) {
                        interactions.add(interaction);
                    } else if (interaction instanceof androidx.compose.foundation.interaction.c_2) {
                        interactions.remove(((androidx.compose.foundation.interaction.c_2) interaction).a);
                    } else if (!(interaction instanceof androidx.compose.foundation.interaction.a_2)) {
                        // Any other interaction type returns here, leaving the list and layer.e
                        // untouched.
                        return unit;
                    }
                    else {
                        interactions.remove(((androidx.compose.foundation.interaction.a_2) interaction).a);
                    }
                    androidx.compose.foundation.interaction.k_2 newInteraction =
                            (androidx.compose.foundation.interaction.k_2) kotlin.collections.y_2.Y3(interactions);
                    // Work is launched only when the y_2.Y3 result differs from the value recorded
                    // in layer.e, so an event that leaves it the same starts nothing.
                    if (!Intrinsics.areEqual(layer.e, newInteraction)) {
                        if (newInteraction != null) {
                            v4_2 rippleAlpha = layer.b;
                            // The alpha comes from the emitted event, not from newInteraction: h_2
                            // takes field c, d_2 field b and b_2 field a. A removal event takes
                            // 0.0f even when an earlier entry is still in the list.
                            float alphaValue = isHoverEnter
                                    ? ((androidx.compose.material.ripple.i_2) rippleAlpha.getValue()).c
                                    : interaction instanceof androidx.compose.foundation.interaction.d_2
                                    ? ((androidx.compose.material.ripple.i_2) rippleAlpha.getValue()).b
                                    : interaction instanceof androidx.compose.foundation.interaction.b_2
                                    ? ((androidx.compose.material.ripple.i_2) rippleAlpha.getValue()).a
                                    : 0.0f;
                            androidx.compose.animation.core.l2_2 spec = androidx.compose.material.ripple.u_2.a;
                            androidx.compose.animation.core.l2_2 hoverSpec = androidx.compose.material.ripple.u_2.a;
                            // When newInteraction is a d_2 or b_2, the spec becomes l2_2(45,
                            // d0_2.c, 2); h_2 and every other type keep u_2.a.
                            if (!(newInteraction instanceof androidx.compose.foundation.interaction.h_2)) {
                                if (newInteraction instanceof androidx.compose.foundation.interaction.d_2) {
                                    hoverSpec = new androidx.compose.animation.core.l2_2(45,
                                            androidx.compose.animation.core.d0_2.c, 2);
                                } else if (newInteraction instanceof androidx.compose.foundation.interaction.b_2) {
                                    hoverSpec = new androidx.compose.animation.core.l2_2(45,
                                            androidx.compose.animation.core.d0_2.c, 2);
                                }
                            }
                            kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new androidx.compose.material.ripple.y_2(
                                            layer,
                                            alphaValue,
                                            hoverSpec,
                                            null),
                                    3);
                        } else {
                            // When the result is null, the exit spec follows the interaction being
                            // replaced: b_2 gets l2_2(150, d0_2.c, 2) and every other type keeps
                            // u_2.a.
                            androidx.compose.foundation.interaction.k_2 currentInteraction = layer.e;
                            androidx.compose.animation.core.l2_2 spec = androidx.compose.material.ripple.u_2.a;
                            if (!(currentInteraction instanceof androidx.compose.foundation.interaction.h_2)) {
                                if (currentInteraction instanceof androidx.compose.foundation.interaction.d_2) {
                                    spec = androidx.compose.material.ripple.u_2.a;
                                } else if (currentInteraction instanceof androidx.compose.foundation.interaction.b_2) {
                                    spec = new androidx.compose.animation.core.l2_2(150,
                                            androidx.compose.animation.core.d0_2.c, 2);
                                }
                            }
                            kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new androidx.compose.material.ripple.z_2(
                                            layer,
                                            spec,
                                            null),
                                    3);
                        }
                        // Recorded after the launch, so the next emit compares against this value.
                        // The launched coroutine receives layer itself, not this value.
                        layer.e = newInteraction;
                    }
                }
                return unit;
            case 2:
                androidx.work.impl.constraints.d_2 state = (androidx.work.impl.constraints.d_2) target;
                androidx.work.impl.constraints.f_2 listener = (androidx.work.impl.constraints.f_2) capturedTarget;
                androidx.work.impl.model.r workItem = (androidx.work.impl.model.r) capturedScope;
                // Forwards the emitted d_2, together with the captured r, to d on the captured
                // f_2; nothing here suspends.
                listener.d(workItem, state);
                return unit;
            case 3:
                Map cameraConnections = (Map) target;
                // Cameras A and B are handled separately from the same emitted map. A present
                // connection starts two collectors on the scope from t2.h0_2.z3 of the view model,
                // and a missing one resets that camera's info.
                CameraConnection connectionA = (CameraConnection) cameraConnections.get(CameraName.CAMERA_A);
                if (connectionA != null) {
                    DroneHomeViewModel homeViewModel = (DroneHomeViewModel) capturedTarget;
                    kotlinx.coroutines.i0_2.B(
                            t2.h0_2.z3(homeViewModel),
                            null,
                            null,
                            new ConnectionStateObserver(connectionA, homeViewModel, null),
                            3);
                    kotlinx.coroutines.i0_2.B(
                            t2.h0_2.z3(homeViewModel),
                            null,
                            null,
                            new DroneHomeConnectionCollector(connectionA, homeViewModel, null),
                            3);
                } else {
                    DroneHomeViewModel homeViewModel = (DroneHomeViewModel) capturedTarget;
                    MutableStateFlow cameraAStateFlow = homeViewModel.cameraAInfo;
                    Object cameraInfo;
                    // Compare-and-set retry loop. The replacement createCameraInfo(null) does not
                    // depend on the value read, so the loop only makes the write win against
                    // concurrent writers, and createCameraInfo runs again on each retry.
                    do {
                        cameraInfo = cameraAStateFlow.getValue();
                        CameraInfoItem old = (CameraInfoItem) cameraInfo;
                    } while (!cameraAStateFlow.compareAndSet(cameraInfo, homeViewModel.createCameraInfo(null)));
                }
                CameraConnection connectionB = (CameraConnection) cameraConnections.get(CameraName.CAMERA_B);
                if (connectionB != null) {
                    DroneHomeViewModel homeViewModel = (DroneHomeViewModel) capturedTarget;
                    kotlinx.coroutines.i0_2.B(
                            t2.h0_2.z3(homeViewModel),
                            null,
                            null,
                            new DroneHomeConnectionObserver(connectionB, homeViewModel, null),
                            3);
                    kotlinx.coroutines.i0_2.B(
                            t2.h0_2.z3(homeViewModel),
                            null,
                            null,
                            new ConnectionHomeCollector(connectionB, homeViewModel, null),
                            3);
                } else {
                    DroneHomeViewModel homeViewModel = (DroneHomeViewModel) capturedTarget;
                    // The same reset as for camera A, applied to cameraBInfo.
                    MutableStateFlow cameraBStateFlow = homeViewModel.cameraBInfo;
                    Object cameraInfo;
                    do {
                        cameraInfo = cameraBStateFlow.getValue();
                        CameraInfoItem old = (CameraInfoItem) cameraInfo;
                    } while (!cameraBStateFlow.compareAndSet(cameraInfo, homeViewModel.createCameraInfo(null)));
                }
                return unit;
            case 4:
                ConnectionState connectionState = (ConnectionState) target;
                // Each emission reaches m1_2.B with the connected flag and the FpvViewModel tag,
                // whether it is connected or not.
                androidx.compose.foundation.text.m1_2.B(
                        new StringBuilder("connectionSate.connected "), connectionState.connected,
                        log2,
                        "FpvViewModel",
                        4);
                if (connectionState.connected) {
                    // The connection comes from the value of the captured Map.Entry. A false flag
                    // does nothing more, and a suspension in onCameraConnected is returned to the
                    // flow.
                    Object startResult = FpvViewModel.onCameraConnected((FpvViewModel) capturedTarget,
                            (CameraConnection) ((Map.Entry) capturedScope).getValue(), scope);
                    if (startResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = startResult;
                    }
                }
                return unit;
            case 5:
                UpgradeState upgradeState = (UpgradeState) target;
                CameraSettingViewModel cameraSettingViewModel = (CameraSettingViewModel) capturedTarget;
                CameraCommonUpgradeConfig upgradeConfig = (CameraCommonUpgradeConfig) capturedScope;
                int model = upgradeConfig.model;
                cameraSettingViewModel.getClass();
                // The model from the captured config picks which flow gets the new state:
                // modelUpgradeState for supported models, commonUpgradeState otherwise. The other
                // flow keeps its old value.
                if (CameraSettingViewModel.isSupportedModelType(model)) {
                    MutableStateFlow upgradeStateFlow = cameraSettingViewModel.modelUpgradeState;
                    Object state2;
                    do {
                        state2 = upgradeStateFlow.getValue();
                        UpgradeState old = (UpgradeState) state2;
                    } while (!upgradeStateFlow.compareAndSet(state2, upgradeState));
                } else {
                    MutableStateFlow upgradeStateFlow = cameraSettingViewModel.commonUpgradeState;
                    Object state2;
                    do {
                        state2 = upgradeStateFlow.getValue();
                        UpgradeState old = (UpgradeState) state2;
                    } while (!upgradeStateFlow.compareAndSet(state2, upgradeState));
                }
                // The flow is written first. A TRANSFERRED_SUCCEED status then calls
                // disconnectCamera, always before onUpgradeStatusChanged runs for that status.
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    cameraSettingViewModel.disconnectCamera();
                }
                cameraSettingViewModel.onUpgradeStatusChanged(upgradeState.status);
                return unit;
            case 6:
                CaptureResult captureResult = (CaptureResult) target;
                // A burst result clears capturing first, whatever the outcome, then passes the
                // success or failure string resource to m1_2.x.
                if (captureResult instanceof BurstResult) {
                    CameraControlViewModel cameraControlViewModel = (CameraControlViewModel) capturedTarget;
                    Object state3;
                    do {
                        state3 = cameraControlViewModel.capturing.getValue();
                        ((Boolean) state3).booleanValue();
                    } while (!cameraControlViewModel.capturing.compareAndSet(state3, Boolean.FALSE));
                    if (((BurstResult) captureResult).isSuccess) {
                        int listSize;
                        // The picture count comes from the captured parameters: burst.count when a
                        // burst config is set, otherwise 3. For example, a count of 5 passes 5 to
                        // onPicturesTaken.
                        BurstConfig burst = ((AdvancedTakePictureParam) capturedScope).burst;
                        if (burst != null) {
                            listSize = burst.count;
                        } else {
                            listSize = 3;
                        }
                        CameraControlViewModel.onPicturesTaken(cameraControlViewModel, listSize);
                        Context context = cameraControlViewModel.context;
                        androidx.compose.foundation.text.m1_2.x(context, R.string.take_picture_success, context, 0);
                    } else {
                        Context context = cameraControlViewModel.context;
                        androidx.compose.foundation.text.m1_2.x(context, R.string.take_picture_failed, context, 0);
                    }
                } else {
                    boolean isContinuous = captureResult instanceof ContinuousResult;
                    final int validStateChecker;

                    // A continuous result is stored as it is in continuousResult before its status
                    // is checked.
                    if (isContinuous) {
                        CameraControlViewModel contLambda2 = (CameraControlViewModel) capturedTarget;
                        Object status;
                        do {
                            status = contLambda2.continuousResult.getValue();
                            ContinuousResult result3 = (ContinuousResult) status;
                            result3 = (ContinuousResult) captureResult;
                        } while (!contLambda2.continuousResult.compareAndSet(status, (ContinuousResult) captureResult));
                        // Status ordinal 0 or 2 clears capturing, 1 sets it, and any higher
                        // ordinal leaves it unchanged. For example, ordinal 1 while capturing is
                        // false turns it on.
                        validStateChecker = ((ContinuousResult) captureResult).status.ordinal();
                        if (validStateChecker != 0) {
                            if (validStateChecker != 1) {
                                if (validStateChecker != 2) {
                                } else {
                                    Object status2;
                                    do {
                                        status2 = contLambda2.capturing.getValue();
                                        ((Boolean) status2).booleanValue();
                                    } while (!contLambda2.capturing.compareAndSet(status2, Boolean.FALSE));
                                }
                            } else {
                                Object state3;
                                do {
                                    state3 = contLambda2.capturing.getValue();
                                    ((Boolean) state3).booleanValue();
                                } while (!contLambda2.capturing.compareAndSet(state3, Boolean.TRUE));
                            }
                        } else {
                            Object status2;
                            do {
                                status2 = contLambda2.capturing.getValue();
                                ((Boolean) status2).booleanValue();
                            } while (!contLambda2.capturing.compareAndSet(status2, Boolean.FALSE));
                        }
                    } else {
                        if (captureResult instanceof IntervalResult) {
                            // Interval results need no handling here.
                        } else {
                            // A single result clears capturing and, on success, counts exactly one
                            // picture. A result of any other type matches no branch and changes
                            // nothing.
                            if (captureResult instanceof SingleResult) {
                                final CameraControlViewModel singleLambda2 = (CameraControlViewModel) capturedTarget;
                                Object state3;
                                do {
                                    state3 = singleLambda2.capturing.getValue();
                                    ((Boolean) state3).booleanValue();
                                } while (!singleLambda2.capturing.compareAndSet(state3, Boolean.FALSE));
                                if (((SingleResult) captureResult).isSuccess) {
                                    CameraControlViewModel.onPicturesTaken(singleLambda2, 1);
                                    Context context = singleLambda2.context;
                                    androidx.compose.foundation.text.m1_2.x(context, R.string.take_picture_success, context, 0);
                                } else {
                                    Context context = singleLambda2.context;
                                    androidx.compose.foundation.text.m1_2.x(context, R.string.take_picture_failed, context, 0);
                                }
                            }
                        }
                    }
                }
                return unit;
            case 7:
                // true starts four coroutines on the captured scope and keeps only the
                // RefreshMavlinkCameraJob Job, so a later false can cancel it; the other three are
                // tied only to that scope. A second true launches a new set and replaces
                // refreshJob without cancelling the earlier job.
                if (((Boolean) target).booleanValue()) {
                    MavlinkCameraViewModel cameraViewModel = (MavlinkCameraViewModel) capturedTarget;
                    CoroutineScope coroutineScope = (CoroutineScope) capturedScope;
                    kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new FlightControlCameraObserver(cameraViewModel, null), 3);
                    kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new CameraFlowCollectCoroutine(cameraViewModel, null), 3);
                    kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new ObserveCameraStateLambda(cameraViewModel, null), 3);
                    Job refreshJob = kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new RefreshMavlinkCameraJob(cameraViewModel, null), 3);
                    cameraViewModel.refreshJob = refreshJob;
                } else {
                    MavlinkCameraViewModel mavlinkCameraViewModel = (MavlinkCameraViewModel) capturedTarget;
                    // false clears cameraInfo, cameraStorageInfo and cameraStatus with k(null),
                    // then cancels and drops the refresh job. A null refreshJob, as when no true
                    // came first, skips the cancel.
                    mavlinkCameraViewModel.cameraInfo.k(null);
                    mavlinkCameraViewModel.cameraStorageInfo.k(null);
                    mavlinkCameraViewModel.cameraStatus.k(null);
                    Job job = mavlinkCameraViewModel.refreshJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    mavlinkCameraViewModel.refreshJob = null;
                    Log2.log(log2, "Disconnected, cleared cameraInfo and cameraStorageInfo", "MavlinkCameraViewModel", 4);
                }
                return unit;
            case 8:
                String str = (String) target;
                TextFieldState textFieldState = (TextFieldState) capturedTarget;
                textFieldState.getClass();
                // A null string throws here, before the state or the callback is touched.
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                // The text state is set before the captured Function1 runs, so the state already
                // holds str when the callback receives it.
                textFieldState.text.setValue(str);
                ((Function1) capturedScope).invoke(str);
                return unit;
            default:
                // Reached for every caseIndex outside 0 to 8, so the emitted value must be a
                // SpeechConfig or the cast fails.
                SpeechConfig speechConfig = (SpeechConfig) target;
                Log2.log(log2, "speechConfigFlow", "TtsController", 4);
                TtsController ttsController = (TtsController) capturedTarget;
                // The previous speak job is cancelled before any new one is launched. When the new
                // config is disabled, speakJob keeps the cancelled job rather than null.
                Job job2 = ttsController.speakJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                if (speechConfig.getEnable()) {
                    ttsController.speakJob = kotlinx.coroutines.i0_2.B((CoroutineScope) capturedScope, null, null, new SpeechLoopLambda(ttsController, speechConfig, null), 3);
                }
                return unit;
        }
    }
}
