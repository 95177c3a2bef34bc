/*
 * A stateless ScreenState singleton, shared through INSTANCE.
 */
package biz.selrevio.pilot.app.viewmodels;

/**
 * 默认状态类对象
 */
public final class DefaultStateObject extends ScreenState{
    public static final DefaultStateObject INSTANCE = new DefaultStateObject();
}
