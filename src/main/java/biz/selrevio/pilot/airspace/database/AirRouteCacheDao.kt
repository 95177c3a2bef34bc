package biz.selrevio.pilot.airspace.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

/**
 * Written for the rebuild (missing from the first commit): the DAO of the `mission2` table
 * (implemented by MissionDao), with the members its callers use.
 */
interface AirRouteCacheDao {
    suspend fun getAllMissions(): List<Mission2>

    suspend fun getSize(): Int

    suspend fun saveMissions(missions: List<Mission2>)

    /** Forgets the server id of the mission that carries it, keeping the mission. */
    @Query("UPDATE mission2 SET id = NULL WHERE id = :id")
    suspend fun clearRemoteId(id: Long)

    @Delete
    suspend fun deleteMission(mission: Mission2)

    /** The server id is unique, so a mission already stored under it is skipped. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfNotExists(missions: List<Mission2>)

    @Query("SELECT * FROM mission2 WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): Mission2?

    @Upsert
    suspend fun insertMissions(vararg missions: Mission2)
}
