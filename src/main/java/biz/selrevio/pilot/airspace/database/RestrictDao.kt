package biz.selrevio.pilot.airspace.database

import androidx.room.Query
import androidx.room.Upsert
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict

/**
 * Written for the rebuild (missing from the first commit): the DAO of the `Restrict` table
 * (implemented by RestrictDaoImpl2), with the members its callers use.
 */
interface RestrictDao {
    fun insertList(restricts: List<Restrict>)

    suspend fun findRestrictsByCountries(countries: List<String>): List<Restrict>

    @Query("SELECT * FROM `restrict`")
    suspend fun getAllRestricts(): List<Restrict>

    @Query("SELECT EXISTS(SELECT 1 FROM `restrict` WHERE country = :country)")
    suspend fun existsByCountry(country: String): Boolean

    @Upsert
    suspend fun upsertRestricts(restricts: List<Restrict>)

    /** Restricts of the countries whose centre lies in the box. */
    @Query("SELECT * FROM `restrict` WHERE country IN (:countries) AND lat BETWEEN :bottomLatitude AND :topLatitude AND lng BETWEEN :leftLongitude AND :rightLongitude")
    suspend fun findRestrictsInBounds(countries: List<String>, topLatitude: Double, bottomLatitude: Double, rightLongitude: Double, leftLongitude: Double): List<Restrict>
}
