package biz.selrevio.pilot.airspace.database

import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence

/**
 * Written for the rebuild (missing from the first commit): the type of the `ElectronicFence` DAO
 * (implemented by RestrictDaoImpl), with the members AirRouteRepository calls.
 */
interface DaoMarker {
    @Delete
    suspend fun deleteFences(vararg fences: ElectronicFence)

    /** Fences whose name contains the search text. */
    @Query("SELECT * FROM ElectronicFence WHERE name LIKE '%' || :name || '%'")
    suspend fun listFence(name: String?): List<ElectronicFence>

    @Upsert
    suspend fun upsertFences(vararg fences: ElectronicFence)
}
