/*
 * Room table of limits for each parameter, with each row tied to one plane record. Rows are
 * removed along with their plane through the cascading foreign key. They are indexed on plane id
 * plus parameter name so one plane's entry for a name can be looked up.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * 参数限制信息，缓存到本地数据库
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PlaneInfo::class,
            parentColumns = ["id"],
            childColumns = ["planInfoId"],
            onDelete = ForeignKey.CASCADE
        ),
    ], indices = [
        Index(value = ["planInfoId", "paramName"])
    ]
)
/**
 * MapConverter is needed because Room cannot store the values and bitmask maps as columns
 * directly.
 */
@TypeConverters(MapConverter::class)
data class ParameterRestrict(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val planInfoId: Long,

    val default: Float?,       // 默认值
    val description: String,
    val increment: Float?,  // 步长
    val max: Float?,       // 最大值
    val min: Float?,       // 最小值
    val paramName: String,
    val values: Map<String, String>?,
    val bitmask: Map<String, String>?,  // 位掩码信息
    val type: String?,      // 参数类型
    val unit: String?,      // 单位
    val rebootRequired: Boolean?
)
