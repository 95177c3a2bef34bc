/*
 * Abstract type with no members of its own that joins Hilt's activity-retained component interface
 * with its activity-builder and lifecycle entry points under one type.
 */
package biz.selrevio.pilot.app;

public abstract class AppBaseComponent implements
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.GeneratedComponent {
}
