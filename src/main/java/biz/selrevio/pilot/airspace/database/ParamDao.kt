package biz.selrevio.pilot.airspace.database

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion

/**
 * The DAO of the RestrictVersion table (the shrunk build's name for it; implemented by
 * ParamDaoImpl), with the members AirRouteRepository calls. The country column is unique, so
 * upsert replaces the row stored for that country.
 */
interface ParamDao {
    @Query("SELECT * FROM RestrictVersion WHERE country = :country")
    suspend fun getVersion(country: String): RestrictVersion?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(restrictVersion: RestrictVersion)
}
