/*
 * Runs the activity that hosts the Compose tree and the platform setup around it. onCreate may ask
 * for a battery-optimization exemption, asks for notifications on API 33 and above, keeps the
 * screen on and sets ThemeLambda as content. onStart asks for storage access at most once per
 * instance and then launches ForceStopRemoteControlCoroutine. Focus changes re-hide the system
 * bars, and onDestroy detaches the shared floating window view.
 */
package biz.selrevio.pilot.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.log.Log2
import app.ui.screens.isLegacyDevice
import androidx.core.view.WindowInsetsControllerCompat
import biz.selrevio.pilot.camera.ui.floating.FloatingWindowManager
import kotlinx.coroutines.launch

/**
 * Hosts the Compose UI and asks for battery-optimization, notification and storage access on each
 * launch.
 */
class MainActivity : InjectedActivity(1) {
    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, as the
     * Activity Result API requires. The grant result goes to the shared
     * NotificationPermissionCallback.instance, not to this class.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback.instance
        )

    /** Set once storage access has been requested by this activity instance. */
    private var storageRequested = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 检查并请求忽略电池优化
        if (isLegacyDevice()) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            val isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
            if (!isIgnoring) {
                // Opens the system prompt only when the app is not already exempt. A device with
                // no handler for this action throws, and the catch below logs that instead of
                // crashing onCreate.
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Log2.error("Failed to start battery optimization intent: ${e.message}", TAG)
                }
            } else {
                Log2.debug("Battery optimization already ignored", TAG)
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is not
        // requested below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // ThemeLambda wraps AppTheme around a full-size background Surface whose content is
        // RootContentLambda, and that shows HomeScreen.
        setContent(content = ThemeLambda)
    }

    override fun onDestroy() {
        // Removes the floating view synchronously, and only if it is still attached. It then
        // clears the manager's flag and view, so the shared manager keeps no view after this
        // activity is gone.
        val floatingMgr = FloatingWindowManager.getInstance(this)
        if (floatingMgr.attached) {
            floatingMgr.windowManager.removeViewImmediate(floatingMgr.composeView)
        }
        floatingMgr.attached = false
        floatingMgr.composeView = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // 先检查存储访问权限授权
        val hasPermission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above API 29 (Q), access means all-files access from isExternalStorageManager. On Q
            // and below it means the WRITE_EXTERNAL_STORAGE runtime permission.
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        // 如果没有授权，再显式请求权限
        if (!hasPermission && !storageRequested) {
            // Requested once per activity instance, so a refused request is not shown again each
            // time the activity returns; both paths use request code 2.
            storageRequested = true
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivityForResult(intent, 2)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 2)
            }
        }

        // Runs on every onStart, so each return to the activity launches it again; lifecycleScope
        // cancels it when the activity is destroyed.
        lifecycleScope.launch { ForceStopRemoteControlCoroutine(this@MainActivity) }

    }

    /**
     * Hides the bars again on every focus change, gained or lost, because dialogs or a swipe can
     * bring them back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log2.debug("hideSystemBar: ${Build.VERSION.SDK_INT}", "MainActivity")
        hideSystemBar(window)
    }

    private fun hideSystemBar(window: Window) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // A swipe from the edge shows the bars only briefly, and they hide again with no further
        // call.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 系统栏类型掩码
        controller.hide(1)
        controller.hide(2)
        controller.hide(7)
    }

    companion object {
        internal const val TAG = "MainActivity"
    }
}
