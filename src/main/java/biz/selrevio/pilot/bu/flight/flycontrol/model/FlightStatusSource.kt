package biz.selrevio.pilot.bu.flight.flycontrol.model

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import biz.selrevio.pilot.airspace.database.FlightRecordQueryCallable
import biz.selrevio.pilot.airspace.database.MissionDaoHolder
import biz.selrevio.pilot.airspace.database.addPendingRidReport
import rid.report.PendingRidReport
import java.util.concurrent.Callable

/**
 * Written for the rebuild (missing from the first commit): the store of remote-ID reports that
 * could not be sent (ProviderFactory builds it on AppDatabase's MissionDaoHolder). FpvViewModel
 * retries them oldest first through [pendingRidReportDao] and deletes each once the server takes
 * it; a failed upload is queued through [insertPendingReport].
 */
class FlightStatusSource(val pendingRidReportDao: MissionDaoHolder) {

    suspend fun insertPendingReport(report: PendingRidReport) {
        addPendingRidReport(pendingRidReportDao, report)
    }
}

/** Number of stored reports. */
suspend fun MissionDaoHolder.count(): Int {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_rid_report", 0)
    val signal = createCancellationSignal()
    return (CoroutinesRoom.execute(database, false, signal, FlightRecordQueryCallable(this, query, 1)) as Number).toInt()
}

/** The stored reports, oldest first (the order the trim of addPendingRidReport drops them in). */
@Suppress("UNCHECKED_CAST")
suspend fun MissionDaoHolder.getPending(): List<PendingRidReport> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM pending_rid_report ORDER BY createdAt ASC, id ASC", 0)
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, signal, FlightRecordQueryCallable(this, query, 0)) as List<PendingRidReport>
}

/** Deletes [report] by its id. */
suspend fun MissionDaoHolder.delete(report: PendingRidReport) {
    CoroutinesRoom.execute(database, true, Callable {
        val statement = database.compileStatement("DELETE FROM `pending_rid_report` WHERE `id` = ?")
        try {
            statement.bindLong(1, report.id)
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    })
}
