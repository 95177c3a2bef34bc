/*
 * Implements the mission listener with both callbacks left empty, so mission-current and
 * item-reached messages arrive but change no state here.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import listener.MissionListener;
import com.divpundir.mavlink.definitions.common.MissionCurrent;
import com.divpundir.mavlink.definitions.common.MissionItemReached;

public final class MissionCurrentListener implements MissionListener {
    @Override
    public final void onMissionItemReached(MissionItemReached item) {
    }

    @Override
    public final void onMissionCurrent(MissionCurrent current) {
    }
}
