/*
 * A stateless ScreenState singleton, shared through INSTANCE.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class ThirdDefaultStateObject extends ScreenState{
    public static final ThirdDefaultStateObject INSTANCE = new ThirdDefaultStateObject();
}
