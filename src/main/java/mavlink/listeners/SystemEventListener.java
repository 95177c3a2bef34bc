package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.CommandLong;
import com.divpundir.mavlink.definitions.common.MissionAck;
import com.divpundir.mavlink.definitions.common.ParamValue;
import com.divpundir.mavlink.definitions.common.Statustext;

/**
 * Callback for system events; onModeChange gets the raw int base mode rather than a decoded type.
 */
public interface SystemEventListener {

    void onParamValue(ParamValue paramValueMessage);

    void onMissionAck(MissionAck missionAckMessage);

    void onStatusMessage(Statustext status);

    void onModeChange(int baseMode);

    void onCommandLong(CommandLong commandLong);

    void onHeartbeatExtra(Attitude attitude);
}
