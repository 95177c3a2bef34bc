/*
 * Lifecycle observer that adds a floating view when the observed owner stops and removes it when
 * the owner starts again. The shared FloatingWindowManager holds the attached flag, the view and
 * the layout params, and visible records whether the view should be on screen. On stop it needs at
 * least one connection and at least one true value in the connected map; it then builds the view
 * through show() if needed and adds it to the window manager. Other events are only logged.
 */
package biz.selrevio.pilot.app.compose;

import android.content.Context;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import biz.selrevio.camera.CameraConnection;

import biz.selrevio.pilot.camera.ui.floating.FloatingWindowManager;

import java.util.Collection;
import java.util.Map;

public final class CameraFloatingLifecycleObserver implements LifecycleEventObserver {
    public final Context context;
    /**
     * Set to false on start, and to true after each ON_STOP attach attempt.
     */
    public final MutableState visible;
    /**
     * A map that is read only for emptiness and for its first value, which is the connection
     * shown.
     */
    public final State connections;
    /**
     * A map whose Boolean values decide whether any camera counts as connected; its keys are never
     * read.
     */
    public final State connected;
    /**
     * Wrapped in a FloatingCallbacks and handed to show().
     */
    public final kotlin.jvm.functions.Function0 commands;

    public CameraFloatingLifecycleObserver(Context context, MutableState visible, State connections, State connected, kotlin.jvm.functions.Function0 commands) {
        this.context = context;
        this.visible = visible;
        this.connections = connections;
        this.connected = connected;
        this.commands = commands;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                app.log.Log2.debugDefault(app.log.Log2.INSTANCE, source + ", onEvent: ON_START", "PilotApp", 4);
                FloatingWindowManager manager = FloatingWindowManager.getInstance(context);
                // The view is removed only if the manager records it as attached, but the fields
                // are reset either way, so the next stop builds a fresh view through show().
                if (manager.attached) {
                    manager.windowManager.removeViewImmediate(manager.composeView);
                }
                manager.attached = false;
                manager.composeView = null;
                visible.setValue(false);
                break;

            case ON_STOP:
                app.log.Log2.debugDefault(app.log.Log2.INSTANCE, source + ", onEvent: ON_STOP", "PilotApp", 4);

                // Nothing is shown when there are no connections.
                if (!((Map) connections.getValue()).isEmpty()) {
                    Iterable<Boolean> values = ((Map<?, Boolean>) connected.getValue()).values();
                    // An empty connected map returns early; the loop below would find no true
                    // value in it either.
                    if (values instanceof Collection && ((Collection<?>) values).isEmpty()) return;
                    for (boolean cameraConnected : values) {
                        if (cameraConnected) {
                            FloatingWindowManager manager2 = FloatingWindowManager.getInstance(context);
                            // The shown connection is the first of the connections map's values,
                            // whichever entry was true. Example: with connections {A: a, B: b}
                            // iterating in that order and connected {A: false, B: true}, a is
                            // passed to show().
                            CameraConnection connection = (CameraConnection) kotlin.collections.CollectionsKt.first((Iterable) ((Map) connections.getValue()).values());
                            FloatingCallbacks callbacks = new FloatingCallbacks(commands);
                            LaunchMainActivity launcher = new LaunchMainActivity(context);
                            // Locks on the manager so that the attached check and the add form one
                            // step for any other code that locks on it.
                            synchronized (manager2) {
                                if (manager2.attached) {
                                    app.log.Log2.warnDefault("short view has been showed, ignore show again", "CameraFloatingManager", 4);
                                } else {
                                    // show() is skipped when a view already exists; after ON_START
                                    // the view is always null.
                                    if (manager2.composeView == null) {
                                        manager2.show(connection, callbacks, launcher);
                                    }
                                    try {
                                        ViewManager viewManager = manager2.windowManager;
                                        ComposeView composeView = manager2.composeView;
                                        WindowManager.LayoutParams layoutParams = manager2.layoutParams;
                                        // A missing layoutParams throws
                                        // UninitializedPropertyAccessException, a
                                        // RuntimeException, which the catch below treats like any
                                        // other add failure, so throw null is never reached.
                                        if (layoutParams == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLayoutParams");
                                            throw null;
                                        }
                                        viewManager.addView(composeView, layoutParams);
                                        View view = manager2.composeView;
                                        app.log.Log2.debugDefault(app.log.Log2.INSTANCE,
                                                "short view width: " + (view != null ? Integer.valueOf(view.getMeasuredWidth()) : null), "CameraFloatingManager", 4);
                                        // attached is set only after addView returns.
                                        manager2.attached = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Fallback: mark the view detached, then try to remove it
                                        // and add it once more; if either step throws, attached
                                        // stays false and the error is only printed.
                                        manager2.attached = false;
                                        try {
                                            manager2.windowManager.removeViewImmediate(manager2.composeView);
                                            ViewManager viewManager = manager2.windowManager;
                                            ComposeView composeView = manager2.composeView;
                                            WindowManager.LayoutParams layoutParams = manager2.layoutParams;
                                            if (layoutParams == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLayoutParams");
                                                throw null;
                                            }
                                            viewManager.addView(composeView, layoutParams);
                                            manager2.attached = true;
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Set to true after every attach attempt, including when the view was
                            // already attached or when both adds failed.
                            visible.setValue(true);
                            // Leaves the loop at the first true value, so at most one attach is
                            // tried per stop.
                            break;
                        }
                    }
                }
                break;

            default:
                app.log.Log2.debugDefault(app.log.Log2.INSTANCE, source + ", onEvent: " + event, "PilotApp", 4);
                break;
        }
    }
}
