package mavlink.listeners;

import definitions.StatusTextMessage;

import messages.HighErrorCode;
import messages.SensorHealth;

public interface StatusListener {
    void onStatusText(StatusTextMessage message);

    void onSysHighErrorMessage(HighErrorCode errorMessage);

    /**
     * The three SensorHealth arguments come in the order base, extended, siyi.
     */
    void onSysSensorStatus(SensorHealth base, SensorHealth extended, SensorHealth siyi);
}
