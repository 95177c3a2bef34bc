/*
 * Shows a transient notification card in a system overlay window, built from a ComposeView inside
 * a FrameLayout that is given its own lifecycle, ViewModel store and saved-state owners because no
 * activity supplies them. show sets the content state, re-arms a two-second auto-dismiss on the
 * main-thread handler and adds the window only when it is not already showing; later calls just
 * recompose with the new content. hide, reached from the timer or from the card's dismiss
 * callback, removes the window, clears the content and tears the owners down, and a dismiss may
 * then start a configured activity. show and hide are synchronized on the instance, and a
 * broadcast receiver records screen-off state.
 */
package biz.selrevio.pilot.rcuservice.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.log.Log2

/**
 * Overlay notification using WindowManager + ComposeView.
 * Uses TYPE_APPLICATION_OVERLAY on Android O and later.
 */
class OverlayNotifier(val context: Context) {

    /**
     * Read inside setContent, so assigning it recomposes the card in place; null after hide.
     */
    private val contentState: MutableState<OverlayNotifyContent?> =
        mutableStateOf(null)

    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Root view handed to windowManager; replaced by a new one on each fresh show.
     */
    private var overlayView: FrameLayout? = null
    /**
     * Holds the owners from createView so disposeView can destroy the lifecycle and clear the
     * ViewModelStore; both are null while no view exists.
     */
    private var composeLifecycle: androidx.compose.ui.tooling.StandaloneLifecycleOwner? = null
    private var lifecycleOwner: ViewModelStore? = null

    /** Volatile: read by the UI thread (Compose) and by external callers */
    @Volatile
    private var isShowing = false

    /** When set, no overlay is shown while the app is in the foreground. */
    var skipWhenAppForeground = false

    /**
     * Class name of the Activity to launch after the overlay is dismissed.
     */
    var launchActivityClassName: String? = null

    /**
     * True after ACTION_SCREEN_OFF, false again only after ACTION_USER_PRESENT, which arrives once
     * the user unlocks.
     */
    private var screenOff = false

    // ── Timer / dismiss ────────────────────────────────────────────────────

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each show restarts the timer: shows at 0 ms and 1500 ms dismiss the card at 3500 ms.
     */
    private val autoDismissDelayMs = 2000L

    /**
     * Wraps content and centres it; FLAG_NOT_FOCUSABLE leaves key input to the window below, and
     * TYPE_SYSTEM_ALERT covers releases before API 26, where TYPE_APPLICATION_OVERLAY does not
     * exist.
     */
    private val layoutParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        gravity = Gravity.CENTER
        format = PixelFormat.RGBA_8888
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
    }

    // ── Screen receiver ────────────────────────────────────────────────────

    var screenReceiver: BroadcastReceiver? = null

    /**
     * A failed registration is only logged and leaves screenReceiver null.
     */
    init {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> screenOff = true
                    Intent.ACTION_USER_PRESENT -> screenOff = false
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        try {
            context.registerReceiver(receiver, filter)
            screenReceiver = receiver
        } catch (e: IllegalArgumentException) {
            Log2.warn("Failed to register screen receiver (invalid args): ${e.message}", "OverlayNotify")
        } catch (e: IllegalStateException) {
            Log2.warn("Failed to register screen receiver (illegal state): ${e.message}", "OverlayNotify")
        }
    }

    /**
     * A single instance so removeCallbacks can cancel the pending dismiss; it runs hide on the
     * main looper.
     */
    private val dismissRunnable = Runnable { hide() }

    /**
     * Volatile so a write on one thread is seen by readers on others.
     */
    companion object {
        @JvmStatic
        @Volatile
        var instance: OverlayNotifier? = null
    }

    /**
     * The timer is re-armed even while showing, which keeps an updated card up for another full
     * delay.
     */
    @Synchronized
    fun show(content: OverlayNotifyContent) {
        val type = content.type
        Log2.debug(
            "show overlay, type=$type, isShowing=$isShowing, skipWhenAppForeground=$skipWhenAppForeground",
            "OverlayNotify"
        )

        // Suppress entirely when the app is in the foreground.
        if (skipWhenAppForeground && androidx.work.impl.model.f_2.W(context)) {
            Log2.debug("app is in foreground, skip overlay", "OverlayNotify")
            return
        }

        // Update content via Compose state. If the view is already on screen,
        // Compose recomposes in-place; otherwise we add the window first.
        contentState.value = content
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, autoDismissDelayMs)
        if (isShowing) {
            Log2.debug("overlay already showing, content updated", "OverlayNotify")
            return
        }

        // Clears any owners left from a view whose addView failed; hide already disposes in the
        // normal path.
        disposeView()
        createView()
        try {
            // On failure isShowing stays false, so the next show builds a new view and tries
            // again; the posted timer then only resets state.
            windowManager.addView(overlayView, layoutParams)
            isShowing = true
            Log2.debug("overlay view added", "OverlayNotify")
        } catch (e: WindowManager.BadTokenException) {
            Log2.warn("Failed to add overlay view (BadToken): ${e.message}", "OverlayNotify")
            isShowing = false
        } catch (e: IllegalStateException) {
            Log2.warn("Failed to add overlay view (IllegalState): ${e.message}", "OverlayNotify")
            isShowing = false
        }
    }

    /**
     * Hide the overlay view immediately (synchronous) if it is showing.
     */
    @Synchronized
    fun hide() {
        // Safe to call when nothing is showing: content and owners are still reset.
        Log2.debug("hide overlay, isShowing=$isShowing", "OverlayNotify")
        if (isShowing) {
            try {
                // Synchronous removal detaches the view before disposeView destroys its lifecycle.
                windowManager.removeViewImmediate(overlayView)
            } catch (e: IllegalArgumentException) {
                Log2.warn("Failed to remove overlay view (view not attached): ${e.message}", "OverlayNotify")
            } catch (e: WindowManager.BadTokenException) {
                Log2.warn("Failed to remove overlay view (bad token): ${e.message}", "OverlayNotify")
            }
        }
        isShowing = false
        contentState.value = null
        disposeView()
    }

    /**
     * Steps the owner through pause, stop and destroy in that order; when no view was created only
     * the fields are reset.
     */
    private fun disposeView() {
        composeLifecycle?.let {
            it.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            it.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            it.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        lifecycleOwner?.clear()
        composeLifecycle = null
        lifecycleOwner = null
        overlayView = null
    }

    /**
     * ComposeView needs a view-tree lifecycle owner to compose, and outside an activity none
     * exists, so the owners are set on the FrameLayout root, where the ComposeView finds them as
     * an ancestor.
     */
    internal fun createView() {
        val composeView = ComposeView(context).apply {
            setContent {
                OverlayTheme {
                    OverlayNotifyCard(
                        content = contentState.value,
                        onDismiss = {
                            synchronized(this@OverlayNotifier) {
                                Log2.debug("dismiss overlay, isShowing=$isShowing", "OverlayNotify")
                                // Read before hide, because hide sets contentState to null.
                                val shouldLaunch = contentState.value?.launchAppOnConfirm ?: false
                                hide()
                                if (shouldLaunch) {
                                    launchApp()
                                }
                            }
                        }
                    )
                }
            }
        }

        // Restore runs while the owner is still in its initial state, before ON_CREATE; the three
        // events then bring it to resumed.
        val lifecycle = androidx.compose.ui.tooling.StandaloneLifecycleOwner(2).also {
            it.savedStateRegistryController.performRestore(null)
            it.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            it.handleLifecycleEvent(Lifecycle.Event.ON_START)
            it.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        val store = ViewModelStore()

        overlayView = FrameLayout(context).apply {
            addView(composeView)
            setViewTreeLifecycleOwner(lifecycle)
            // Wraps the same store that disposeView later clears through lifecycleOwner.
            setViewTreeViewModelStoreOwner(object : ViewModelStoreOwner {
                override val viewModelStore: ViewModelStore
                    get() = store
            })
            setViewTreeSavedStateRegistryOwner(lifecycle)
        }

        composeLifecycle = lifecycle
        lifecycleOwner = store
    }

    /**
     * Needs launchActivityClassName; NEW_TASK is required because the context may not be an
     * activity, and the two failures are logged, not rethrown.
     */
    private fun launchApp() {
        try {
            val cls = launchActivityClassName
            if (cls != null) {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setClassName(context, cls)
                }
                context.startActivity(intent)
                Log2.debug("launchApp: started", "OverlayNotify")
            } else {
                Log2.warn(
                    "launchApp: launchActivityClassName is null, forgot to call setLaunchActivity()?",
                    "OverlayNotify"
                )
            }
        } catch (e: android.content.ActivityNotFoundException) {
            Log2.warn("launchApp failed (activity not found): ${e.message}", "OverlayNotify")
        } catch (e: SecurityException) {
            Log2.warn("launchApp failed (permission denied): ${e.message}", "OverlayNotify")
        }
    }
}
