package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * The flight-controller link as the view models hold it. Callers cast to the implementation
 * (MavFlyControlRepository) for every member they use, so the interface itself declares none.
 */
interface FlyControlRepository
