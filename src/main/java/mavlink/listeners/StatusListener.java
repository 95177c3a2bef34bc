/*
 * Callback interface for status reports: MAVLink status text, a HighErrorCode message, and three
 * SensorHealth values delivered together in one call.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.Statustext;

import messages.HighErrorCode;
import messages.SensorHealth;

public interface StatusListener {
    void onStatusText(Statustext message);

    void onSysHighErrorMessage(HighErrorCode errorMessage);

    void onSysSensorStatus(SensorHealth base, SensorHealth extended, SensorHealth siyi);
}
