package biz.selrevio.pilot.airspace.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import biz.selrevio.pilot.bu.flight.airroute.model.Mission
import biz.selrevio.pilot.bu.flight.airroute.model.MissionConvert

/**
 * Written for the rebuild (missing from the first commit): Room's implementation of the DAO of the
 * old `Mission` table, which AppDatabase.migrateMissions reads. Its row mapping is the first
 * commit's DaoTask (kind 2), which reads the two fields kept here; only the read that
 * migrateMissions uses is written.
 */
class MissionDao2(@JvmField val database: RoomDatabase) {
    @JvmField
    val missionConverter = MissionConvert()

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllMissions(): List<Mission> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM mission", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DaoTask(this, 2, query)) as List<Mission>
    }
}
