package biz.selrevio.pilot.bu.flight.flycontrol.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): one OSD item of the `OSDInfoSetting`
 * table. Fields and order follow the table in AppDatabaseOpenHelperDelegate and the constructor
 * call of its query in DaoTask; the three enums are stored by name.
 */
@Entity(tableName = "OSDInfoSetting")
data class OsdInfoSetting(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val flightOSDType: FlyMetric?,
    val isLeft: Boolean,
    val infoType: OsdInfoType,
    val index: Int,
    val osdFontType: FontSize,
    val fontColorValue: Long
)
