package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.ScaledImu3;
import com.divpundir.mavlink.definitions.common.Vibration;
import com.divpundir.mavlink.definitions.common.RawImu;
import com.divpundir.mavlink.definitions.common.ScaledImu2;

/**
 * Callback for system events. FlyController hands RAW_IMU to onParamValue, VIBRATION to onMissionAck, SCALED_IMU2 to onStatusMessage,
 * SCALED_IMU3 to onCommandLong, ATTITUDE to onHeartbeatExtra and the heading in degrees to onModeChange.
 */
public interface SystemEventListener {

    void onParamValue(RawImu rawImu);

    void onMissionAck(Vibration vibration);

    void onStatusMessage(ScaledImu2 scaledImu2);

    void onModeChange(int baseMode);

    void onCommandLong(ScaledImu3 scaledImu3);

    void onHeartbeatExtra(Attitude attitude);
}
