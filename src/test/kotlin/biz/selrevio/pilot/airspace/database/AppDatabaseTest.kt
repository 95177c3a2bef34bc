package biz.selrevio.pilot.airspace.database

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictArea
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictVersion
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    private fun count(sql: String): Int =
        db.openHelper.writableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /** Opening builds version 16 from the generated schema, which then passes Room's own check. */
    @Test
    fun opensAtVersion16WithItsIdentity() {
        val sqlite = db.openHelper.writableDatabase
        assertEquals(16, sqlite.version)
        sqlite.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            assertTrue(it.moveToFirst())
            assertEquals("2b0690e98949e98dbed04327fef6871c", it.getString(0))
        }
        assertSame(db.cameraDeviceDao(), db.cameraDeviceDao())
    }

    /**
     * A file of an older version opens through the auto-migrations, one step at a time from its own version: the
     * first step run names it (the steps' statements are not in the first commit, so each fails when run).
     */
    @Test
    fun anOlderFileMigratesFromItsOwnVersionOn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        for (version in listOf(1, 13, 15)) {
            val file = context.getDatabasePath("old-$version.db").apply { parentFile!!.mkdirs() }
            android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = version }
            val old = Room.databaseBuilder(context, AppDatabase::class.java, file.name).build()
            val failure = generateSequence(runCatching { old.openHelper.writableDatabase }.exceptionOrNull()) { it.cause }
                .firstOrNull { it is IllegalStateException && it.message!!.startsWith("auto-migration") }
            assertEquals("auto-migration $version -> ${version + 1} is not in the first commit", failure?.message)
            old.close()
        }
    }

    /** Camera devices: the upsert inserts a new row, then updates it in place on a second write. */
    @Test
    fun cameraDeviceUpsertThenRead() {
        val dao = db.cameraDeviceDao()
        dao.upsertAdapter.upsert(CameraDeviceInfo("rtsp://127.0.0.1/main", 0, "127.0.0.1", 1, 2, "A8"))
        val stored = dao.getAll().single() as CameraDeviceInfo
        dao.upsertAdapter.upsert(stored.copy(modelName = "ZT30"))
        assertEquals(listOf(stored.copy(modelName = "ZT30")), dao.getAll())
        assertEquals("ZT30", dao.findByUid(stored.uid)?.modelName)
        assertEquals(null, dao.findByUid(stored.uid + 1))
    }

    /** mission2: saved missions read back with their config and route; a second save of a stored uid aborts as a whole. */
    @Test
    fun missionsSaveReadAndAbortOnConflict() = runBlocking {
        val dao = db.airRouteCacheDao()
        dao.saveMissions(listOf(Mission2(name = "survey-a", route = WayPointRoute(distance = 120f))))
        val saved = dao.getAllMissions().single()
        assertEquals(120f, (saved.route as WayPointRoute).distance)

        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { dao.saveMissions(listOf(Mission2(name = "b"), saved)) }
        }
        assertEquals(1, dao.getSize())
    }

    private fun insertOldMission(name: String, routeType: Int) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO `Mission` (`name`,`type`,`favorite`,`distance`,`homeLat`,`homeLng`,`homeAlt`,`takeOffSecurityHeight`," +
            "`globalTransitionalSpeed`,`globalHeight`,`heightMode`,`finishAction`,`items`,`routeType`) VALUES (?,0,1,350,22,113,12.5,60,8,80,1,2,?,?)",
        arrayOf(name, """[{"seq":0,"latitude":22.5,"longitude":113.9,"speed":5.0,"height":30.0}]""", routeType)
    )

    /** migrateMissions converts old point missions into mission2 once; later calls leave it as it is. */
    @Test
    fun migrateMissionsCopiesOldMissionsOnce() = runBlocking {
        insertOldMission("old-point", 0)
        db.migrateMissions()
        val migrated = db.airRouteCacheDao().getAllMissions().single()
        val route = migrated.route as WayPointRoute
        assertEquals("old-point", migrated.name)
        assertTrue(migrated.favorite)
        assertEquals(8f, migrated.config.globalTransitionalSpeed)
        assertEquals(350f, route.distance)
        assertEquals(22.0, route.homeLat, 0.0)
        assertEquals(1, route.coordinateSysParam.heightMode)
        assertEquals(80f, route.coordinateSysParam.globalHeight)
        assertEquals(113.9, route.items.single().longitude, 0.0)

        insertOldMission("second", 0)
        db.migrateMissions()
        assertEquals(1, db.airRouteCacheDao().getSize())
    }

    /** One old mission of another route type stops the whole conversion: nothing is saved. */
    @Test
    fun migrateMissionsSavesNothingWhenATypeIsUnknown() = runBlocking {
        insertOldMission("old-point", 0)
        insertOldMission("old-other", 7)
        db.migrateMissions()
        assertEquals(0, db.airRouteCacheDao().getSize())
    }

    /** No-fly zones: a stored list reads back by country, areas included. */
    @Test
    fun restrictsReadBackByCountry() = runBlocking {
        fun zone(areaId: Long, country: String) = Restrict(areaId = areaId, name = "zone $areaId", type = 1, lat = 35.5, lng = 139.7,
            radius = 9000, level = 1, country = country, city = "c", color = "#FF0000", areas = listOf(RestrictArea(35.5, 139.7, 9000)),
            description = "d")
        db.restrictDao().insertList(listOf(zone(1, "CA"), zone(2, "JP"), zone(3, "US")))
        val found = db.restrictDao().findRestrictsByCountries(listOf("JP", "US")).sortedBy { it.areaId }
        assertEquals(listOf(zone(2, "JP").copy(uid = 2), zone(3, "US").copy(uid = 3)), found)
    }

    /** clearAllTables empties every table, parents with children included, in one go. */
    @Test
    fun clearAllTablesEmptiesEveryTable() {
        db.cameraDeviceDao().upsertAdapter.upsert(CameraDeviceInfo("rtsp://127.0.0.1/main", 0, "127.0.0.1"))
        db.openHelper.writableDatabase.execSQL("INSERT INTO `PlaneInfo` (`id`,`name`,`pmc`,`version`) VALUES (?,?,?,?)", arrayOf(1, "quad", "pmc", "4.5"))
        db.openHelper.writableDatabase.execSQL("INSERT INTO `ParameterRestrict` (`planInfoId`,`description`,`paramName`) VALUES (?,?,?)", arrayOf(1, "max tilt", "ANGLE_MAX"))
        db.clearAllTables()
        assertEquals(0, count("SELECT (SELECT COUNT(*) FROM `CameraDeviceInfo`) + (SELECT COUNT(*) FROM `PlaneInfo`) + (SELECT COUNT(*) FROM `ParameterRestrict`)"))
    }

    /** Foreign keys are switched on at open, so deleting a plane removes its parameter limits. */
    @Test
    fun deletingAPlaneCascadesToItsParameterLimits() {
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("INSERT INTO `PlaneInfo` (`id`,`name`,`pmc`,`version`) VALUES (?,?,?,?)", arrayOf(1, "quad", "pmc", "4.5"))
        sqlite.execSQL("INSERT INTO `ParameterRestrict` (`planInfoId`,`description`,`paramName`) VALUES (?,?,?)", arrayOf(1, "max tilt", "ANGLE_MAX"))
        assertEquals(1, count("SELECT COUNT(*) FROM `ParameterRestrict`"))
        sqlite.execSQL("DELETE FROM `PlaneInfo` WHERE `id` = ?", arrayOf(1))
        assertEquals(0, count("SELECT COUNT(*) FROM `ParameterRestrict`"))
    }

    /** mission2 by server id and name: a stored server id is skipped on download, clearing it keeps the mission, an upsert rewrites, a delete removes. */
    @Test
    fun missionsByServerIdAndName() = runBlocking {
        val dao = db.airRouteCacheDao()
        dao.insertIfNotExists(listOf(Mission2(id = 7, name = "remote", route = WayPointRoute())))
        dao.insertIfNotExists(listOf(Mission2(id = 7, name = "again", route = WayPointRoute()), Mission2(id = 8, name = "other", route = WayPointRoute())))
        assertEquals(listOf("remote", "other"), dao.getAllMissions().map { it.name })
        dao.clearRemoteId(7)
        val remote = dao.findByName("remote")!!
        assertEquals(null, remote.id)
        dao.insertMissions(remote.copy(name = "renamed"))
        assertEquals(null, dao.findByName("remote"))
        dao.deleteMission(dao.findByName("renamed")!!)
        assertEquals(listOf("other"), dao.getAllMissions().map { it.name })
    }

    /** No-fly zones: the country check, the box query (upper-right values first) and the upsert that rewrites a stored zone. */
    @Test
    fun restrictsByCountryBoxAndUpsert() = runBlocking {
        fun zone(areaId: Long, lat: Double, lng: Double) = Restrict(areaId = areaId, name = "zone $areaId", type = 1, lat = lat, lng = lng,
            radius = 9000, level = 1, country = "JP", city = "c", color = "#FF0000", areas = emptyList(), description = "d")
        val dao = db.restrictDao()
        assertEquals(false, dao.existsByCountry("JP"))
        dao.upsertRestricts(listOf(zone(1, 35.5, 139.7), zone(2, 43.0, 141.3)))
        assertTrue(dao.existsByCountry("JP"))
        assertEquals(listOf(1L), dao.findRestrictsInBounds(listOf("JP"), 36.0, 35.0, 140.0, 139.0).map { it.areaId })
        dao.upsertRestricts(listOf(dao.getAllRestricts().first { it.areaId == 1L }.copy(name = "renamed")))
        assertEquals(listOf("renamed", "zone 2"), dao.getAllRestricts().map { it.name })
    }

    /** Restrict versions keep one row per country; camera hardware reads back by name and by manufacturer and model. */
    @Test
    fun restrictVersionsAndCameraHardware() = runBlocking {
        val versions = db.paramDao()
        versions.upsert(RestrictVersion(country = "JP", version = 3))
        versions.upsert(RestrictVersion(country = "JP", version = 4))
        assertEquals(4, versions.getVersion("JP")?.version)
        assertEquals(null, versions.getVersion("CA"))
        val cameras = db.markerInterface()
        cameras.upsert(CameraHardwareInfo(manufacturer = 1, name = "ZT30", model = 6, parameters = emptyList()))
        val zt30 = cameras.findByName("ZT30")!!
        assertEquals(zt30, cameras.selectByModel(1, 6))
        cameras.deleteCamera(zt30)
        assertEquals(emptyList<CameraHardwareInfo>(), cameras.getAllCameraHardwareInfo())
    }
}
