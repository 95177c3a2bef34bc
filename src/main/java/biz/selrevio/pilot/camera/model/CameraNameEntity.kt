/*
 * Room entity pairing a camera name with an identifier, and its id is generated on insert when
 * left at 0.
 */
package biz.selrevio.pilot.camera.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CameraNameEntity(
    val name: String,
    val identifier: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
