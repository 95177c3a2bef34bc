package biz.selrevio.pilot.airspace.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.database.sqlite.SQLiteException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeteoRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var repo: MeteoRepository

    // 2024-06-01 12:00:00 UTC
    private val t0 = 1_717_243_200_000L

    @Before
    fun open() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        // As ProviderFactory creates it.
        repo = MeteoRepository(db.presetGroupDao())
        // The start-up flush runs on its own; a test starts once it is done.
        runBlocking { repo.scope.coroutineContext.job.children.toList().joinAll() }
    }

    // The repository's flush loop outlives the test otherwise and flushes another test's buffer into this closed db.
    @After
    fun close() {
        repo.scope.cancel()
        db.close()
    }

    private fun buffered() = MmkvProvider().decodeInt("met_buf_size", 0)

    private fun reading(ts: Long, temperature: Float) =
        MeteorologicalReading(ts, relativeWindDirection = 90f, temperature = temperature, positioningStatus = 1, latitude = 22.5)

    /** Readings go to the MMKV buffer, a flush moves them to Room; count and CSV see both stores. */
    @Test
    fun bufferedReadingsAreFlushedCountedAndExported() = runBlocking {
        repo.bufferRecord(reading(t0, 20.5f))
        repo.bufferRecord(reading(t0 + 1000, 21f))
        repo.bufferRecord(reading(t0 + 1500, 99f)) // same second as the last one: skipped
        assertEquals(2, buffered())

        repo.flushToRoom()
        assertEquals(0, buffered())
        assertEquals(2L, repo.getStorageInfo().recordCount)

        repo.bufferRecord(reading(t0 + 5000, 22f))
        assertEquals(3L, repo.CountRowsInRangeCoroutine(t0, t0 + 10_000))
        assertEquals(1L, repo.CountRowsInRangeCoroutine(t0 + 2000, t0 + 10_000))
        assertEquals(setOf(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(t0))), repo.QueryDatesCoroutine())

        val out = ByteArrayOutputStream()
        assertTrue(repo.exportCsv(t0, t0 + 10_000, out).isSuccess)
        val lines = out.toString(Charsets.UTF_8.name()).lines().filter { it.isNotEmpty() }
        assertTrue(lines[0].startsWith("日期,时间,相对风向,相对风速,温度"))
        assertEquals(listOf("20.5", "21.0", "22.0"), lines.drop(1).map { it.split(',')[4] })
        val last = lines.last().split(',')
        assertEquals(25, last.size)
        assertEquals(listOf("90.0", "1", "22.5"), listOf(last[2], last[8], last[12]))
    }

    /** A flush whose insert fails puts the drained readings back; the next flush stores them. */
    @Test
    fun failedFlushPutsRecordsBack() = runBlocking {
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("ALTER TABLE meteorological_data RENAME TO meteorological_hidden")
        repo.bufferRecord(reading(t0, 20f))
        repo.bufferRecord(reading(t0 + 1000, 21f))

        repo.flushToRoom()
        assertEquals(2, buffered())
        assertEquals(t0 + 1000, MmkvProvider().decodeLong("met_buf_ts_last", 0L))

        sqlite.execSQL("ALTER TABLE meteorological_hidden RENAME TO meteorological_data")
        repo.flushToRoom()
        assertEquals(0, buffered())
        assertEquals(2L, db.presetGroupDao().getRecordCount())
    }

    /** The MMKV buffer outlives the process: after a restart (MMKV opened anew) the next repository's start flushes it. */
    @Test
    fun bufferWrittenBeforeARestartIsReadBackByTheNextStart() = runBlocking {
        repo.bufferRecord(reading(t0, 20f))
        repo.bufferRecord(reading(t0 + 1000, 21f))
        repo.scope.cancel()
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(2, buffered())

        repo = MeteoRepository(db.presetGroupDao())
        repo.scope.coroutineContext.job.children.toList().joinAll()
        assertEquals(0, buffered())
        assertEquals(2L, db.presetGroupDao().getRecordCount())
    }

    /** Start-up recovery flushes what an earlier run left in the buffer, and does nothing when it is empty. */
    @Test
    fun recoveryFlushesLeftoversOnly() = runBlocking {
        repo.bufferRecord(reading(t0, 20f))
        repo.recoverMmkvBuffer()
        assertEquals(0, buffered())
        assertEquals(1L, db.presetGroupDao().getRecordCount())

        repo.recoverMmkvBuffer()
        assertEquals(1L, db.presetGroupDao().getRecordCount())
        // A reading no newer than the last one buffered is still dropped after the flush.
        repo.bufferRecord(reading(t0, 30f))
        assertEquals(0, buffered())
    }

    /** A repository whose Room inserts run [insert] in place of the plain insert. */
    private fun repoInserting(insert: suspend (PresetGroupDao, List<MeteorologicalEntity>) -> Unit): PresetGroupDao {
        val room = db.presetGroupDao()
        repo.scope.cancel()
        repo = MeteoRepository(object : PresetGroupDao by room {
            override suspend fun insertAll(records: List<MeteorologicalEntity>) = insert(room, records)
        })
        runBlocking { repo.scope.coroutineContext.job.children.toList().joinAll() }
        return room
    }

    /** Clearing while a flush is writing its readings to Room waits for that write, so the cleared readings do not come back. */
    @Test
    fun clearingDuringAFlushLeavesNoReadings() = runBlocking {
        val inserting = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        val room = repoInserting { dao, records -> inserting.complete(Unit); release.await(); dao.insertAll(records) }
        repo.bufferRecord(reading(t0, 20f))
        val flush = repo.scope.launch { repo.flushToRoom() }
        inserting.await()
        val clear = repo.scope.launch { repo.clearAll() }
        withTimeoutOrNull(1000) { clear.join() }
        release.complete(Unit)
        joinAll(flush, clear)
        assertEquals(0, buffered())
        assertEquals(0L, room.getRecordCount())
    }

    /** A reading buffered while a failed flush was writing stays the newest: the sensor repeating it is still dropped. */
    @Test
    fun failedFlushKeepsTheNewerReadingAsTheLast() = runBlocking {
        repoInserting { _, _ -> repo.bufferRecord(reading(t0 + 5000, 22f)); throw SQLiteException("disk I/O error") }
        repo.bufferRecord(reading(t0, 20f))
        repo.flushToRoom()
        assertEquals(2, buffered())
        repo.bufferRecord(reading(t0 + 5000, 22f))
        assertEquals(2, buffered())
    }
}
