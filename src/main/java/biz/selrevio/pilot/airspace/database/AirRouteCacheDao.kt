package biz.selrevio.pilot.airspace.database

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

/**
 * Written for the rebuild (missing from the first commit): the DAO of the `mission2` table
 * (implemented by MissionDao), with the members its callers in the build use.
 */
interface AirRouteCacheDao {
    suspend fun getAllMissions(): List<Mission2>

    suspend fun getSize(): Int

    suspend fun saveMissions(missions: List<Mission2>)
}
