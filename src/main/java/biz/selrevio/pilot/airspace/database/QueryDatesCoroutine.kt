/*
 * Collects every yyyy-MM-dd date that has a meteorological reading, from Room and from the MMKV
 * buffer. The set keeps insertion order: Room dates come first in ascending order, then any new
 * dates from buffered readings. Equal strings from both sources collapse into one entry.
 */
package biz.selrevio.pilot.airspace.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

/**
 * 查询所有有气象记录的日期（Room 日期分组投影 + MMKV 缓冲区）的内部挂起实现。
 */
internal suspend fun MeteoRepository.QueryDatesCoroutine(): Set<String> {
    val dates = mutableSetOf<String>()

    // Room：SQL 日期投影，只返回日期字符串
    val daoImpl = dao as CameraSettingDaoImpl
    // Milliseconds become seconds for date(), which formats in local time, e.g. 86400000 in a UTC
    // zone gives 1970-01-02; there are no arguments to bind.
    val query = RoomSQLiteQuery.acquire(
        "\n        SELECT DISTINCT date(timestamp / 1000, 'unixepoch', 'localtime')\n        FROM meteorological_data\n        ORDER BY 1 ASC\n    ",
        0
    )
    val signal = createCancellationSignal()
    dates.addAll(
        CoroutinesRoom.execute(daoImpl.database, false, signal, Callable {
            val cursor = query(daoImpl.database, query, false, null)
            try {
                val result = ArrayList<String>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    )

    // MMKV：解析缓冲区记录的 timestamp 计算日期
    val count = mmkv.decodeInt("met_buf_size", 0)
    if (count > 0) {
        // Uses the same pattern as the SQL output so that equal days match; buffer slots run from
        // 0 until count.
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        for (i in 0 until count) {
            val json    = mmkv.decodeString("met_buf_data_$i") ?: continue
            // A missing key or unparseable JSON skips that slot instead of failing.
            val reading = runCatching { gson.fromJson(json, MeteorologicalReading::class.java) }.getOrNull() ?: continue
            dates.add(fmt.format(Date(reading.timestamp)))
        }
    }
    return dates
}
