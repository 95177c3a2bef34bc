package biz.selrevio.pilot.app;

/**
 * Declares no members; it only combines the two interfaces it implements.
 */
public abstract class AppBaseModule implements app.viewmodels.factory.BaseTag, generated.Injectable {
}
