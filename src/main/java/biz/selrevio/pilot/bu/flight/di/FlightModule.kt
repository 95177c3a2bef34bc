package biz.selrevio.pilot.bu.flight.di

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository

/**
 * The application component's entry point to the flight-controller link (AppSingletonComponent
 * implements it), for classes that are not injected (CameraViewModel). Written from its callers
 * (the first commit lacks it).
 */
interface FlightModule {
    fun flyControlRepository(): FlyControlRepository
}
