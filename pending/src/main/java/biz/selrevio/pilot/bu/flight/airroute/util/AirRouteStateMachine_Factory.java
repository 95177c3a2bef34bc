package biz.selrevio.pilot.bu.flight.airroute.util;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;

import t8.a_2;

/**
 * Builds AirRouteStateMachine instances. Each get() reads the EventReportHandle provider again and
 * always constructs a new machine.
 */
public final class AirRouteStateMachine_Factory implements a_2 {
  private final a_2 eventReportHandleProvider;

  public AirRouteStateMachine_Factory(a_2 eventReportHandleProvider) {
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public AirRouteStateMachine get() {
    return newInstance((EventReportHandle) eventReportHandleProvider.get());
  }

  public static AirRouteStateMachine_Factory create(a_2 eventReportHandleProvider) {
    return new AirRouteStateMachine_Factory(eventReportHandleProvider);
  }

  /**
   * Builds directly from a given handle, bypassing the provider.
   */
  public static AirRouteStateMachine newInstance(EventReportHandle eventReportHandle) {
    return new AirRouteStateMachine(eventReportHandle);
  }
}
