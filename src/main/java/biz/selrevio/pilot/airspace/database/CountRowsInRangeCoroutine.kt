/*
 * Counts meteorological readings with timestamps from startTime to endTime inclusive, as Room rows
 * plus readings still held in the MMKV buffer. The buffered snapshot is read first, and its
 * timestamps are excluded from the SQL count, so a reading that is both buffered and stored counts
 * once. Both branches run COUNT(*) through CoroutinesRoom.execute on the database of dao, which
 * must be a CameraSettingDaoImpl.
 */
package biz.selrevio.pilot.airspace.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import java.util.concurrent.Callable

/**
 * 查询时间范围内的总行数（Room + MMKV）的内部挂起实现。
 */
internal suspend fun MeteoRepository.CountRowsInRangeCoroutine(startTime: Long, endTime: Long): Long {
    val snapshot = readBufferedRecords(startTime, endTime)
    val bufferedCount = snapshot.readings.size.toLong()
    val timestamps = snapshot.timestamps
    val dbCount = if (timestamps.isNotEmpty()) {
        val ts         = timestamps.toList()
        val daoImpl    = dao as CameraSettingDaoImpl
        // 排除已在缓冲区中的时间戳，避免重复计数
        val builder = newStringBuilder()
        builder.append("\n")
        builder.append("        SELECT COUNT(*) FROM meteorological_data")
        builder.append("\n")
        builder.append("        WHERE timestamp BETWEEN ")
        builder.append("?")
        builder.append(" AND ")
        builder.append("?")
        builder.append("\n")
        builder.append("          AND timestamp NOT IN (")
        val size = ts.size
        // Adds one comma-separated placeholder per buffered timestamp, e.g. three timestamps give
        // ?,?,?.
        appendPlaceholders(builder, size)
        builder.append(")")
        builder.append("\n")
        builder.append("    ")
        // The argument count is the two range bounds plus one per timestamp, so three timestamps
        // need 5.
        val query = RoomSQLiteQuery.acquire(builder.toString(), size + 2)
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        // Timestamps bind from index 3 on, after the two bounds, in list order.
        var index = 3
        for (timestamp in ts) {
            query.bindLong(index, timestamp)
            index++
        }
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(daoImpl.database, false, signal, Callable {
            val cursor = query(daoImpl.database, query, false, null)
            try {
                // COUNT(*) yields one row; 0 is only a fallback for an empty cursor.
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                // Released in finally so the pooled query is returned even when the read throws.
                query.release()
            }
        })
    } else {
        // With no buffered timestamps there is nothing to exclude, so only the range is bound.
        val daoImpl = dao as CameraSettingDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM meteorological_data WHERE timestamp BETWEEN ? AND ?",
            2
        )
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        val signal = createCancellationSignal()
        CoroutinesRoom.execute(daoImpl.database, false, signal, Callable {
            val cursor = query(daoImpl.database, query, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
    // E.g. 10 unbuffered Room rows and 4 buffered readings return 14.
    return dbCount + bufferedCount
}
