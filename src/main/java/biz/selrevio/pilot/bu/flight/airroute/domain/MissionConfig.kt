/*
 * Groups a mission's take-off height and speed, transition speed and finish action, with a Room
 * column default on take-off speed. finishAction stores a MissionFinishAction ordinal, so
 * reordering that enum would change what stored values mean.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

import androidx.room.ColumnInfo

import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction

data class MissionConfig(
    var takeOffSecurityHeight: Float = 100f,
    @ColumnInfo(
        defaultValue = "5"
    ) var takeOffSpeed: Float = 2.5f,
    var globalTransitionalSpeed: Float = 10f,
    /**
     * 完成动作
     * @see biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
     */
    var finishAction: Int = MissionFinishAction.RETURN_TO_HOME.ordinal
) {
    /**
     * All four fields are primitives, so building a new instance from the same values gives one
     * fully independent of the original.
     */
    fun deepCopy() = MissionConfig(
        takeOffSecurityHeight = takeOffSecurityHeight,
        takeOffSpeed = takeOffSpeed,
        globalTransitionalSpeed = globalTransitionalSpeed,
        finishAction = finishAction
    )
}
