/*
 * Room entity holding one camera's stream and control URLs, plus its manufacturer and model codes
 * stored as Ints.
 */
package biz.selrevio.pilot.camera.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.camera.Manufacturer
import app.camera.StreamType

/**
 * A uid of 0 lets Room generate the key on insert, and streamType stores an enum ordinal, so
 * reordering StreamType's entries changes what stored rows mean.
 */
@Entity
data class CameraDeviceInfo(
    val streamUrl: String,
    val streamType: Int = StreamType.Main.ordinal,
    val controlUrl: String,
    val manufacturer: Int = Manufacturer.UNKNOWN.value,
    val model: Int = 0,
    val modelName: String = "",
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0
)
