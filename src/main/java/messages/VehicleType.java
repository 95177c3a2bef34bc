package messages;

/**
 * Written for the rebuild (missing from the first commit): the vehicle class the app works with, into which
 * MavTypeMapper collapses the MAVLink frame types. Only the constants the code names.
 */
public enum VehicleType {
    Generic,
    FixedWing,
    MultiRotor,
    RoverBoat,
    VTOL,
    SubMarine,
    Airship
}
