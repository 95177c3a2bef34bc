/*
 * Tests the fence polygon view model and the fence library view model over an in-memory Room
 * database and a local HTTP server that records event reports. The repository is allocated without
 * running its constructor and is given only its fence DAO, so only its fence storage path is
 * exercised; the event report API is pointed at the local server by reflection. Each test sets a
 * StandardTestDispatcher as Main, and close() resets it, stops the server and closes the database.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.FenceMode
import biz.selrevio.pilot.bu.flight.airroute.model.FencePolygon
import biz.selrevio.pilot.bu.flight.airroute.model.asPolygon
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportApi
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.dataStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenceViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: AppDatabase
    private lateinit var repository: AirRouteRepository
    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private val reports = CopyOnWriteArrayList<String>()

    /** An instance whose constructor never ran (AirRouteRepository's starts workers and a network check). */
    private fun <T> unconstructed(type: Class<T>): T {
        // sun.misc.Unsafe is reached by reflection through its theUnsafe field; allocateInstance
        // creates the object with every field at its default of null, zero or false.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        repository = unconstructed(AirRouteRepository::class.java)
        // Only fenceDao is filled in, from the in-memory database; every other field of the
        // repository stays at its default.
        AirRouteRepository::class.java.getDeclaredField("fenceDao").apply { isAccessible = true }
            .set(repository, db.daoMarker())
        // Port 0 lets the system pick a free port, read back later from server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/bp/eventlog/report") { ex ->
            reports += ex.requestBody.readBytes().decodeToString()
            // Every report gets HTTP 200 with a body whose code is 0; the length comes from the
            // encoded bytes before the headers are sent.
            val bytes = """{"code":0,"data":""}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun close() {
        Dispatchers.resetMain()
        server.stop(0)
        db.close()
    }

    /** The polygon view model; its link collectors stay queued on a main dispatcher that never runs. */
    private fun polygonViewModel(): FencePolygonViewModel {
        // A StandardTestDispatcher runs queued work only when its scheduler is advanced, which
        // this helper never does.
        Dispatchers.setMain(StandardTestDispatcher())
        val prefs = AppPreferences(context.dataStore)
        val api = EventReportApi(prefs)
        // The API's httpClient is replaced by reflection with one aimed at the local server's
        // port.
        EventReportApi::class.java.getDeclaredField("httpClient").apply { isAccessible = true }
            .set(api, HttpClientWrapper("http://127.0.0.1:${server.address.port}"))
        val events = EventReportHandle(context, api, SIYISerialRcuConnRepository(context))
        return FencePolygonViewModel(object : FlyControlRepository {}, repository, events, prefs)
    }

    /**
     * The current fence's polygon vertices as a list of LatLng.
     */
    private fun FencePolygonViewModel.vertexes() = currentFence().fence.asPolygon().fenceVertexes

    /**
     * A new fence is an empty exclusion polygon; vertices are added, moved and removed by index;
     * a move that would make two edges cross is refused; the altitude flag is bit 0 of fenceType.
     */
    @Test
    fun editsThePolygonAndRefusesAMoveThatCrossesItsEdges() {
        val vm = polygonViewModel()
        vm.createFence()
        assertTrue(vm.currentFence().name.startsWith("Fence "))
        assertEquals(FenceMode.EXCLUSION, vm.currentFence().fence.mode)
        // A new fence has bit 0 of fenceType clear.
        assertFalse(vm.checkEnableAltMax())

        listOf(LatLng(30.0, 120.0), LatLng(30.0, 120.01), LatLng(30.01, 120.01), LatLng(30.01, 120.0))
            .forEachIndexed { i, p -> vm.addFenceVertex(p, i) }
        // Moving vertex 3 past the opposite edge twists the square into a bow tie.
        assertFalse(vm.checkFenceVertexIntersect(LatLng(29.99, 120.005), 3))
        assertTrue(vm.checkFenceVertexIntersect(LatLng(30.02, 119.99), 3))
        // Index 4 has no vertex, so the same target is refused there.
        assertFalse(vm.checkFenceVertexIntersect(LatLng(30.02, 119.99), 4))

        vm.updateFenceVertex(LatLng(30.02, 119.99), 3)
        // Removing index 0 shifts the others down, leaving three vertices with the moved one last.
        vm.removeFenceVertex(0)
        assertEquals(listOf(LatLng(30.0, 120.01), LatLng(30.01, 120.01), LatLng(30.02, 119.99)), vm.vertexes())
        assertNull(vm.getFenceVertex(3))

        vm.updateMode(FenceMode.INCLUSION)
        vm.updateName("north field")
        assertEquals(FenceMode.INCLUSION, vm.currentFence().fence.mode)
        assertEquals("north field", vm.currentFence().name)
        assertEquals(3, vm.vertexes().size)

        // updateFenceType(n) sets bit n, making fenceType 1 and turning checkEnableAltMax on.
        vm.updateFenceType(0)
        assertTrue(vm.checkEnableAltMax())
        // Clearing bit 2, which was never set, leaves fenceType at 1.
        vm.updateFenceType(2, enable = false)
        assertEquals(1, vm.currentFence().fenceType)
    }

    /**
     * Fewer than three vertices are not a fence: nothing is saved or reported. A third vertex lets
     * the save through: the fence is stored with its save time and reported as a fence-manage event
     * naming the default action (1, return or land for a multicopter).
     */
    @Test
    fun aFenceIsSavedAndReportedOnlyFromThreeVertices() = runBlocking {
        val vm = polygonViewModel()
        vm.createFence()
        vm.addFenceVertex(LatLng(30.0, 120.0), 0)
        vm.addFenceVertex(LatLng(30.0, 120.01), 1)
        // With two vertices saveFence returns null and the repository lists nothing.
        assertNull(vm.saveFence())
        assertEquals(emptyList<ElectronicFence>(), repository.listFence(""))

        vm.addFenceVertex(LatLng(30.01, 120.0), 2)
        val saved = vm.saveFence()!!
        assertTrue(saved.updateTime > 0)
        assertEquals(listOf(saved.name), repository.listFence("").map { it.name })
        // The report arrives on the server's thread, so the test polls every 20 ms for up to 10
        // seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (reports.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // single() also checks that the refused save sent no report.
        val report = reports.single()
        assertTrue(report, report.contains("fence_manage_v1"))
        assertTrue(report, report.contains("RTL_OR_LAND") && report.contains("EXCLUSION"))
    }

    /** The library lists stored fences by name, with vertices and mode read back, and deletes them. */
    @Test
    fun listsStoredFencesByNameAndDeletesThem() {
        // Kept in a variable so listed() can advance its scheduler.
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        val vertexes = listOf(LatLng(30.0, 120.0), LatLng(30.0, 120.01), LatLng(30.01, 120.0))
        val north = ElectronicFence(name = "north field", fence = FencePolygon(vertexes, mode = FenceMode.INCLUSION))
        runBlocking {
            repository.upsertFence(north)
            // The copy keeps the same vertices and mode under a second name.
            repository.upsertFence(north.copy(name = "south field"))
        }
        val vm = FenceLibViewModel(repository)

        // The list is snapshot state: it is filled on this thread, in a snapshot that is thrown away.
        inDiscardedSnapshot {
            fun listed(name: String): List<ElectronicFence> {
                vm.listFence(name)
                // The expected size is read straight from the repository with the same query.
                val expected = runBlocking { repository.listFence(name) }.size
                val deadline = System.currentTimeMillis() + 10_000
                // The do-while advances the scheduler at least once before sizes are compared,
                // giving the view model's work on Main a chance to fill fences.
                do {
                    Thread.sleep(20)
                    main.scheduler.advanceUntilIdle()
                } while (System.currentTimeMillis() < deadline && vm.fences.value.size != expected)
                return vm.fences.value.toList()
            }

            val found = listed("north").single()
            assertEquals(FenceMode.INCLUSION, found.fence.mode)
            assertEquals(vertexes, found.fence.asPolygon().fenceVertexes)

            runBlocking { vm.deleteFence(arrayOf(found)) }
            assertEquals(emptyList<ElectronicFence>(), listed("north"))
            // The query matches part of the name, so "field" finds "south field".
            assertEquals(listOf("south field"), listed("field").map { it.name })
        }
    }
}
