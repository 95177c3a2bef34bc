package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import callbacks.MissionListener;
import mavlink.MissionCurrentMessage;
import mavlink.MissionItemReachedMessage;

/**
 * Both callbacks do nothing. Mission progress messages are received and dropped.
 */
public final class MissionCurrentListener implements MissionListener {
    @Override
    public final void onMissionItemReached(MissionItemReachedMessage item) {
    }

    @Override
    public final void onMissionCurrent(MissionCurrentMessage current) {
    }
}
