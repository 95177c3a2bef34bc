package biz.selrevio.pilot.bu.flight.airroute.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.flight.airroute.worker.SingleRestrictWorker
import biz.selrevio.pilot.business.common.intent.http.RestrictApi
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt
import testutil.waitFor

/**
 * What the route repository, as the app's component makes it, does at its start: it seeds what the database callback
 * does not, the camera hardware list (siyi_camera_hardware.json) and a missing country's airports
 * (airport/airport_japan.json), each through its WorkManager worker, and checks the web API for newer no-fly zones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirRouteRepositoryStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = WebApiStandIn().start()

    @After
    fun forget() {
        web.stop()
        AppDatabase.INSTANCE = null
    }

    private fun repository(): AirRouteRepository {
        val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
        // its no-fly-zone update check goes to the web API stand-in, which has no newer zones
        (component.httpConfig.get() as RestrictApi).pointedAt(web.baseUrl)
        return component.airRouteRepository.get() as AirRouteRepository
    }

    @Test
    fun cameraHardwareAndAMissingCountrysAirportsAreSeeded() {
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        AppDatabase.INSTANCE = null
        val sqlite = AppDatabase.getInstance(app).openHelper.writableDatabase
        fun count(country: String): Int =
            sqlite.query("SELECT COUNT(*) FROM `Restrict` WHERE country = ?", arrayOf(country)).use { it.moveToFirst(); it.getInt(0) }
        // the database callback's own seeding of a new file has run
        waitFor(30) { (count("JP") > 0 && count("CA") > 0).takeIf { it } }
        val canada = count("CA")
        sqlite.execSQL("DELETE FROM `Restrict` WHERE country = ?", arrayOf("JP"))

        val repository = repository()
        val cameras = waitFor(30) { repository.cameraListFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("SIYI camera"), cameras.map { it.name })
        assertEquals(4.8f, cameras.single().parameters.single().focalLength)
        waitFor(30) { count("JP").takeIf { it > 0 } }
        assertEquals("a country that is there is not seeded again", canada, count("CA"))
    }

    /** Newer no-fly zones of the device's country are stored with their version, which the next check sends. */
    @Test
    fun newerNoFlyZonesOfTheCountryAreStoredWithTheirVersion() = runBlocking {
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        AppDatabase.INSTANCE = null
        val db = AppDatabase.getInstance(app)
        val country = Locale.getDefault().country
        fun zone(areaId: Int) = """{"areaId":$areaId,"name":"zone $areaId","type":1,"lat":40.7,"lng":-74.0,"radius":5000,"level":1,
            "country":"$country","city":"c","color":"#FF0000","areas":"[{\"lat\":40.7,\"lng\":-74.0,\"radius\":5000}]","description":"d"}"""
        web.putNoFlyAreas(country, 3, "[${zone(901)}]")
        repository()
        waitFor(30) { runBlocking { db.paramDao().getVersion(country) }?.takeIf { it.version == 3 } }
        assertEquals(listOf(901L), db.restrictDao().findRestrictsByCountries(listOf(country)).map { it.areaId })

        web.putNoFlyAreas(country, 4, "[${zone(902)}]")
        repository()
        waitFor(30) { runBlocking { db.paramDao().getVersion(country) }?.takeIf { it.version == 4 } }
        assertEquals(listOf(country to 0, country to 3), synchronized(web) { web.noFlyChecks.toList() })
        assertEquals(listOf(901L, 902L), db.restrictDao().findRestrictsByCountries(listOf(country)).map { it.areaId }.sorted())
    }

    /** A file name that is not among the bundled airport files fails the work (no retry), as does none. */
    @Test
    fun singleAirportWorkFailsForAFileThatIsNotBundled() {
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(app)
        fun run(vararg input: Pair<String, String>): WorkInfo.State {
            val request = OneTimeWorkRequest.Builder(SingleRestrictWorker::class.java).setInputData(workDataOf(*input)).build()
            workManager.enqueue(request)
            return waitFor(30) { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        }
        assertEquals(WorkInfo.State.FAILED, run(SingleRestrictWorker.KEY_NOFLY_SINGLE_FILENAME to "airport_mars.json"))
        assertEquals(WorkInfo.State.FAILED, run())
    }

    /**
     * The map's no-fly query gets the view's north-east and south-west corners (in that order, as the map's camera
     * listener hands them) and finds a zone in the middle of the view, the box widened with the zoom.
     */
    @Test
    fun aZoneInTheMapViewIsFound() = runBlocking {
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        AppDatabase.INSTANCE = null
        val db = AppDatabase.getInstance(app)
        // the database callback's own seeding has run, so the repository's start imports nothing that would outlive
        // this test and land in the next one's database
        waitFor(30) { runBlocking { db.restrictDao().existsByCountry("JP") && db.restrictDao().existsByCountry("CA") }.takeIf { it } }
        db.restrictDao().upsertRestricts(listOf(Restrict(areaId = 990_001L, name = "zone", type = 1, lat = 35.5, lng = 139.5,
            radius = 500, level = 1, country = "JP", city = "c", color = "#FF0000", areas = emptyList(), description = "d")))
        val found = repository().getRestrictArea(LatLng(36.0, 140.0), LatLng(35.0, 139.0), listOf("JP"), 9f)
        assertTrue(found.any { it.areaId == 990_001L })
    }
}
