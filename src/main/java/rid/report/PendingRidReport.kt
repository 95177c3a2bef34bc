package rid.report

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Written for the rebuild (missing from the first commit): a remote-ID report kept until it can be
 * sent, a row of the `pending_rid_report` table (columns from AppDatabaseOpenHelperDelegate).
 */
@Entity(tableName = "pending_rid_report")
data class PendingRidReport(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val orderId: String,
    val uasModel: String,
    val height: Int,
    val uavIdentifyBytesBase64: String,
    val createdAt: Long
)
