package biz.selrevio.pilot.app.viewmodels;

/**
 * 基础状态类
 */
public abstract class ScreenState {
}
