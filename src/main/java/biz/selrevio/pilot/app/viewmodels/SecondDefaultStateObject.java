/*
 * A stateless ScreenState singleton, shared through INSTANCE.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class SecondDefaultStateObject extends ScreenState{
    public static final SecondDefaultStateObject INSTANCE = new SecondDefaultStateObject();
}
