/*
 * Sets up process-wide services and ends the process on request. onCreate first works out the
 * current process name. Only the main process collects the two preference flows, installs the
 * crash handler, reports an open event and creates text-to-speech after a delay, starts the RCU
 * service on legacy devices and initializes MMKV. Coil builds its image loader from the two cache
 * factories, and exitApp tears down camera connections before the process is killed.
 */
package biz.selrevio.pilot.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.speech.tts.TextToSpeech
import biz.selrevio.camera.destroy
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.exception.CrashHandler
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AppActiveType
import biz.selrevio.pilot.bu.common.intent.http.model.UserEvent
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.common.tts.TtsInitListener
import biz.selrevio.pilot.common.tts.TtsManager
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.rcuservice.RemoteControlService
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.tencent.mmkv.MMKV
import app.log.Log2
import app.ui.screens.isLegacyDevice
import androidx.work.Configuration
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference

class MainApplication : InjectedApplication(), ImageLoaderFactory, Configuration.Provider {

    companion object {
        /** Read (and dropped) by ProcessKillRunnable before it kills the process; nothing sets it. */
        @JvmField
        var state = 0
    }

    /**
     * SupervisorJob stops one failed child from cancelling the others, so a failing collector does
     * not stop the second collector or the delayed startup work.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Inject
    lateinit var userPreferencesRepository: AppPreferences

    /**
     * Lazy builds the repository only at the first get(), and each later get() returns that same
     * instance.
     */
    @Inject
    lateinit var cameraRepository: Lazy<CameraConnRepository>

    @Inject
    lateinit var eventReportHandle: Lazy<EventReportHandle>

    /**
     * Reports the close event, destroys each open connection, then posts
     * ProcessKillRunnable 300 ms later on the main looper.
     */
    fun exitApp() {
        Log2.debug("exitApp", "MainApplication")
        eventReportHandle.get().reportEvent(UserEvent.AppActiveParam(AppActiveType.CLOSE), UserEvent.EventType.APP_ACTIVE.value)
        // An empty map skips the loop. If one destroy() throws, the later connections stay open
        // and the delayed kill is never posted.
        cameraRepository.get().connections.value.takeIf { it.isNotEmpty() }?.apply {
            entries.forEach {
                it.value.destroy()
            }
        }

        Handler(Looper.getMainLooper()).postDelayed(ProcessKillRunnable(), 300)
    }

    override fun onCreate() {
        super.onCreate()
        val processName: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.let { processes ->
                    val info = processes.find { it.pid == Process.myPid() }
                    if (info != null) {
                        info.processName
                    } else {
                        // 从 /proc/self/cmdline 读取进程名
                        try {
                            InputStreamReader(FileInputStream(File("/proc/self/cmdline")), Charsets.UTF_8).use {
                                it.readText().split('\u0000')[0].trim()
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }

        // The :rcuservice process, and any null name, skip every step below, including MMKV
        // initialization.
        if ("com.reebot.unigcs" == processName) {
            // 作为主进程
            // 使用协程
            // 监听数据变化
            coroutineScope.launch {
                // Each collector gets its own child coroutine because collect suspends until its
                // flow ends, so calling them in sequence would hold up the second.
                launch { userPreferencesRepository.booleanFlow.collect(BooleanFlowCollector.INSTANCE) }
                launch { userPreferencesRepository.stateFlow.collect(androidx.compose.ui.platform.SwitchingFlowCollector(5, this@MainApplication)) }
            }

            // The context is stored before the handler is installed, so an early crash already
            // finds it. The handler replaces the default one for every thread.
            CrashHandler.getCrashHandler().contextRef = WeakReference(this)
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getCrashHandler())
            coroutineScope.launch {
                // The open report and TextToSpeech creation run at least 500 ms after startup. The
                // engine then reports readiness to TtsInitListener.
                delay(500)
                eventReportHandle.get().reportEvent(UserEvent.AppActiveParam(AppActiveType.OPEN), UserEvent.EventType.APP_ACTIVE.value)
                TtsManager.nativeTts = TextToSpeech(this@MainApplication, TtsInitListener())
            }
            if (isLegacyDevice()) { // 确保 RCU 服务运行
                ensureRcuServiceRunning()
            }
            // 初始化 MMKV
            MMKV.initialize(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // The platform calls onTerminate only in emulated process environments, so on devices this
        // scope lives until the process dies.
        coroutineScope.cancel()
    }

    /**
     * 确保 RCU 服务已运行。
     */
    private fun ensureRcuServiceRunning() {
        // A failure in startService, for example under background-start limits, is only logged.
        val isRunning = CameraDatabase.isProcessRunning(this, packageName + ":rcuservice")
        Log2.debug("ensureRcuServiceRunning isRunning: $isRunning", "MainApplication")
        if (!isRunning) {
            try {
                val intent = Intent(this, RemoteControlService::class.java)
                startService(intent)
            } catch (e: Exception) {
                Log2.error("Failed to start RemoteControlService: ${e.message}", "MainApplication")
            }
        }
    }

    /**
     * Coil calls this to build its image loader. The factories are passed as functions, so each
     * cache is built only when Coil first needs it.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .memoryCache(MemoryCacheFactory(this))
            .diskCache(DiskCacheFactory(this))
            .build()

    /**
     * Builds a fresh default configuration on each read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
