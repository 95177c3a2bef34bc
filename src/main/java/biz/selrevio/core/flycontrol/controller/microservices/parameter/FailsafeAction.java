package biz.selrevio.core.flycontrol.controller.microservices.parameter;

/**
 * Failsafe action of the battery/RC failsafe parameters, over multirotor, fixed-wing and rover
 * tables (see FailsafeActionMapper). The order is the one the writers rely on: the fixed-wing and
 * rover writers map by ordinal (TERMINATE 6, Q_LAND 9 .. AUTO_LAND_OR_RTL 12, SMART_RTL 13 ..
 * LOITER_OR_HOLD 15, HOLD 3, LAND 1, DISABLE 0; RTL is their fallback).
 */
public enum FailsafeAction {
    DISABLE,
    LAND,
    RTL,
    HOLD,
    SMART_RTL_OR_RTL,
    SMART_RTL_OR_LAND,
    TERMINATE,
    AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL,
    BRAKE_OR_LAND,
    Q_LAND,
    PARACHUTE_RELEASE,
    LOITER_TO_Q_LAND,
    AUTO_LAND_OR_RTL,
    SMART_RTL,
    SMART_RTL_OR_HOLD,
    LOITER_OR_HOLD
}
