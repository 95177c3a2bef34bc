package biz.selrevio.pilot.camera.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): a gimbal preset point, a row of the
 * `presetPoints` table (the shrunk build named it CameraModelBase in AppDatabase's entity list).
 * Columns, order, indices and the cascade from `presetGroups` follow AppDatabaseOpenHelperDelegate.
 */
@Entity(
    tableName = "presetPoints",
    indices = [Index(value = ["parentGroupId", "presetId"], unique = true), Index("parentGroupId")]
)
data class CameraModelBase(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val parentGroupId: Long,
    val groupId: Int,
    val presetId: Int,
    val yaw: Float,
    val pitch: Float,
    val lensIdMain: Int,
    val lensIdSub: Int,
    val zoomVisible: Float,
    val zoomThermal: Float,
    val focusX: Int,
    val focusY: Int,
    val name: String
)
