package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The no-fly-zone data version held for one country (table RestrictVersion of AppDatabase; columns
 * from the schema in AppDatabaseOpenHelperDelegate). Written from its callers: the repository stores
 * RestrictVersion(country = ..., version = ...) after an update and reads `version` back; the DAO
 * builds it from all four columns. With id left at 0, Room assigns a new key on insert.
 */
@Entity
data class RestrictVersion(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val country: String,
    val version: Int,
    val updateTime: Long = System.currentTimeMillis()
)
