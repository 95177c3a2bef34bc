package biz.selrevio.pilot.airspace.database

import biz.selrevio.pilot.bu.flight.airroute.model.Restrict

/**
 * Written for the rebuild (missing from the first commit): the DAO of the `Restrict` table
 * (implemented by RestrictDaoImpl2), with the member its implementation provides.
 */
interface RestrictDao {
    fun insertList(restricts: List<Restrict>)

    suspend fun findRestrictsByCountries(countries: List<String>): List<Restrict>
}
