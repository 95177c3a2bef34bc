package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import java.util.Locale;

import kotlin.text.d0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import alarm.alert.BroadcastSetting;
import alarm.alert.Priority;
import alarm.alert.TtsItem;
import alerting.AlertListener;
import emptypref.CommonUtils;
import mavlink.listeners.StatusListener;
import app.log.Log2;
import app.logfile.MessageTranslator;
import mavlink.StatusTextMessage;
import messages.AlertLevel;
import messages.HighErrorCode;
import messages.SensorHealth;

public final class StatusTextHandler implements StatusListener {

    public final FlyControlViewModel viewModel;


    public StatusTextHandler(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStatusText(StatusTextMessage status) {
        Log2.debug(Log2.INSTANCE, "onStatusText, status: " + status, "FlyControlViewModel", 4);
        String rawText = status.text;
        // Only texts matched against "PreArm" by R0 update preArmError. All other texts are logged
        // and ignored.
        if (d0_2.R0(rawText, "PreArm", false)) {
            boolean isUavFlavor = CommonUtils.areEqual("uav", "uav");
            FlyControlViewModel viewModel = this.viewModel;
            // With a zh default locale, the translated text is always stored. Otherwise the D1
            // result is stored only when it differs.
            if (isUavFlavor && CommonUtils.areEqual(Locale.getDefault().getLanguage(), "zh")) {
                String translated = MessageTranslator.translate(rawText);
                viewModel.preArmError = translated;
            } else {
                String newError = d0_2.D1(rawText, "PreArm");
                if (!CommonUtils.areEqual(viewModel.preArmError, newError)) {
                    viewModel.preArmError = newError;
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
        // Any non-OK code sets emergencyVisible to FALSE. OK leaves it unchanged.
        if (highErrorMessage != HighErrorCode.OK) {
            MutableStateFlow emergencyState = viewModel.emergencyVisible;
            Object visible;
            do {
                visible = emergencyState.getValue();
            } while (!emergencyState.j(visible, Boolean.FALSE));
        }

        // Updated for every code, OK included.
        MutableStateFlow errorState = viewModel.highErrorState;

        Object previous;
        do {
            previous = errorState.getValue();
        } while (!errorState.j(previous, highErrorMessage));

        // Announced for every code, including OK, before the alert listener is told.
        TtsItem ttsItem = new TtsItem(FlyControlViewModel.access$getFailureMessage(viewModel), Priority.HIGH, 4);

        viewModel.ttsController.announce(ttsItem, BroadcastSetting.FLY_EMERGENCY_MESSAGE, true);
        Log2.debug(Log2.INSTANCE, "onSysHighErrorMessage, highErrorMessage: " + highErrorMessage.name(), "FlyControlViewModel", 4);
        // OK sends TEXT with an empty message to the listener. Other codes send EMERGENCY with the
        // failure message. Nothing is sent while alertListener is null.
        if (highErrorMessage == HighErrorCode.OK) {
            AlertListener listener = viewModel.alertListener;
            if (listener != null) {
                listener.onAlert(AlertLevel.TEXT, "");
            }
        } else {

            String logText = "onSysHighErrorMessage, ErrorMessage: ".concat(FlyControlViewModel.access$getFailureMessage(viewModel));

            Log2.debug(Log2.INSTANCE, logText, "FlyControlViewModel", 4);
            AlertListener listener = viewModel.alertListener;
            if (listener != null) {
                listener.onAlert(AlertLevel.EMERGENCY, FlyControlViewModel.access$getFailureMessage(viewModel));
            }
        }
    }
}
