/*
 * Buffers meteorological readings in MMKV as JSON entries under indexed keys, along with a count
 * key and keys for the first and last timestamps, then drains them into Room through the dao. A
 * flush runs at startup and each time a write brings the buffer to 60 entries; a failed insert
 * puts the drained readings back into MMKV. CSV export merges a sorted snapshot of the buffer with
 * Room rows read in timestamp batches. `mutex` guards all MMKV buffer keys, and `flushMutex` wraps
 * the whole drain-and-insert. Both clearAll and flushToRoom take `flushMutex` before `mutex`, and
 * keeping that order prevents deadlock.
 */
package biz.selrevio.pilot.airspace.database

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log.Log2
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException

class MeteoRepository(internal val dao: PresetGroupDao) {

    // 高性能 MMKV 存储容器
    private val mmkvLazy = lazy { MMKV.defaultMMKV() }
    /**
     * Because the value is lazy, MMKV.defaultMMKV() is first called when a method touches the
     * buffer, not when the repository is constructed.
     */
    internal val mmkv get() = mmkvLazy.value
    // 线程安全的挂起互斥锁
    private val mutex = Mutex()
    // 串行化刷盘（抽取到落库）与清空，使清空等待进行中的插入完成
    private val flushMutex = Mutex()
    internal val gson = Gson()

    // SupervisorJob 隔离异常，单个子协程失败不会取消整个作用域
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    @Volatile internal var lastWriteTime    = 0L      // 最近一次采集数据的时间
    /**
     * Holds the last accepted timestamp in memory. flushToRoom removes met_buf_ts_last but does
     * not reset this field, so duplicate checks still work right after a drain. Only clearAll
     * resets it to zero.
     */
    @Volatile private var lastTimestamp    = 0L      // 最近一次写入缓冲的数据时间戳

    /**
     * This field is read and replaced in bufferRecord without a lock.
     */
    private var flushJob: Job? = null               // 全局唯一的后台刷新协程
    init {
        Log2.debug("Repository 初始化", "MetRepo")

        // 启动时把 MMKV 中遗留的缓冲数据刷入 Room
        scope.launch {
            flushToRoom()
        }
    }


    /**
     * deleteAll runs while flushMutex is still held, so an insert already in progress finishes
     * before Room is emptied. Readings buffered between releasing mutex and deleteAll stay in
     * MMKV.
     */
    suspend fun clearAll(): Unit = flushMutex.withLock {
        mutex.withLock {
            // 清掉 MMKV 所有缓存
            val size = mmkv.decodeInt("met_buf_size", 0)
            for (i in 0 until size) {
                mmkv.remove("met_buf_data_$i")
            }
            mmkv.encode("met_buf_size", 0)
            mmkv.remove("met_buf_ts_first")
            mmkv.remove("met_buf_ts_last")
            lastTimestamp = 0L
        }
        // 清空 Room 所有记录
        dao.deleteAll()

        Log2.info("clearAllData: 已清空全部数据", "MetRepo")
    }


    suspend fun exportCsv(
        startTs: Long,
        endTs: Long,
        outputStream: OutputStream
    ): Result<Unit> = runCatching {
        val exportStartTime = System.currentTimeMillis()
        Log2.info("CSV 导出开始 | 范围: $startTs ~ $endTs", "MetRepo")
        withContext(Dispatchers.IO) {
            // The body is the first commit's ExportCsvCoroutine (header line, then the rows); its
            // use block closes the writer, and with it the caller's output stream.
            ExportCsvCoroutine(outputStream, startTs, endTs, exportStartTime)
        }
    }

    // 分批读取 Room（每批最多 4000 条），按时间戳与 MMKV 快照归并写出；
    // MMKV 快照中已有的时间戳不再从 Room 读取
    @Throws(IOException::class)
    internal suspend fun writeCsvRows(
        writer: BufferedWriter,
        snapshot: MmkvSnapshot,
        from: Long,
        to: Long
    ): CsvExportStats {
        val buffered = snapshot.readings
        // This is the keyset cursor. Each written Room row advances it to that row's timestamp, so
        // the next query resumes after the last row written.
        var lastTs = from - 1L
        val hasMmkv = snapshot.timestamps.isNotEmpty()
        // Timestamps found in the snapshot are passed to the dao so the same reading is not
        // written twice when it exists both in MMKV and in Room.
        val excluded: List<Long> = if (hasMmkv) snapshot.timestamps.toList() else emptyList()
        var totalRows = 0
        var mmkvRows = 0
        var roomRows = 0
        var batches = 0
        var mmkvIndex = 0
        var hasMore = true
        while (hasMore && currentCoroutineContext().isActive) {
            val batch = if (hasMmkv) {
                dao.getRecordsAfterExcluding(from, to, lastTs, excluded, 4000)
            } else {
                dao.getRecordsAfter(from, to, lastTs, 4000)
            }
            if (batch.isEmpty()) {
                break
            }
            batches++
            for (entity in batch) {
                // Merges two sorted streams, with buffered readings at or before the current Room
                // row written first. For example, buffered [5, 12] and Room [10, 20] give 5, 10,
                // 12, 20.
                while (mmkvIndex < buffered.size && buffered[mmkvIndex].timestamp <= entity.timestamp) {
                    writer.write(ReadingCsvFormatter.formatReading(buffered[mmkvIndex]))
                    writer.newLine()
                    mmkvIndex++
                    mmkvRows++
                    totalRows++
                }
                writer.write(
                    ReadingCsvFormatter.formatFields(
                        entity.timestamp, entity.relativeWindDirection, entity.relativeWindSpeed,
                        entity.temperature, entity.humidity, entity.pressure, entity.electronicCompass,
                        entity.positioningStatus, entity.speed, entity.heading, entity.longitude,
                        entity.latitude, entity.visibility, entity.trueWindSpeed, entity.trueWindDirection,
                        entity.altitude, entity.dustConcentration, entity.pm1_0, entity.pm10,
                        entity.uvRadiation, entity.uvIndex, entity.illuminance, entity.dailyRadiation,
                        entity.solarRadiationPower
                    )
                )
                writer.newLine()
                roomRows++
                totalRows++
                lastTs = entity.timestamp
            }
            // Only a full batch triggers another query. If exactly 4000 rows remain, one extra
            // query returns empty and the loop ends at the break.
            hasMore = batch.size >= 4000
        }
        // 写出剩余的 MMKV 快照数据
        while (mmkvIndex < buffered.size) {
            writer.write(ReadingCsvFormatter.formatReading(buffered[mmkvIndex]))
            writer.newLine()
            mmkvIndex++
            mmkvRows++
            totalRows++
        }
        return CsvExportStats(totalRows, mmkvRows, roomRows, batches)
    }


    suspend fun bufferRecord(record: MeteorologicalReading) {
        lastWriteTime = System.currentTimeMillis()
        // Starts a new loop only when none exists or the previous one has finished. This keeps at
        // most one loop started through this path.
        if (flushJob == null || !flushJob!!.isActive) {
            // 保证只有一个后台刷新协程
            flushJob = scope.launch {
                FlushLoopCoroutine()
            }
        }
        val size :Int
        mutex.withLock {

            // The persisted key survives a restart, and the in-memory field survives a drain.
            // Taking the larger of the two covers both cases.
            val onMem = maxOf(lastTimestamp, mmkv.decodeLong("met_buf_ts_last", 0L))
            var scaledR: MeteorologicalReading
            if (onMem > 0L) {
                // Rejects readings that are not newer or that fall in the same whole second. With
                // onMem=10_500, a reading at 10_900 is skipped (10 == 10) and one at 11_000 is
                // accepted. The return exits bufferRecord, and withLock still releases the mutex.
                if(record.timestamp <= onMem || record.timestamp / 1000L == onMem / 1000L) {
                    Log2.debug("跳过重复采样 | ts=${record.timestamp} | lastTs=$onMem | delta=${record.timestamp - onMem}ms", "MetRepo")
                    return
                }
            }
            val size1 = mmkv.decodeInt("met_buf_size", 0)
            scaledR = record.scaled()
            // The scaled copy is stored as JSON, while the timestamp keys below take
            // record.timestamp from the unscaled reading.
            mmkv.encode("met_buf_data_$size1", gson.toJson(scaledR))
            mmkv.encode("met_buf_size", size1 + 1)
            size = size1 + 1
            // The first timestamp is written only when the buffer was empty before this write.
            if (size1 == 0) {
                mmkv.encode("met_buf_ts_first", record.timestamp)
            }
            mmkv.encode("met_buf_ts_last", record.timestamp)
            lastTimestamp = record.timestamp
        }
        Log2.debug(
            "写入 MMKV 缓冲完成 | bufSize=$size/60 | ts=${record.timestamp} | temp=${record.temperature} | windSpeed=${record.relativeWindSpeed}",
            "MetRepo"
        )
        // Several calls can each see 60 or more and launch a flush. flushMutex serializes those
        // flushes, and the later ones find an empty buffer and return early.
        if (size >= 60) {
            Log2.info(
                "缓冲区已达 $size 条（阈值 60），触发定量刷盘 → Room",
                "MetRepo"
            )
            scope.launch {
                flushToRoom()
            }
        }
    }

    /**
     * The buffer is drained under mutex, but the Room insert runs outside it. This lets
     * bufferRecord keep adding entries during the database write, while flushMutex is held
     * throughout.
     */
    suspend fun flushToRoom(): Unit = flushMutex.withLock {
        val scaledList : MutableList<MeteorologicalReading>
        val t0 = System.currentTimeMillis()
        mutex.withLock {
            val size = mmkv.decodeInt("met_buf_size", 0)
            if (size == 0) {
                Log2.debug("flushToRoom: 缓冲区为空，跳过", "MetRepo")
                return
            }
            Log2.debug("flushToRoom: 开始 drain MMKV，共 $size 条", "MetRepo")
            scaledList = mutableListOf()
            // Indices whose string is missing are skipped, so the list can be shorter than size.
            for (i in 0 until size) {
                mmkv.decodeString("met_buf_data_$i")
                    ?.let { gson.fromJson(it, MeteorologicalReading::class.java) }
                    ?.let { scaledList.add(it) }
            }
            // Keys are removed before the insert. On an SQLite failure, appendToBuffer writes the
            // same readings back.
            for (i in 0 until size) mmkv.remove("met_buf_data_$i")
            mmkv.encode("met_buf_size", 0)
            mmkv.remove("met_buf_ts_first")
            mmkv.remove("met_buf_ts_last")
        }
        if (scaledList.isEmpty()) return
        fun MeteorologicalReading.toEntity() = MeteorologicalEntity(
            timestamp = timestamp, relativeWindDirection = relativeWindDirection,
            relativeWindSpeed = relativeWindSpeed, temperature = temperature,
            humidity = humidity, pressure = pressure, electronicCompass = electronicCompass,
            positioningStatus = positioningStatus, speed = speed, heading = heading,
            longitude = longitude, latitude = latitude, visibility = visibility,
            trueWindSpeed = trueWindSpeed, trueWindDirection = trueWindDirection,
            altitude = altitude, dustConcentration = dustConcentration,
            pm1_0 = pm1_0, pm10 = pm10, uvRadiation = uvRadiation, uvIndex = uvIndex,
            illuminance = illuminance, dailyRadiation = dailyRadiation,
            solarRadiationPower = solarRadiationPower
        )
        val entities = scaledList.map { it.toEntity() }
        // SQLiteConstraintException and SQLiteDiskIOException are subclasses of SQLiteException,
        // so they must be caught before it. Cancellation is rethrown so the coroutine still ends
        // as cancelled.
        try {
            dao.insertAll(entities)
            val t = System.currentTimeMillis()
            val durationMs = t0.let { t - it }
            Log2.info(
                "flushToRoom 完成 ✓ | 批量插入 ${scaledList.size} 条到 Room | 总耗时=${durationMs}ms " +
                        "| 时间范围: ${scaledList.first().timestamp} ~ ${scaledList.last().timestamp}",
                "MetRepo"
            )
        } catch (e: CancellationException) {
            Log2.warn("flushToRoom: 协程被取消，终止插入", "MetRepo")
            throw e
        } catch(e:SQLiteConstraintException){
            Log2.error("flushToRoom: 唯一约束冲突（可能存在重复主键），触发回写", "MetRepo", e)
            // Restored readings go after anything buffered during the insert, so buffer order is
            // no longer by timestamp. readBufferedRecords sorts its snapshot for this reason.
            appendToBuffer(scaledList)
        } catch(e: SQLiteDiskIOException){
            Log2.error("flushToRoom: 磁盘空间不足或 I/O 错误，触发回写", "MetRepo", e)
            appendToBuffer(scaledList)
        } catch(e: SQLiteException) {
            Log2.error("flushToRoom: 其他数据库异常 [${e.javaClass.simpleName}]，触发回写", "MetRepo", e)
            appendToBuffer(scaledList)
        }
    }

    // 仅用于失败回写：将已抽取但未落库的数据塞回 MMKV
    private suspend fun appendToBuffer(records: List<MeteorologicalReading>) {
        mutex.withLock {
            val size = mmkv.decodeInt("met_buf_size", 0)
            for ((i, rec) in records.withIndex()) {
                // New keys continue from the current count. With size 3 and 60 records, the keys
                // are 3..62 and the count becomes 63.
                mmkv.encode("met_buf_data_${size + i}", gson.toJson(rec))
            }
            mmkv.encode("met_buf_size", size + records.size)
            // The first timestamp keeps the earlier value and the last keeps the later one, since
            // newer entries may already be buffered.
            val prevFirst = mmkv.decodeLong("met_buf_ts_first", Long.MAX_VALUE)
            mmkv.encode("met_buf_ts_first", minOf(prevFirst, records.first().timestamp))
            val newLast = maxOf(mmkv.decodeLong("met_buf_ts_last", Long.MIN_VALUE), records.last().timestamp)
            mmkv.encode("met_buf_ts_last", newLast)
            // Raising the in-memory timestamp makes later duplicate checks take the restored
            // readings into account.
            lastTimestamp = maxOf(lastTimestamp, newLast)
        }
    }

    suspend fun getStorageInfo(): DataStats {
        val recordCount = dao.getRecordCount() // 走 Room 数据库
        // 按每条约 200 字节估算
        val estimatedBytes = 200L * recordCount
        return DataStats(
            recordCount = recordCount,
            dataSize = if (estimatedBytes >= 1048576L) {     // 格式化为人类易读的 KB/MB
                "%.2fMB".format(estimatedBytes / 1048576.0)
            } else {
                "%.1fKB".format(estimatedBytes / 1024.0)
            }
        )
    }


    /**
     * Holding mutex gives a consistent view of the count and entries while bufferRecord or a flush
     * may be running.
     */
    internal suspend fun readBufferedRecords(from: Long, to: Long): MmkvSnapshot = mutex.withLock {
        val size = mmkv.decodeInt("met_buf_size", 0)
        if (size > 0) {
            // If a timestamp key is missing, these defaults make the overlap test pass, so the
            // entries are still read and filtered individually.
            val memFirst = mmkv.decodeLong("met_buf_ts_first", Long.MIN_VALUE)
            val memLast  = mmkv.decodeLong("met_buf_ts_last", Long.MAX_VALUE)
            if (memFirst <= to && memLast >= from) {
                val list = (0 until size).mapNotNull { i ->
                    mmkv.decodeString("met_buf_data_$i")
                        ?.let { gson.fromJson(it, MeteorologicalReading::class.java) }
                }.filter { it.timestamp in from..to }.sortedBy { it.timestamp }
                Log2.debug("CSV 导出: MMKV 快照 ${list.size} 条在时间范围内", "MetRepo")
                // The list is sorted for the merge in writeCsvRows, and the set supplies the
                // timestamps excluded from Room queries.
                return MmkvSnapshot(list, list.map { it.timestamp }.toHashSet())
            }
        }
        Log2.debug("CSV 导出: MMKV 无重叠数据", "MetRepo")
        return MmkvSnapshot(emptyList(), emptySet())
    }


}
