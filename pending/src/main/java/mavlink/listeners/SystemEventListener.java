package mavlink.listeners;

import definitions.AttitudeState;
import definitions.CommandLongMessage;
import definitions.MissionAckMessage;
import definitions.ParamValueMessage;
import definitions.StatusMessage;

/**
 * Callback for system events; onModeChange gets the raw int base mode rather than a decoded type.
 */
public interface SystemEventListener {

    void onParamValue(ParamValueMessage paramValueMessage);

    void onMissionAck(MissionAckMessage missionAckMessage);

    void onStatusMessage(StatusMessage status);

    void onModeChange(int baseMode);

    void onCommandLong(CommandLongMessage commandLong);

    void onHeartbeatExtra(AttitudeState attitude);
}
