package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * DEM tiles through the app's TerrainRepository and DemRepository (as its component makes them). The download itself
 * names its host as a literal (no setting points it elsewhere), so only the rules before it run here: a stored tile
 * that covers the padded area is used as it is, and an area without a valid point is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemRepositoryTest {
    private val component = AppSingletonComponent(
        ApplicationProvider.getApplicationContext<Application>().let(::ApplicationContextModule), CameraDatabase(0))
    private val terrain = component.terrainRepository.get() as TerrainRepository

    @After
    fun clean() {
        terrain.demDir.listFiles()?.forEach { it.delete() }
    }

    @Test
    fun aStoredTileCoveringTheAreaIsKeptAndNoPointRefusesTheArea() = runBlocking<Unit> {
        val stored = File(terrain.demDir, "39.5_116.5_40.5_117.5.tif").apply { writeBytes(byteArrayOf(0x49, 0x49, 42, 0)) }
        var downloaded = false
        // points near Beijing, 1 km padding stays inside the stored tile; the zero point is dropped
        terrain.requestDemData(listOf(LatLng(39.9, 116.9), LatLng(40.0, 117.0), LatLng(0.0, 0.0))) { downloaded = true }
        assertFalse(downloaded)
        assertEquals(listOf(stored.name), terrain.demDir.list()!!.toList())

        assertThrows(NoSuchElementException::class.java) {
            runBlocking { terrain.requestDemData(listOf(LatLng(0.0, 0.0), LatLng(40.0, 0.0))) }
        }
    }
}
