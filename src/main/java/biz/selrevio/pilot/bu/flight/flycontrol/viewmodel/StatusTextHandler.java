/*
 * Handles flight-controller status text and high-error codes by writing to the shared
 * FlyControlViewModel. Text containing "PreArm" becomes preArmMessage. That text is translated
 * under a Chinese locale, and otherwise stripped of its "PreArm: " prefix. A high-error code is
 * stored in errorState, spoken through the TTS controller and forwarded to the alert listener. The
 * sensor-health callback does nothing.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import alarm.alert.BroadcastSetting;
import alarm.alert.Priority;
import alarm.alert.TtsItem;
import alerting.AlertListener;
import kotlin.jvm.internal.Intrinsics;
import mavlink.listeners.StatusListener;
import app.log.Log2;
import app.logfile.MessageTranslator;
import com.divpundir.mavlink.definitions.common.Statustext;
import messages.AlertLevel;
import messages.HighErrorCode;
import messages.SensorHealth;

public final class StatusTextHandler implements StatusListener {

    public final FlyControlViewModel viewModel;


    public StatusTextHandler(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStatusText(Statustext status) {
        Log2.debugDefault(Log2.INSTANCE, "onStatusText, status: " + status, "FlyControlViewModel", 4);
        String rawText = status.getText();
        // The match is case-sensitive, and texts without "PreArm" leave preArmMessage unchanged.
        if (StringsKt.contains(rawText, "PreArm", false)) {
            // This compares two equal literals, so it is always true and the branch depends only
            // on the default locale's language.
            boolean isUavFlavor = Intrinsics.areEqual("uav", "uav");
            FlyControlViewModel viewModel = this.viewModel;
            if (isUavFlavor && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh")) {
                String translated = MessageTranslator.INSTANCE.translate(rawText);
                viewModel.preArmMessage = translated;
            } else {
                // "PreArm: Compass not calibrated" becomes "Compass not calibrated". A text with
                // "PreArm" but without the "PreArm: " marker is kept whole.
                String newError = StringsKt.substringAfterLast(rawText, "PreArm: ", rawText);
                if (!Intrinsics.areEqual(viewModel.preArmMessage, newError)) {
                    viewModel.preArmMessage = newError;
                }
            }
        }
    }

    @Override
    public final void onSysSensorStatus(SensorHealth sensor1Health, SensorHealth sensor2Health, SensorHealth motorHealth) {

    }

    @Override
    public final void onSysHighErrorMessage(HighErrorCode highErrorMessage) {
        FlyControlViewModel viewModel = this.viewModel;
        // Any non-OK code hides the emergency view. OK leaves emergencyVisible as it was.
        if (highErrorMessage != HighErrorCode.OK) {
            MutableStateFlow emergencyState = viewModel.emergencyVisible;
            Object visible;
            do {
                visible = emergencyState.getValue();
            } while (!emergencyState.compareAndSet(visible, Boolean.FALSE));
        }

        MutableStateFlow errorState = viewModel.errorState;

        Object previous;
        do {
            previous = errorState.getValue();
        } while (!errorState.compareAndSet(previous, highErrorMessage));

        // The spoken message is broadcast for every code, OK included, after errorState has been
        // updated.
        TtsItem ttsItem = new TtsItem(FlyControlViewModel.getErrorMessage(viewModel), Priority.HIGH, 4);

        viewModel.ttsController.broadcast(ttsItem, BroadcastSetting.FLY_EMERGENCY_MESSAGE, true);
        Log2.debugDefault(Log2.INSTANCE, "onSysHighErrorMessage, highErrorMessage: " + highErrorMessage.name(), "FlyControlViewModel", 4);
        // OK clears the listener with an empty TEXT alert. Other codes raise an EMERGENCY alert
        // carrying the error message.
        if (highErrorMessage == HighErrorCode.OK) {
            AlertListener listener = viewModel.alertListener;
            if (listener != null) {
                listener.onAlert(AlertLevel.TEXT, "");
            }
        } else {

            String logText = "onSysHighErrorMessage, ErrorMessage: ".concat(FlyControlViewModel.getErrorMessage(viewModel));

            Log2.debugDefault(Log2.INSTANCE, logText, "FlyControlViewModel", 4);
            AlertListener listener = viewModel.alertListener;
            if (listener != null) {
                listener.onAlert(AlertLevel.EMERGENCY, FlyControlViewModel.getErrorMessage(viewModel));
            }
        }
    }
}
