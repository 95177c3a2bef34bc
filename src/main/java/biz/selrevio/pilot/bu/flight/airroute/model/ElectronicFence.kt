package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): a row of the `ElectronicFence` table.
 * Fields, order and defaults follow the table in AppDatabaseOpenHelperDelegate and the constructor
 * call of the fence query in DaoTask; the fence is stored as JSON through FenceConverter.
 */
@Entity
data class ElectronicFence(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    @ColumnInfo(defaultValue = "4") val fenceType: Int = 4,
    @ColumnInfo(defaultValue = "1") val fenceAction: Int = 1,
    @ColumnInfo(defaultValue = "100") val maxAlt: Int = 100,
    @ColumnInfo(defaultValue = "-10") val minAlt: Int = -10,
    val fence: Fence,
    val createdTime: Long = System.currentTimeMillis(),
    @ColumnInfo(defaultValue = "0") val updateTime: Long = 0
) {
    /** The form FencePolygonViewModel builds a new fence in: the name under `fenceName`. */
    constructor(fenceName: String, fence: Fence, id: Long = 0) : this(id = id, name = fenceName, fence = fence)

    /** FencePolygonViewModel renames a fence through `fenceName`. */
    fun copy(fenceName: String): ElectronicFence = copy(name = fenceName)
}
