/*
 * Builds AirRouteStateMachine objects: get() reads the one stored provider, casts its value to
 * EventReportHandle and passes it to newInstance, which calls the state machine constructor;
 * create only wraps the constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.util;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;

import javax.inject.Provider;

public final class AirRouteStateMachine_Factory implements Provider {
  private final Provider eventReportHandleProvider;

  public AirRouteStateMachine_Factory(Provider eventReportHandleProvider) {
    this.eventReportHandleProvider = eventReportHandleProvider;
  }

  @Override
  public AirRouteStateMachine get() {
    // A provider value of another type throws ClassCastException here.
    return newInstance((EventReportHandle) eventReportHandleProvider.get());
  }

  public static AirRouteStateMachine_Factory create(Provider eventReportHandleProvider) {
    return new AirRouteStateMachine_Factory(eventReportHandleProvider);
  }

  public static AirRouteStateMachine newInstance(EventReportHandle eventReportHandle) {
    return new AirRouteStateMachine(eventReportHandle);
  }
}
