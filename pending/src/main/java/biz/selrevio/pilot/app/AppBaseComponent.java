package biz.selrevio.pilot.app;

/**
 * Declares no members of its own; everything it offers comes from the four interfaces it
 * implements.
 */
public abstract class AppBaseComponent implements
        registry.ServiceRegistry,
        components.ComponentLifecycle,
        components.ActivityScope,
        generated.Injectable {
}
