package listener

import com.divpundir.mavlink.definitions.common.MissionCurrent
import com.divpundir.mavlink.definitions.common.MissionItemReached

/**
 * Written for the rebuild (missing from the first commit): what MissionController tells the listeners added
 * with addMissionListener: each MISSION_CURRENT (the current item and the mission state) and each
 * MISSION_ITEM_REACHED. Both do nothing unless overridden (the route screens' listeners override neither).
 */
interface MissionListener {
    fun onMissionCurrent(current: MissionCurrent) {}

    fun onMissionItemReached(item: MissionItemReached) {}
}
