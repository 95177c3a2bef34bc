package androidx.compose.ui.tooling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Written for the rebuild: an R8-merged class of the shrunk build (h_2 there) with no library counterpart. A
 * stand-alone lifecycle and saved-state owner for a ComposeView that lives outside an Activity (the
 * RCU overlay window): `savedStateRegistryController` is its saved-state controller,
 * `handleLifecycleEvent(event)` moves its lifecycle. `kind` is the merged-class selector the callers
 * pass; only the owner kind is used.
 */
class StandaloneLifecycleOwner(@JvmField val kind: Int) : LifecycleOwner, SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)

    @JvmField
    val savedStateRegistryController: SavedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle
        get() = registry

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    /** Moves the lifecycle by one event. */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
