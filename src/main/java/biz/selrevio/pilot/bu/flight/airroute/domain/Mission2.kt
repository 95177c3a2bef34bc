package biz.selrevio.pilot.bu.flight.airroute.domain

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.log.Log2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType

@Entity(
    tableName = "mission2",
    indices = [
        Index(value = ["id"], unique = true),
    ]

)
@TypeConverters(Mission2Convert::class)
data class Mission2(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    var id: Long?=null,
    var name: String,
    var config: MissionConfig = MissionConfig(),
    var route: Route = Route(),
    var favorite: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis()
) {

    /**
     * config and route are copied through their own deepCopy so the copy can be edited without
     * touching this instance; uid and id are kept, so the copy still refers to the same stored
     * row.
     */
    fun deepCopy() = Mission2(
        uid, id, name,config.deepCopy(), route.deepCopy(), favorite,createTime, updateTime
    )

    fun getAltHeightList(takeOffAlt: Float?, terrainList: List<Float>): List<Float> {
        // Builds one height per point, in the same order as getPoints: WayPointRoute and
        // BevelRoute use each item's own height, while SurveyRoute, TiltRoute (all groups
        // flattened) and CorridorRoute repeat the route's globalHeight for every point.
        val heightList = when (val route = route) {
            is WayPointRoute -> route.items.map { it.height }
            is SurveyRoute -> route.items.map { this.route.coordinateSysParam.globalHeight }
            is TiltRoute -> route.items.flatten().map { this.route.coordinateSysParam.globalHeight }
            is BevelRoute -> route.items.map { it.height }
            is CorridorRoute -> route.selectItemList.map { this.route.coordinateSysParam.globalHeight }
            else -> emptyList()
        }
        if (heightList.isEmpty()) {
            return emptyList()
        }
        // heightMode is stored as an Int and matched against HeightMode ordinals; an unknown value
        // yields an empty list.
        return when (route.coordinateSysParam.heightMode) {
            HeightMode.ASL.ordinal -> heightList
            // Relative heights are raised by the take-off altitude, e.g. takeOffAlt 120 and height
            // 50 give 170; without a take-off altitude no list can be formed.
            HeightMode.ALT.ordinal -> if (takeOffAlt == null) {
                emptyList()
            } else heightList.map { takeOffAlt + it }

            HeightMode.AGL.ordinal -> {
                // Terrain must pair one-to-one with the points, e.g. heights [30, 30] and terrain
                // [410, 415] give [440, 445]; a size mismatch returns empty instead of misaligned
                // sums.
                if (terrainList.isEmpty() || terrainList.size!=heightList.size){
                    emptyList()
                }else{
                    heightList.mapIndexed { index, height ->   terrainList[index]+height }
                }
            }

            else -> emptyList()
        }
    }

    fun getPoints(): List<LatLng> {

        return when (val route = route) {
            is WayPointRoute -> route.items.map { LatLng(it.latitude, it.longitude) }
            is SurveyRoute -> route.items.map { LatLng(it.latitude, it.longitude) }
            is TiltRoute -> route.items.flatten()
                .map { LatLng(it.latitude, it.longitude) }

            is BevelRoute -> route.items.map { LatLng(it.latitude, it.longitude) }
            is CorridorRoute -> route.selectItemList.map {
                LatLng(
                    it.latitude,
                    it.longitude
                )
            }
            else -> emptyList()
        }
    }

    fun getPointsSpeedList(): List<Float> {
        return when (val route = route) {
            is WayPointRoute -> route.items.map {
                // Float.MIN_VALUE marks a waypoint with no speed of its own, which then falls back
                // to the mission's globalTransitionalSpeed.
                if (it.speed == Float.MIN_VALUE) config.globalTransitionalSpeed else it.speed
            }

            is SurveyRoute -> route.items.map {
                config.globalTransitionalSpeed
            }

            is TiltRoute -> route.items.mapIndexed { index, surveyItems ->
                val speed =
                    if (index == 0) config.globalTransitionalSpeed else route.tiltSpeed
                surveyItems.map {
                    speed
                }
            }.flatten()

            is BevelRoute -> route.items.map {
                config.globalTransitionalSpeed
            }

            is CorridorRoute -> route.selectItemList.map {
                config.globalTransitionalSpeed

            }

            else -> emptyList()

        }
    }


    /**
     * 检查航线与飞控内现有数据是否一致
     * @param autopilot 检查飞控类型
     * @param mavType 飞控类型
     * @param missionItems 飞控内的飞行航线
     */
    fun sameCheck(
        autopilot: MavAutopilot = MavAutopilot.ARDUPILOTMEGA,
        mavType: MavType,
        missionItems: List<MissionItem>,
    ): Boolean {


        val originSendMission = this.toMavlinkMissionItems(
            autopilot,
            mavType,
        ).toMutableList()

        // At least three items are needed because the first and last are dropped before comparing,
        // and nothing would be left to compare otherwise.
        if (originSendMission.size < 3) {
            return false
        }
        originSendMission.removeAt(0)
        originSendMission.removeAt(originSendMission.lastIndex)

        //目标系统改为255，目标组件改为190，current归0，frame为2时改为0
        val originSendMissionAlter: MutableList<MissionItem> =
            originSendMission.map {
                // Rebuilds each item with only the fields listed in the comment above changed, so
                // that list equality, which compares every field, ignores them.
                MissionItem(
                    0xFF.toUByte(),
                    0xbe.toUByte(),
                    it.seq,
                    if (it.frame.value == 2.toUInt()) MavEnumValue.fromValue(0u) else it.frame,
                    it.command,
                    0.toUByte(),
                    it.autocontinue,
                    it.param1,
                    it.param2,
                    it.param3,
                    it.param4,
                    it.x,
                    it.y,
                    it.z
                )
            }.toMutableList()


        //航点及盘旋类指令，参数3归0
        val missionItemAlter: MutableList<MissionItem> = missionItems.map {
            // The param3 reset is applied only to the read-back items, so those commands match
            // only if the sent items carry 0 in param3 as well.
            MissionItem(
                it.targetSystem,
                it.targetComponent,
                it.seq,
                it.frame,
                it.command,
                it.current,
                it.autocontinue,
                it.param1,
                it.param2,
                if (it.command.value == MavCmd.NAV_WAYPOINT.value ||
                    it.command.value == MavCmd.NAV_LOITER_UNLIM.value ||
                    it.command.value == MavCmd.NAV_LOITER_TURNS.value ||
                    it.command.value == MavCmd.NAV_LOITER_TIME.value ||
                    it.command.value == MavCmd.NAV_LOITER_TO_ALT.value
                ) 0f else it.param3,
                it.param4,
                it.x,
                it.y,
                it.z
            )
        }.toMutableList()


        // The read-back list gets the same size check and the same removal of first and last
        // items, so both lists cover the same span.
        if (missionItemAlter.size < 3) {
            return false
        }
        missionItemAlter.removeAt(0)
        missionItemAlter.removeAt(missionItemAlter.lastIndex)
        // Hash codes are only logged under the ContinueFly tag to help trace mismatches; they
        // don't decide the result.
        Log2.debug("hash: ${originSendMissionAlter.hashCode()} ${missionItemAlter.hashCode()}", "ContinueFly")
        Log2.debug(
            "bool: ${originSendMissionAlter.hashCode() == missionItemAlter.hashCode()} ${originSendMission.hashCode() == missionItemAlter.hashCode()}",
            "ContinueFly"
        )
        // A match is taken when the read-back list equals either the altered or the unaltered
        // sent list.
        val samePoint =
            (originSendMissionAlter == missionItemAlter || originSendMission == missionItemAlter)

        return samePoint

    }

}
