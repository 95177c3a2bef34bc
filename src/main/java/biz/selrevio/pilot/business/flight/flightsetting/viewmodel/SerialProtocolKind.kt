package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

/**
 * Written for the rebuild (missing from the first commit; the name is the one its R8 switch map
 * keeps, ChannelSwitchMaps): the aircraft's two Type-C serial ports. SerialProtocolViewModel's
 * resolveProtocolIndex turns a port into the SERIALn number of the connected model.
 */
enum class SerialProtocolKind {
    TYPE_C1,
    TYPE_C2,
}
