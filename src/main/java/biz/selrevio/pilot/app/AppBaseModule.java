/*
 * Abstract base with no members for the view-model component; AppSubcomponent extends it and
 * supplies the two factory maps its entry point asks for.
 */
package biz.selrevio.pilot.app;

public abstract class AppBaseModule implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
