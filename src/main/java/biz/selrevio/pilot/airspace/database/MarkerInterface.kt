package biz.selrevio.pilot.airspace.database

import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo

/**
 * The DAO of the camerahardwareinfo table (the shrunk build's name for it; implemented by
 * CameraHardwareInfoDaoImpl), with the members AirRouteRepository calls.
 */
interface MarkerInterface {
    @Query("SELECT * FROM camerahardwareinfo")
    suspend fun getAllCameraHardwareInfo(): List<CameraHardwareInfo>

    @Delete
    suspend fun deleteCamera(camera: CameraHardwareInfo)

    @Upsert
    suspend fun upsert(vararg cameras: CameraHardwareInfo)

    @Query("SELECT * FROM camerahardwareinfo WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): CameraHardwareInfo?

    @Query("SELECT * FROM camerahardwareinfo WHERE manufacturer = :manufacturer AND model = :model LIMIT 1")
    suspend fun selectByModel(manufacturer: Int, model: Int): CameraHardwareInfo?
}
