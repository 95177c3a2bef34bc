/*
 * Drives FlightLogViewModel through a LogDownloadController whose FlyControlClientBase transport
 * records outgoing MAVLink messages. The view model gets its repository and command sender from
 * AppSingletonComponent. Its logController is then replaced, so refreshLogs goes through the
 * recording client. Replies are fed as LOG_ENTRY messages straight into controller.onMessage, and
 * the test polls logListState up to 50 times, idling the main Looper between checks.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem
import mavlink.MavFrameListener
import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.LogEntry
import com.divpundir.mavlink.definitions.common.LogRequestList
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Runs under Robolectric with a plain Application, so the component is built by hand here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightLogViewModelTest {

    // The flight-log page: a load asks the autopilot for its whole log list (LOG_REQUEST_LIST 0..0xFFFF) and,
    // once the LOG_ENTRY records settle, lists them: ids unsigned, times in UTC (seconds taken as seconds),
    // empty logs left out.
    @Test
    fun loadListsTheAutopilotsLogs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
        val viewModel = FlightLogViewModel(component.flyControlRepository.get(), app, component.rcuCommandSender.get())
        val sent = mutableListOf<MavMessage<*>>()
        // Only release needs a body. The transport that does the work is set on the next line.
        val client = object : FlyControlClientBase() { override fun release() {} }
        // handleFrame ignores its listener, so nothing comes in through the transport. Replies
        // reach the controller only through onMessage.
        client.transport = object : MavTransport {
            override fun handleFrame(listener: MavFrameListener) {}
            override fun release() {}
            override fun sendMessage(componentId: Byte, message: MavMessage<*>) { sent += message }
        }
        // The controller's work on Dispatchers.IO runs on other threads, so the list is polled
        // below rather than expected right after one idle.
        val controller = LogDownloadController(client, CoroutineScope(Dispatchers.IO))
        viewModel.logController = controller

        viewModel.refreshLogs()
        // Idling the main Looper lets the refresh run far enough to send its request.
        idle(Duration.ofMillis(100))
        // single() fails if refreshLogs sent no message or more than one.
        val request = sent.single() as LogRequestList
        assertEquals(0, request.start.toInt())
        assertEquals(0xFFFF, request.end.toInt())

        // Id 65535 is the largest unsigned 16-bit value, and the listed item must report it as
        // 65535.
        controller.onMessage(1, 1, LogEntry(id = 65535u, numLogs = 2u, lastLogNum = 65535u, timeUtc = 1_700_000_000u, size = 4096u))
        // A size of 0 makes this an empty log, so it is expected to be dropped from the list.
        controller.onMessage(1, 1, LogEntry(id = 3u, numLogs = 2u, lastLogNum = 65535u, timeUtc = 1_700_000_100u, size = 0u))
        var items = emptyList<FlightLogItem>()
        // Each round advances the Looper by 100 ms and then sleeps 20 ms, giving the IO-side work
        // time to publish the list.
        repeat(50) {
            idle(Duration.ofMillis(100))
            @Suppress("UNCHECKED_CAST")
            items = viewModel.logListState.value as List<FlightLogItem>
            if (items.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals(1, items.size)
        assertEquals(65535, items[0].id)
        // The expected string is exact, so timeUtc must be read as seconds and formatted in UTC,
        // not in the local zone.
        assertEquals("2023-11-14 22:13:20", items[0].time)
        assertEquals(4096, items[0].size)
    }

    /**
     * Advances Robolectric's paused main Looper by the given time, running every task that falls
     * due within it.
     */
    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
