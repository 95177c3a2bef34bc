package biz.selrevio.pilot.bu.flight.flightsetting.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns the key on insert.
 */
@Entity()
data class PlaneInfo(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val pmc: String,
    val version: String = "",
)
