/*
 * Holds one process-wide manager that builds a Compose overlay window for a camera connection and
 * lets drag gestures move and resize it. show creates a ComposeView and hands the connection and
 * callbacks to showFloatingWindow. It also gives the view its own resumed lifecycle, view-model
 * store and saved-state registry, so Compose can run outside an activity. Move and resize gestures
 * change the shared layoutParams and push them through windowManager.updateViewLayout. Each call
 * to show replaces composeView, and both gesture callbacks act on whatever composeView holds when
 * they fire.
 */
package biz.selrevio.pilot.camera.ui.floating

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import biz.selrevio.camera.CameraConnection
import app.log.Log2

/**
 * The private constructor forces callers through getInstance.
 */
class FloatingWindowManager private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: FloatingWindowManager? = null

        /** The one manager, built on the application context at the first call. */
        @JvmStatic
        fun getInstance(context: Context): FloatingWindowManager =
            instance ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null from
                // building two managers.
                instance ?: FloatingWindowManager(context.applicationContext).also { instance = it }
            }
    }

    @JvmField
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val aspectRatio = 16f / 9f

    @JvmField
    var composeView: ComposeView? = null
    @JvmField
    val layoutParams = WindowManager.LayoutParams().apply {
        width = 480
        height = 270
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        gravity = Gravity.TOP or Gravity.START
        format = PixelFormat.RGBA_8888
        // Not focusable, so key input stays with the app underneath.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
    }

    @Volatile
    @JvmField
    var attached = false

    fun show(connection: CameraConnection, onClose: () -> Unit, onFullScreen: () -> Unit) {
        val view = ComposeView(context)
        composeView = view
        view.setContent {
            showFloatingWindow(
                Modifier.width(240.dp).height(180.dp).background(Color.DarkGray, RectangleShape),
                connection,
                onClose,
                onFullScreen,
                onScaleOffset = { offset ->
                    Log2.debug("onScaleOffset")

                    val delt = offset.x.toInt()
                    val deltY = offset.y.toInt()
                    val width = (layoutParams.width + delt)
                    val height = ((width.toFloat() / aspectRatio).toInt()) // 计算对应的新高度, 保持16:9的比例
                    Log2.debug("width: $width, height: $height", "CameraFloatingManager")

                    if (width > 320 && height > 240) { // 仅在大于最小尺寸 320x240 时更新
                        // Only the horizontal drag changes the size, and height is width divided
                        // by 16/9, truncated. Dragging from 480 wide by +40 gives 520x292, which
                        // is applied. Because height must exceed 240, widths below 429 are never
                        // applied: a width of 428 gives a height of 240.
                        layoutParams.width = width
                        layoutParams.height = height
                        // updateViewLayout throws IllegalArgumentException unless composeView has
                        // already been added to windowManager.
                        windowManager.updateViewLayout(composeView, layoutParams)
                    }
                },
                onMove = { offset ->
                    val deltaX = offset.x.toInt()
                    val deltaY = offset.y.toInt()
                    layoutParams.x += deltaX
                    layoutParams.y += deltaY
                    windowManager.updateViewLayout(composeView, layoutParams)
                }
            )
        }

        val store = ViewModelStore()
        val lifecycleOwner = androidx.compose.ui.tooling.StandaloneLifecycleOwner(1)
        // Restoring with no saved state before any lifecycle event keeps the order the saved-state
        // registry requires.
        lifecycleOwner.savedStateRegistryController.performRestore(null)

        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // Compose looks these owners up from the view tree when the view is attached; without them
        // the composition cannot start.
        composeView!!.setViewTreeLifecycleOwner(lifecycleOwner)
        composeView!!.setViewTreeViewModelStoreOwner(object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = store
        })
        composeView!!.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
    }

}
