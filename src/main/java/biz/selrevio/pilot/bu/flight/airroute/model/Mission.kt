package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import biz.selrevio.map.model.LatLng

/**
 * Written for the rebuild (missing from the first commit): a row of the old `Mission` table, which
 * AppDatabase.migrateMissions converts into mission2. Fields and their order follow the table in
 * AppDatabaseOpenHelperDelegate and the constructor call of the mission query in DaoTask; items,
 * polygon and surveyCameraInfo are stored as JSON text through MissionConvert.
 */
@Entity
data class Mission(
    val name: String,
    val type: Int,
    val favorite: Boolean,
    val distance: Float,
    val homeLat: Int,
    val homeLng: Int,
    val homeAlt: Float,
    val takeOffSecurityHeight: Float,
    val takeOffSpeed: Float,
    val globalTransitionalSpeed: Float,
    val globalHeight: Float,
    val heightMode: Int,
    val finishAction: Int,
    val items: List<MissionWayPoint>,
    val routeType: Int,
    val polygon: List<LatLng>,
    val surveyCameraInfo: CameraHardwareInfo?,
    val overLap: Float,
    val sideLap: Float,
    val surveyMargin: Int,
    val timestamp: Long,
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0
)
