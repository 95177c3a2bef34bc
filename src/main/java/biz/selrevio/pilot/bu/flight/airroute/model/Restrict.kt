package biz.selrevio.pilot.bu.flight.airroute.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): a no-fly zone of the `Restrict` table.
 * Fields and their order follow the table in AppDatabaseOpenHelperDelegate, the bind order of
 * RestrictInsertAdapter and the constructor call in RestrictQueryCallable; the bundled
 * assets/airport JSON files hold lists of it.
 */
@Entity
data class Restrict(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val areaId: Long,
    val name: String,
    val type: Int,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val level: Int,
    val country: String,
    val city: String,
    val color: String,
    val areas: List<RestrictArea>,
    val description: String
)
