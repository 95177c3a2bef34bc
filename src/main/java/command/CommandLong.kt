package command

/**
 * Written for the rebuild: the shrunk build's name for MAVLink's COMMAND_LONG, which
 * FlyController.dispatchCommand/executeCommand import from here.
 */
typealias CommandLong = com.divpundir.mavlink.definitions.common.CommandLong
