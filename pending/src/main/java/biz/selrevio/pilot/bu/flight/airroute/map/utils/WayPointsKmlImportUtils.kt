/*
 * Converts imported route files into Mission2 objects, or into coordinate lists that later become
 * one. For KML, it parses the XML, takes the first Placemark holding a LineString (point routes)
 * or a Polygon (survey and tilt routes), and turns its coordinate text into LatLng values. For
 * tab-separated waypoint files, it parses each line after the header into a MissionItemInt and
 * groups the items into one list per navigation item plus the commands that follow it. Those
 * groups are then mapped to home, waypoints, actions, finish action and height settings, and a
 * speed pass runs last. Results go out through callbacks, and no state is kept between calls.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng
import com.divpundir.mavlink.api.MavEnumValue
import java.io.File
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import app.log.Log
import org.w3c.dom.Element
import org.xml.sax.InputSource
import x5.MavCmd
import x5.MavFrame
import x5.MissionItemInt

object WayPointsKmlImportUtils {

    private const val TAG = "WayPointsKmlImportUtils"

    /**
     * Reports only through callbacks: formatError when no matching Placemark exists or its
     * coordinates yield nothing, otherwise callback with the points. Route types other than POINT,
     * SURVEY and TILT call neither. XML parse errors from the DocumentBuilder are not caught and
     * propagate to the caller.
     */
    fun getLatLngListByKml(
        file: File,
        routeType: RouteType,
        formatError: () -> Unit,
        callback: (List<LatLng>) -> Unit
    ) {
        val documentBuilderFactory = DocumentBuilderFactory.newInstance()
        val documentBuilder = documentBuilderFactory.newDocumentBuilder()
        // 不加载外部实体
        documentBuilder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        // 使用XML文件创建文档对象
        val document = documentBuilder.parse(file)
        // 获取所有名为"Placemark"的节点
        val placeMarks = document.getElementsByTagName("Placemark")
        Log.d("placeMarks: ${placeMarks.length}", TAG)
        // Only the first matching Placemark is used. Any later ones with the same geometry are
        // ignored.
        var placeMarkElement: Element? = null
        when (routeType) {
            RouteType.POINT -> {
                for (i in 0 until placeMarks.length) {
                    // 相当于 placeMarks[i] as Element
                    val element = placeMarks.item(i) as Element
                    // getElementsByTagName searches all descendants, so a LineString nested deeper
                    // inside the Placemark also matches.
                    if (element.getElementsByTagName("LineString").length > 0) {
                        placeMarkElement = element
                        break
                    }
                }
                Log.d("lineString: $placeMarkElement", TAG)
                if (placeMarkElement == null) {
                    formatError()
                    return
                }
                val latLngList = getCoordinatesByLineString(placeMarkElement)
                Log.d("latLngList: $latLngList", TAG)
                if (latLngList.isEmpty()) {
                    formatError()
                    return
                }
                callback(latLngList)
            }

            RouteType.SURVEY, RouteType.TILT -> {
                for (i in 0 until placeMarks.length) {
                    // 相当于 placeMarks[i] as Element
                    val element = placeMarks.item(i) as Element
                    if (element.getElementsByTagName("Polygon").length > 0) {
                        placeMarkElement = element
                        break
                    }
                }
                if (placeMarkElement == null) {
                    formatError()
                    return
                }
                val latLngList = getLatLngListByPolygon(placeMarkElement)
                if (latLngList.isEmpty()) {
                    formatError()
                    return
                }
                callback(latLngList)
            }

            else -> {}
        }
    }

    /**
     * Reads only the first outerBoundaryIs ring, so inner boundaries (holes) are ignored. A
     * missing outerBoundaryIs, LinearRing or coordinates element yields an empty list through the
     * safe casts.
     */
    private fun getLatLngListByPolygon(element: Element): List<LatLng> {
        // 在Placemark中获取outerBoundaryIs节点
        val polygonElement = element.getElementsByTagName("outerBoundaryIs").item(0) as? Element
        // 在outerBoundaryIs节点中获取LinearRing节点
        val linearRingElement = polygonElement?.getElementsByTagName("LinearRing")?.item(0) as? Element
        // 在LinearRing节点中获取coordinates节点
        val coordinatesElement = linearRingElement?.getElementsByTagName("coordinates")?.item(0) as? Element

        if (coordinatesElement == null) {
            Log.e("【KML导入】，polygon coordinates is null", TAG)
            return emptyList()
        }
        // Every run of whitespace collapses to one space so the text splits cleanly into
        // "lng,lat,alt" tuples. Example: "113.1,22.5,0\n 113.2,22.6,0" becomes "113.1,22.5,0
        // 113.2,22.6,0".
        val coordinates = coordinatesElement.textContent
            .replace("\n", " ")
            .replace("\r", " ")
            .replace("\t", " ")
            .replace("\\s+".toRegex(), " ")
            .trim()
        val latLngString = coordinates.split(" ")
        Log.d("【KML导入】，polygon latLngString: $latLngString", TAG)

        // KML stores longitude first, so index 1 is latitude and index 0 is longitude. A tuple
        // with fewer than three parts or a non-number makes the whole result empty, which leads to
        // formatError upstream. Example: "113.1,22.5,0 113.2,22.6,0 113.1,22.5,0" drops the
        // repeated closing point and gives LatLng(22.5, 113.1) and LatLng(22.6, 113.2).
        return try {
            // 闭合多边形的最后一个点与第一个点重复
            latLngString.dropLast(1).map { pointString ->
                val latLng = pointString.split(",")
                val lat = latLng[1].toDouble()
                val lng = latLng[0].toDouble()
                val alt = latLng[2].toDouble()
                LatLng(lat, lng)
            }
        } catch (exception: NumberFormatException) {
            emptyList()
        } catch (exception: IndexOutOfBoundsException) {
            emptyList()
        }
    }

    /**
     * Takes the first coordinates element anywhere in the Placemark and keeps every point. Unlike
     * the polygon path, no closing point is dropped. Empty text splits to [""], which fails at
     * index 1 and returns an empty list.
     */
    private fun getCoordinatesByLineString(element: Element): List<LatLng> {
        // 在Placemark中获取coordinates节点
        val coordinatesElement = element.getElementsByTagName("coordinates").item(0) as? Element

        if (coordinatesElement == null) {
            Log.e("【KML导入】，lineString coordinates is null", TAG)
            return emptyList()
        }

        val coordinates = coordinatesElement.textContent.replace("\n", " ")
            .replace("\r", " ")
            .replace("\t", " ")
            .replace("\\s+".toRegex(), " ")
            .trim()
        val latLngString = coordinates.split(" ")
        Log.d("【KML导入】，lineString latLngString: $latLngString", TAG)

        return try {
            latLngString.map { pointString ->
                val latLng = pointString.split(",")
                val lat = latLng[1].toDouble()
                val lng = latLng[0].toDouble()
                val alt = latLng[2].toDouble()
                LatLng(lat, lng)
            }
        } catch (e: NumberFormatException) {
            emptyList()
        } catch (e: IndexOutOfBoundsException) {
            emptyList()
        }
    }

    /**
     * 读取航点文件，转换成 MissionItemInt
     */
    fun getMissionByWayPoints(
        file: File,
        altScale: Float,
        successCallback: (Mission2) -> Unit,
        failCallback: () -> Unit
    ) {
        file.useLines { lines ->
            val missionItemList = mutableListOf<MissionItemInt>()
            lines.forEachIndexed { index, line ->
                if (index == 0) {
                    Log.d("【航线导入】 header: $line", TAG)
                } else {
                    line2MissionItemInt(line)?.let { missionItemList.add(it) }
                }
            }
            Log.d("【航线导入】 missionItemIntList: $missionItemList", TAG)
            val mission = missionItemInt2Mission2(missionItemList, file.name)
            if (mission == null) {
                failCallback()
                return
            }
            mission.apply {
                handleRouteSpeed(this, altScale)
            }
            successCallback(mission)
        }

    }


    /**
     * Builds groups first: each NAV_WAYPOINT, and each loiter that is not the final item, opens a
     * new group. Every other item joins the latest group. A loiter that opens a group is also
     * appended to that same group, so it is both the head and the first following item. If the
     * first item opens no group, last() throws NoSuchElementException. Example: [WP home, TAKEOFF,
     * WP a, CHANGE_SPEED, WP b, RTL] gives [[home, TAKEOFF], [a, CHANGE_SPEED], [b, RTL]].
     */
    private fun missionItemInt2Mission2(
        missionItemIntList: List<MissionItemInt>,
        name: String
    ): Mission2? {
        if (missionItemIntList.isEmpty()) {
            Log.e("【航线导入异常】 missionItemIntList is empty", TAG)
            return null
        }
        val missionItemInt: MutableList<MutableList<MissionItemInt>> = mutableListOf()

        missionItemIntList.forEachIndexed { i, missionItemInt1 ->
            val lastItem = i == missionItemIntList.lastIndex
            if (isPoint(missionItemInt1) || (isLoiter(missionItemInt1) && !lastItem)) {
                missionItemInt.add(mutableListOf(missionItemInt1))
                if (isLoiter(missionItemInt1)) {
                    missionItemInt.last().add(missionItemInt1)
                }
            } else {
                missionItemInt.last().add(missionItemInt1)
            }
        }
        if (missionItemInt.isEmpty()) {
            Log.e("【航线导入异常】 missionItemInt is empty", TAG)
            return null
        }

        val mission = Mission2(
            name = name
        )
        val waypoints = mutableListOf<MissionWayPoint>()
        // Seeded from the clock and incremented once per saved action, so keys are distinct within
        // one import.
        var actionKey = System.currentTimeMillis()
        // Group 0 supplies home and global config. Each later group's head becomes a waypoint
        // whose seq is the group index, and its remaining items become that waypoint's actions.
        missionItemInt.forEachIndexed { outIndex, outList ->
            if (outIndex == 0) {
                saveFirstItemToMission(mission, outList)
                return@forEachIndexed
            }
            val actions = mutableListOf<WayPointAction>()
            outList.forEachIndexed { index, missionItemInt1 ->
                if (index == 0) {
                    saveMissionItemIntToList(waypoints, missionItemInt1, outIndex)
                    return@forEachIndexed
                }
                // Only the final item of the final group is checked here. RTL, LAND or a loiter
                // sets the mission finish action and is not stored as an action. Any other command
                // falls through and is saved normally.
                if (index == outList.size - 1 && outIndex == missionItemInt.size - 1) {
                    when (missionItemInt1.command.value) {
                        // MAV_CMD_NAV_RETURN_TO_LAUNCH
                        20u -> {
                            mission.config.finishAction =
                                MissionFinishAction.RETURN_TO_HOME.ordinal
                            return@forEachIndexed
                        }

                        // MAV_CMD_NAV_LAND
                        21u -> {
                            mission.config.finishAction = MissionFinishAction.LAND.ordinal
                            return@forEachIndexed
                        }

                        // MAV_CMD_NAV_LOITER_UNLIM / TURNS / TIME / TO_ALT
                        17u, 18u, 19u, 31u -> {
                            mission.config.finishAction = MissionFinishAction.LOITER.ordinal
                            return@forEachIndexed
                        }
                    }
                }
                saveActionToWaypoint(
                    missionItemIntList,
                    waypoints,
                    actions,
                    missionItemInt1,
                    actionKey++
                )
            }

            // The waypoint for this group was added when index 0 was handled, so waypoints.last()
            // is that waypoint.
            waypoints.last().actions.addAll(actions)
        }

        val route = WayPointRoute(waypoints)
        // Height mode and global height come from the first item of group 1, the first waypoint
        // after home.
        val heightParam = getHeightParam(missionItemInt)
        route.coordinateSysParam.heightMode = heightParam.first.ordinal
        route.coordinateSysParam.globalHeight = heightParam.second
        mission.route = route
        Log.d("【航线导入】，mission: $mission", TAG)
        return mission
    }

    /**
     * DO_CHANGE_SPEED does not become an action: its param2 sets the speed of the current
     * waypoint. For DO_JUMP, param1 holds a file seq and is remapped to that item's position among
     * waypoint and loiter items. Example: seq 0 WP, 1 TAKEOFF, 2 WP, 3 WP with param1=3 filters to
     * [0, 2, 3], giving 2f. When no seq matches, the original param1 is kept.
     */
    private fun saveActionToWaypoint(
        missionItemIntList: List<MissionItemInt>,
        waypoints: MutableList<MissionWayPoint>,
        actions: MutableList<WayPointAction>,
        missionItemInt: MissionItemInt,
        actionKey: Long
    ) {
        // MAV_CMD_DO_CHANGE_SPEED
        if (missionItemInt.command.value == 178u) {
            waypoints.last().speed = missionItemInt.param2
            return
        }
        val commandType = missionItemInt.command
        val param1 = missionItemInt.param1
        val targetIndex = if (commandType.value == MavCmd.DO_JUMP.value) {
            val targetItem = filterWaypointItem(missionItemIntList).find {
                param1 == it.seq.toFloat()
            }
            val targetIndex = filterWaypointItem(missionItemIntList).indexOf(targetItem)
            if (targetIndex == -1) {
                param1
            } else {
                targetIndex.toFloat()
            }
        } else {
            -1f
        }
        // The masks with 0xFF turn the unsigned byte fields into 0..255 before widening to Short.
        // autoContinue is true only when the byte is exactly 1.
        val action = WayPointAction(
            targetSystem = (missionItemInt.targetSystem.toInt() and 0xFF).toShort(),
            targetComponent = (missionItemInt.targetComponent.toInt() and 0xFF).toShort(),
            commandType = commandType.value,
            param1 = if (commandType.value == MavCmd.DO_JUMP.value) targetIndex else param1,
            param2 = missionItemInt.param2,
            param3 = missionItemInt.param3,
            param4 = missionItemInt.param4,
            x = missionItemInt.x,
            y = missionItemInt.y,
            z = missionItemInt.z,
            autoContinue = (missionItemInt.autocontinue.toInt() and 0xFF).toInt() == 1,
            actionKey = actionKey
        )
        Log.d("【航线导入】，action: $action", TAG)
        actions.add(action)
    }

    /**
     * In this format x holds latitude and y holds longitude; both go through the shared
     * MAVLink-to-map conversion. z is stored unchanged as altitude. index is the group position,
     * so the first waypoint after home gets 1.
     */
    private fun saveMissionItemIntToList(
        waypoints: MutableList<MissionWayPoint>,
        missionItemInt: MissionItemInt,
        index: Int
    ) {
        val lat = missionItemInt.x.toMapLatOrLng()
        val lng = missionItemInt.y.toMapLatOrLng()
        val alt = missionItemInt.z
        waypoints.add(MissionWayPoint(index, lat, lng, alt = alt))
    }

    /**
     * The head item of group 0 sets the home position. A later TAKEOFF or VTOL_TAKEOFF sets the
     * takeoff height from its z, and DO_CHANGE_SPEED sets the global speed. Other commands in this
     * group are dropped. handleRouteSpeed later replaces globalTransitionalSpeed with altScale.
     */
    private fun saveFirstItemToMission(
        mission: Mission2,
        outList: MutableList<MissionItemInt>
    ) {
        outList.forEachIndexed { index, missionItem ->
            if (index == 0) {
                mission.route.homeLat = missionItem.x.toMapLatOrLng()
                mission.route.homeLng = missionItem.y.toMapLatOrLng()
                mission.route.homeAlt = missionItem.z
                return@forEachIndexed
            }
            when (missionItem.command.value) {
                // MAV_CMD_NAV_TAKEOFF / MAV_CMD_NAV_VTOL_TAKEOFF
                22u, 84u -> {
                    mission.config.takeOffSecurityHeight = missionItem.z
                }

                // MAV_CMD_DO_CHANGE_SPEED
                178u -> {
                    mission.config.globalTransitionalSpeed = missionItem.param2
                }
            }
        }
    }

    /**
     * Expects exactly 12 tab-separated fields in this order: seq, current, frame, command, param1
     * to param4, x, y, z, autocontinue. Any other count logs an error and returns null, so the
     * line is skipped. The numeric conversions throw NumberFormatException on bad text, and
     * nothing here catches it.
     */
    private fun line2MissionItemInt(line: String): MissionItemInt? {
        val split = line.split("\t")
        if (split.size != 12) {
            Log.e("【航线导入】，文件格式错误: $line", TAG)
            return null
        }
        val index = split[0].toUShort()
        val currentWp = split[1].toUByte()
        val coordFrame = MavEnumValue.fromValue<MavFrame>(split[2].toUInt())
        val command = MavEnumValue.fromValue<MavCmd>(split[3].toUInt())
        val param1 = split[4].toFloat()
        val param2 = split[5].toFloat()
        val param3 = split[6].toFloat()
        val param4 = split[7].toFloat()
        // Text coordinates are converted to MAVLink integer form, then narrowed with toInt for the
        // MissionItemInt fields. The two leading 0u values fill target system and component.
        val x = split[8].toDouble().toMavlinkLatOrLng()
        val y = split[9].toDouble().toMavlinkLatOrLng()
        val z = split[10].toFloat()
        val autocontinue = split[11].toUByte()
        return MissionItemInt(
            0u,
            0u,
            index,
            coordFrame,
            command,
            currentWp,
            autocontinue,
            param1,
            param2,
            param3,
            param4,
            x.toInt(),
            y.toInt(),
            z
        )
    }

    /**
     * Runs after the mission is built, so route is the WayPointRoute set there and the cast holds.
     * The global speed always becomes altScale. Only waypoints whose speed equals Float.MIN_VALUE
     * also take altScale and are flagged to follow the route speed; any other speed value is kept.
     */
    private fun handleRouteSpeed(mission: Mission2, altScale: Float) {
        mission.config.globalTransitionalSpeed = altScale
        val route = mission.route as WayPointRoute
        route.items.forEach {
            if (it.speed == Float.MIN_VALUE) {
                it.speed = altScale
                it.enableFollowRouteSpeed = true
            }
        }
    }

    private fun isLoiter(it: MissionItemInt) =
        it.command.value == MavCmd.NAV_LOITER_UNLIM.value ||
                it.command.value == MavCmd.NAV_LOITER_TURNS.value ||
                it.command.value == MavCmd.NAV_LOITER_TIME.value ||
                it.command.value == MavCmd.NAV_LOITER_TO_ALT.value

    private fun isPoint(it: MissionItemInt) =
        it.command.value == MavCmd.NAV_WAYPOINT.value

    /**
     * With only the home group (size 1 or less), the result is ALT with a height of 120f.
     * Otherwise the frame of group 1's head picks the mode: GLOBAL maps to ASL, GLOBAL_TERRAIN_ALT
     * to AGL, and any other frame to ALT. That item's z becomes the global height.
     */
    private fun getHeightParam(values: MutableList<MutableList<MissionItemInt>>): Pair<HeightMode, Float> {
        if (values.size <= 1) {
            return Pair(HeightMode.ALT, 120f)
        }
        val frame = values[1].first().frame.value
        val heightMode =
            if (frame == MavFrame.GLOBAL.value)
                HeightMode.ASL
            else if (frame == MavFrame.GLOBAL_TERRAIN_ALT.value)
                HeightMode.AGL
            else
                HeightMode.ALT
        return Pair(heightMode, values[1].first().z)
    }

    /**
     * Keeps waypoint and loiter items in file order, so a position in this list matches the jump
     * index used by saveActionToWaypoint. The home item counts as position 0.
     */
    private fun filterWaypointItem(missionItemIntList: List<MissionItemInt>) =
        if (missionItemIntList.isEmpty()) emptyList()
        else missionItemIntList.filter {
            (it.command.value == MavCmd.NAV_WAYPOINT.value) ||
                    (it.command.value == MavCmd.NAV_LOITER_UNLIM.value ||
                            it.command.value == MavCmd.NAV_LOITER_TURNS.value ||
                            it.command.value == MavCmd.NAV_LOITER_TIME.value ||
                            it.command.value == MavCmd.NAV_LOITER_TO_ALT.value)
        }

    /**
     * The first LatLng is dropped, and the rest are numbered from 1. Example: [A, B, C] gives seq
     * 1 at B and seq 2 at C. An empty or single-point list gives a route with no waypoints.
     */
    fun getWayPointMissionByLatLngList(name: String, latLngList: List<LatLng>): Mission2 {
        val wayPoints = latLngList.drop(1).mapIndexed { index, latLng ->
            MissionWayPoint(
                seq = index + 1,
                lat = latLng.latitude,
                lng = latLng.longitude,
                actions = ArrayList()
            )
        }
        val route = WayPointRoute(wayPoints)
        return Mission2(name = name, route = route)
    }
}
