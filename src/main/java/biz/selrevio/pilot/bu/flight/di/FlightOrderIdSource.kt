package biz.selrevio.pilot.bu.flight.di

/**
 * Written for the rebuild (missing from the first commit): the type under which FpvViewModel keeps
 * the flight-order id holder (FlightOrderIdHolder, built by ViewModelSwitchProvider). No caller
 * uses a member through it, so it declares none.
 */
interface FlightOrderIdSource
