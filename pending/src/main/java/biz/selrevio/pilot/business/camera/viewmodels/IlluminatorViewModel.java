/*
 * Holds illuminator state: gimbal pitch and yaw targets with their step sizes, step labels, and
 * the strobe mode, detail, frequency, interval and brightness. Each value is kept in a u2_2 field,
 * and most are paired with an a2_2 built over it. The constructor fills in defaults, builds two
 * strobe options from string resources, and then creates three collecting coroutine objects.
 * rotateGimbal adds step-scaled deltas to the stored targets and starts AutoGimbalRotateCoroutine
 * with the results. stopGimbalAutoControl and onCleared each call b(null) on job fields that are
 * non-null.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import android.content.Context;

import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController;
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.IlluminatorController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import com.reebot.unigcs.R;
import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import app.log.Log2;
import messages.IlluminatorMode;

public final class IlluminatorViewModel extends androidx.lifecycle.t1_2 {

    
    public final FlyControlRepository flyControlRepository;

    
    public final AppPreferences userPreferencesRepository;

    public final Context context;

    
    public IlluminatorController illuminatorController;

    
    public GimbalController gimbalController;

    /**
     * currentPitch and currentYaw start at 0 and have no paired a2_2 here; rotateGimbal never
     * reads them.
     */
    public final u2_2 currentPitch;

    public final u2_2 currentYaw;

    /**
     * targetPitch and targetYaw hold the accumulated gimbal goal; rotateGimbal reads them as the
     * starting point for each new target, so repeated calls add up from the last target, not from
     * currentPitch or currentYaw.
     */
    public final u2_2 targetPitch;

    public final u2_2 targetYaw;

    /**
     * These are the multipliers for each pitch and yaw delta in rotateGimbal; both start at 1, so
     * a delta moves the target by its own size until a step changes.
     */
    public final u2_2 pitchStep;

    public final u2_2 yawStep;

    public final a2_2 pitchStepFlow;

    public final a2_2 yawStepFlow;

    /**
     * Both step labels start from getStepText(1.0f), which is the slow text.
     */
    public final u2_2 speedStepText;

    
    public final a2_2 speedStepTextFlow;

    
    public final u2_2 focusStepText;

    
    public final a2_2 focusStepTextFlow;

    /**
     * strobeMode and strobeDetail start null, frequency and interval start at 0, and brightness
     * starts at 1.
     */
    public final u2_2 strobeMode;

    
    public final a2_2 strobeModeFlow;

    public final u2_2 strobeDetail;

    
    public final a2_2 strobeDetailFlow;

    public final u2_2 strobeFrequency;

    public final a2_2 strobeFrequencyFlow;

    public final u2_2 strobeInterval;

    
    public final a2_2 strobeIntervalFlow;

    public final u2_2 strobeBrightness;

    
    public final a2_2 strobeBrightnessFlow;

    
    /**
     * This is built over a u2_2 that is local to the constructor, so outside code can reach the
     * two strobe options only through this a2_2.
     */
    public final a2_2 strobeOptionsFlow;

    
    /**
     * There are five job slots; onCleared checks each for null before calling b(null) on it, so
     * any of them may be unset.
     */
    public b2_2 collectJob;

    
    public b2_2 gimbalAutoControlJob;

    
    public b2_2 stepJob;

    public b2_2 controlJob;

    public b2_2 syncJob;

    public IlluminatorViewModel(FlyControlRepository flyControlRepository, Context context, AppPreferences userPreferencesRepository) {
        r7.b_2.i2(flyControlRepository, "mavFlyControlRepository");
        r7.b_2.i2(userPreferencesRepository, "userPreferencesRepository");
        this.context = context;
        this.flyControlRepository = flyControlRepository;
        this.userPreferencesRepository = userPreferencesRepository;
        Float zero = 0.0f;
        this.currentPitch = p.c(zero);
        this.currentYaw = p.c(zero);
        this.targetPitch = p.c(zero);
        this.targetYaw = p.c(zero);
        Float one = 1.0f;
        this.pitchStep = p.c(one);
        this.yawStep = p.c(one);
        this.pitchStepFlow = new a2_2(this.pitchStep);
        this.yawStepFlow = new a2_2(this.yawStep);
        this.speedStepText = p.c(getStepText(1.0f));
        this.speedStepTextFlow = new a2_2(this.speedStepText);
        this.focusStepText = p.c(getStepText(1.0f));
        this.focusStepTextFlow = new a2_2(this.focusStepText);
        this.strobeMode = p.c((Object) null);
        this.strobeModeFlow = new a2_2(this.strobeMode);
        this.strobeDetail = p.c((Object) null);
        this.strobeDetailFlow = new a2_2(this.strobeDetail);
        this.strobeFrequency = p.c(zero);
        this.strobeFrequencyFlow = new a2_2(this.strobeFrequency);
        this.strobeInterval = p.c(zero);
        this.strobeIntervalFlow = new a2_2(this.strobeInterval);
        this.strobeBrightness = p.c(one);
        this.strobeBrightnessFlow = new a2_2(this.strobeBrightness);
        String whiteFlash = context.getString(R.string.illuminator_white_flash);
        r7.b_2.h2(whiteFlash, "getString(...)");
        // Index 0 is the white-flash option with WHITE_STROBE and index 1 is the turn-off option
        // with OFF; both labels come from the context's string resources.
        IlluminatorStrobeModeItem[] strobeModeItems = new IlluminatorStrobeModeItem[2];
        strobeModeItems[0] = new IlluminatorStrobeModeItem(whiteFlash, IlluminatorMode.WHITE_STROBE);
        String turnOffStrobe = context.getString(R.string.illuminator_turn_off_strobe);
        r7.b_2.h2(turnOffStrobe, "getString(...)");
        strobeModeItems[1] = new IlluminatorStrobeModeItem(turnOffStrobe, IlluminatorMode.OFF);
        u2_2 strobeOptions = p.c(ub.b_2.s2(strobeModeItems));
        this.strobeOptionsFlow = new a2_2(strobeOptions);
        // These three objects are created last, after every field above is assigned.
        i0_2.B(t2.h0_2.z3(this), null, null, new CollectIlluminatorStateJob(this, null), 3);
        i0_2.B(t2.h0_2.z3(this), null, null, new CollectIlluminatorCoroutine(this, null), 3);
        i0_2.B(t2.h0_2.z3(this), null, null, new CollectIlluminatorStateCoroutine(this, null), 3);
    }

    public final a2_2 getStrobeModeFlow() {
        return this.strobeModeFlow;
    }

    public final a2_2 getStrobeOptionsFlow() {
        return this.strobeOptionsFlow;
    }

    /**
     * Thresholds are inclusive: 1.0 or less gives the slow text, above 1.0 up to 3.0 gives the
     * normal text, and above 3.0 gives the fast text; for example, 2.5 gives normal and 3.5 gives
     * fast.
     */
    public final String getStepText(float step) {
        if (step <= 1.0f) {
            String string = this.context.getString(R.string.illuminator_step_slow);
            r7.b_2.h2(string, "getString(...)");
            return string;
        }
        if (step <= 3.0f) {
            String string2 = this.context.getString(R.string.illuminator_step_normal);
            r7.b_2.h2(string2, "getString(...)");
            return string2;
        }
        String string3 = this.context.getString(R.string.illuminator_step_fast);
        r7.b_2.h2(string3, "getString(...)");
        return string3;
    }

    public final void rotateGimbal(float pitchDelta, float yawDelta) {
        // Each delta is scaled by its step and the result clamped to the gimbal's range.
        float pitch;
        // A zero delta keeps the stored target as it is and skips the bounds call, so a pure yaw
        // move leaves pitch unchanged.
        if (pitchDelta == 0.0f) {
            pitch = ((Number) this.targetPitch.getValue()).floatValue();
        } else {
            float previousPitch = ((Number) this.targetPitch.getValue()).floatValue();
            // Example: step 2, delta 3 and previous -10 give 2*3 + -10 = -4 before the bounds
            // -87.5 and 20 are applied.
            pitch = r7.b_2.s2(((Number) this.pitchStep.getValue()).floatValue() * pitchDelta + previousPitch, -87.5f, 20.0f);
        }
        float yaw;
        if (yawDelta == 0.0f) {
            yaw = ((Number) this.targetYaw.getValue()).floatValue();
        } else {
            float previousYaw = ((Number) this.targetYaw.getValue()).floatValue();
            // Yaw uses the symmetric bounds -90 to 90; for example, step 1, delta -5 and previous
            // 0 give -5.
            yaw = r7.b_2.s2(((Number) this.yawStep.getValue()).floatValue() * yawDelta + previousYaw, -90.0f, 90.0f);
        }
        this.targetPitch.k(pitch);
        this.targetYaw.k(yaw);
        // The coroutine receives the same pitch and yaw values that were just passed to the target
        // fields.
        i0_2.B(t2.h0_2.z3(this), null, null, new AutoGimbalRotateCoroutine(this, pitch, yaw, null), 3);
    }

    public final void stopGimbalAutoControl() {
        s1_2 job = this.gimbalAutoControlJob;
        if (job != null) {
            job.b(null);
        }
        // The field is cleared even when it was already null, so a second call only logs again.
        this.gimbalAutoControlJob = null;
        Log2.log(Log2.INSTANCE, "Gimbal auto control stopped", "IlluminatorViewModel", 4);
    }

    @Override
    public final void onCleared() {
        s1_2 collect = this.collectJob;
        if (collect != null) {
            collect.b(null);
        }
        s1_2 gimbalAutoControl = this.gimbalAutoControlJob;
        if (gimbalAutoControl != null) {
            gimbalAutoControl.b(null);
        }
        s1_2 step = this.stepJob;
        if (step != null) {
            step.b(null);
        }
        s1_2 control = this.controlJob;
        if (control != null) {
            control.b(null);
        }
        s1_2 sync = this.syncJob;
        if (sync != null) {
            sync.b(null);
        }
        super.onCleared();
    }
}
