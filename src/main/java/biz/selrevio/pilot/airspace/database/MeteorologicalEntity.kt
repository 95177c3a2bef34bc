package biz.selrevio.pilot.airspace.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): one weather-station record of the
 * `meteorological_data` table. Columns, order and nullability follow the table in
 * AppDatabaseOpenHelperDelegate: apart from id and timestamp every reading may be absent.
 */
@Entity(tableName = "meteorological_data", indices = [Index("timestamp")])
data class MeteorologicalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: Long,
    val relativeWindDirection: Float? = null,
    val relativeWindSpeed: Float? = null,
    val temperature: Float? = null,
    val humidity: Float? = null,
    val pressure: Float? = null,
    val electronicCompass: Float? = null,
    val positioningStatus: Int? = null,
    val speed: Float? = null,
    val heading: Float? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val visibility: Float? = null,
    val trueWindSpeed: Float? = null,
    val trueWindDirection: Float? = null,
    val altitude: Float? = null,
    val dustConcentration: Float? = null,
    val pm1_0: Float? = null,
    val pm10: Float? = null,
    val uvRadiation: Float? = null,
    val uvIndex: Float? = null,
    val illuminance: Float? = null,
    val dailyRadiation: Float? = null,
    val solarRadiationPower: Float? = null
)
