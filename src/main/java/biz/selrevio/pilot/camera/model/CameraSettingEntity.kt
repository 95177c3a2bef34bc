/*
 * Room entity holding two mutable Int ids, named for a camera name and a device info, and its own
 * id is generated when 0.
 */
package biz.selrevio.pilot.camera.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CameraSettingEntity(
    var cameraNameId: Int,
    var cameraDeviceInfoId: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
