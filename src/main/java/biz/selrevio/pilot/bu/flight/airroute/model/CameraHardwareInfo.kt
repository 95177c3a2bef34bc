/*
 * Room entity for one camera: maker, name, model code and a parameter list that Room stores
 * through the listed type converter; a uid of 0 gets a generated key on insert.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.camera.Manufacturer

@Entity
@TypeConverters(CameraHardwareInfoConvert::class)
data class CameraHardwareInfo(
    /**
     * 相机厂商
     * */
    val manufacturer: Int = Manufacturer.UNKNOWN.value,
    /**
     * 相机名称
     * */
    val name: String = "",
    /**
     * 相机型号
     * */
    val model: Int = 0,
    /**
     * 相机属性
     * */
    val parameters: List<CameraHardwareParameter>,
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0
)
