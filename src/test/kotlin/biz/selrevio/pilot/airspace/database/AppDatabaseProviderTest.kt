package biz.selrevio.pilot.airspace.database

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import biz.selrevio.pilot.camera.model.CameraName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseProviderTest {

    @After
    fun forget() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * The app's database, made by its provider, seeds itself when first created: the callback
     * enqueues the three workers, which read the bundled airport, flight-parameter and camera data.
     */
    @Test
    fun firstOpenSeedsTheTablesFromTheBundledAssets() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // an earlier test may have set WorkManager up already (its workers then run on that instance)
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        AppDatabase.INSTANCE = null
        val db = AppDatabase.getInstance(context)
        assertSame(db, AppDatabase.getInstance(context))

        val sqlite = db.openHelper.writableDatabase
        fun count(sql: String): Int = sqlite.query(sql).use { it.moveToFirst(); it.getInt(0) }
        val seeded = {
            count("SELECT COUNT(*) FROM `Restrict`") == 2 && count("SELECT COUNT(*) FROM `ParameterRestrict`") == 2 &&
                count("SELECT COUNT(*) FROM `CameraSettingEntity`") == CameraName.entries.size
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!seeded() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(listOf("CA", "JP"), sqlite.query("SELECT country FROM `Restrict` ORDER BY country").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        })
        // Each parameter limit points at the plane row stored with it.
        assertEquals(2, count("SELECT COUNT(*) FROM `ParameterRestrict` r JOIN `PlaneInfo` p ON r.planInfoId = p.id WHERE p.name = 'Ardu'"))
        assertEquals(CameraName.entries.size, count("SELECT COUNT(*) FROM `CameraNameEntity`"))
        assertEquals(CameraName.entries.size, count("SELECT COUNT(*) FROM `CameraSettingEntity` s JOIN `CameraNameEntity` n ON s.cameraNameId = n.id"))
    }
}
