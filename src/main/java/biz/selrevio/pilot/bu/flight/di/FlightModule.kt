package biz.selrevio.pilot.bu.flight.di

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository

/**
 * Written for the rebuild (missing from the first commit): the entry point through which code
 * outside injection (CameraViewModel, via EntryPointAccessors) reaches the app-wide flight control
 * repository; AppSingletonComponent implements it.
 */
interface FlightModule {
    fun flyControlRepository(): FlyControlRepository
}
