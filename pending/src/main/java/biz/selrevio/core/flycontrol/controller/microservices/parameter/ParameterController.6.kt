package biz.selrevio.core.flycontrol.controller.microservices.parameter

import firmware.FirmwareVersion
import state.VehicleState
import vehicle.AutopilotType
import vehicle.MavType

/**
 * Maps generic ParamName values to the key strings of the ArduPilot or PX4 parameter tables, based
 * on the vehicle described by vehicleConfig. It only looks keys up; nothing is read from or
 * written to the vehicle here.
 */
class ParameterController(val vehicleConfig: VehicleState) {
    /**
     * Supplies the firmware version where two key names exist for one setting. While it is null,
     * fixed-wing WPNAV_SPEED falls back to AIRSPEED_CRUISE, and the ArduPilot GPS entries return
     * null.
     */
    var commandSender: FirmwareVersion? = null

    /**
     * Maps a parameter name to the autopilot-specific parameter key for the connected vehicle,
     * or null when none applies.
     */
    fun resolveParamName(name: ParamName): String? {
        // Vehicle info is read once at the start, so every branch tests the same autopilot and
        // vehicle type pair.
        val info = vehicleConfig.vehicleInfo()
        val vehicleType = info.vehicleType()
        val autopilot = info.autopilotType()
        // This stays null for any combination of name, autopilot and vehicle type without a
        // branch. Callers must treat null as "not available on this vehicle".
        var result: String? = null
        when (name) {
            ParamName.BATT_AMP_PERVLT -> {
                // Only ArduPilot resolves this name; PX4 and other autopilots get null.
                // VTOL_FIXEDROTOR is not listed in the ArduPilot battery entries, so it gets null
                // too.
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        // In every entry of this method, QUADROTOR, HEXAROTOR, TRICOPTER,
                        // OCTOROTOR and HELICOPTER form one group that shares a key.
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        // Fixed wing and rover get the same ArduPilotParams key here, not the
                        // AirspeedParamKey or rover tables used by the voltage and failsafe
                        // entries further down.
                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_VOLT_MULT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_CAPACITY -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        else -> {}
                    }
                } else {
                    // This is the only entry whose else covers every non-ArduPilot autopilot, not
                    // just PX4, and every vehicle type. Any such vehicle gets the PX4
                    // BAT1_CAPACITY key.
                    result = Px4MulticopterParams.BAT1_CAPACITY.value
                }
            }

            ParamName.BATT_MONITOR -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.FS_THR_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.FS_THR_ENABLE.value
                        }

                        MavType.FIXED_WING -> {
                            // Fixed wing maps to AirspeedParamKey.FS_LONG_ACTN, the same key
                            // FS_DR_ENABLE gives below, so setting either name changes one
                            // parameter.
                            result = AirspeedParamKey.FS_LONG_ACTN.value
                        }

                        MavType.GROUND_ROVER -> {
                            // Rover takes its throttle failsafe key from its own table.
                            result = ArduPilotRoverParams.FS_THR_ENABLE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.FS_DR_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.FS_DR_ENABLE.value
                        }

                        MavType.FIXED_WING -> {
                            // This gives the same key as FS_THR_ENABLE for fixed wing. Rover has
                            // no branch here and gets null.
                            result = AirspeedParamKey.FS_LONG_ACTN.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.RTL_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // RTL_SPEED resolves only for the ArduPilot multirotor group.
                                // Fixed wing, rover and every PX4 vehicle get null.
                                result = ArduPilotParams.RTL_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.RTL_ALT -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.RTL_ALT.value
                            }

                            MavType.FIXED_WING -> {
                                // Fixed wing uses AirspeedParamKey.RTL_ALTITUDE. Rover has no
                                // branch and gets null.
                                result = AirspeedParamKey.RTL_ALTITUDE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // PX4 multirotors and fixed wing each draw from their own table.
                                result = Px4MulticopterParams.RTL_RETURN_ALT.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.RTL_RETURN_ALT.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.LOIT_ACC_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // Under ArduPilot only the multirotor group resolves, while under
                                // PX4 both the multirotor group and fixed wing do.
                                result = ArduPilotParams.LOIT_ACC_MAX.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FW_T_VERT_ACC.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.FW_T_VERT_ACC.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.LOIT_BRK_ACCEL -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.LOIT_BRK_ACCEL.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_LOW_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_LOW_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            // Fixed wing and rover use their own tables for the low-voltage,
                            // critical-voltage, failsafe-action and arming-voltage entries.
                            result = AirspeedParamKey.BATT_LOW_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_LOW_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_FS_LOW_ACT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_FS_LOW_ACT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_FS_LOW_ACT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_FS_LOW_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_CRT_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_CRT_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_CRT_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_CRT_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_FS_CRT_ACT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_FS_CRT_ACT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_FS_CRT_ACT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_FS_CRT_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BATT_ARM_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_ARM_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_ARM_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_ARM_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.WPNAV_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED.value
                            }

                            MavType.FIXED_WING -> {
                                // The fixed-wing cruise speed key depends on the firmware version
                                // reported through commandSender.
                                if (commandSender?.version() != null) {
                                    // The comparison is strict: 67436798 gives TRIM_ARSPD_CM, and
                                    // 67436799 and above give AIRSPEED_CRUISE. This boundary is
                                    // exclusive, while the GPS entries use an inclusive one.
                                    if (commandSender!!.version() < 67436799) {
                                        result = AirspeedParamKey.TRIM_ARSPD_CM.value
                                    } else {
                                        result = AirspeedParamKey.AIRSPEED_CRUISE.value
                                    }
                                } else {
                                    // Without a version this falls back to AIRSPEED_CRUISE, so
                                    // fixed-wing cruise speed always resolves. The GPS entries
                                    // return null in the same situation.
                                    result = AirspeedParamKey.AIRSPEED_CRUISE.value
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                // Rover cruise speed comes from WP_SPEED in the rover table.
                                result = ArduPilotRoverParams.WP_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // PX4 multirotors use MPC_XY_CRUISE, and fixed wing uses
                                // FW_AIRSPD_TRIM.
                                result = Px4MulticopterParams.MPC_XY_CRUISE.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.FW_AIRSPD_TRIM.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.WPNAV_SPEED_UP -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED_UP.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // Under PX4, WPNAV_SPEED_UP resolves to MPC_TKO_SPEED for the
                                // multirotor group. Fixed wing and other types get null.
                                result = Px4MulticopterParams.MPC_TKO_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.WPNAV_SPEED_DN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED_DN.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // This is the same key that ParamName.MPC_LAND_SPEED resolves to
                                // for PX4 multirotors, so the two names address one parameter.
                                result = Px4MulticopterParams.MPC_LAND_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.MOT_BAT_VOLT_MAX -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.MOT_BAT_VOLT_MAX.value
                        }

                        MavType.FIXED_WING -> {
                            // Fixed wing gets the Q_-prefixed key. Rover has no branch and gets
                            // null.
                            result = AirspeedParamKey.Q_M_BAT_VOLT_MAX.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.MOT_BAT_VOLT_MIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.MOT_BAT_VOLT_MIN.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.Q_M_BAT_VOLT_MIN.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.AIRSPEED_MAX -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        // The airspeed limits resolve only for FIXED_WING under ArduPilot.
                        // VTOL_FIXEDROTOR is not listed and gets null.
                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.AIRSPEED_MAX.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.AIRSPEED_MIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.AIRSPEED_MIN.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.AVOID_MARGIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_MARGIN.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.AVOID_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_ENABLE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.AVOID_BEHAVE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_BEHAVE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.LOG_FILE_MB_FREE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.LOG_FILE_MB_FREE.value
                        }

                        // VTOL_FIXEDROTOR shares the fixed-wing key here. The battery entries
                        // above leave it null.
                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = AirspeedParamKey.LOG_FILE_MB_FREE.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.LOG_FILE_MB_FREE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.COM_LOW_BAT_ACT -> {
                // The PX4 battery and failsafe names below resolve only under PX4, with
                // VTOL_FIXEDROTOR grouped with fixed wing. ArduPilot vehicles get null.
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.COM_LOW_BAT_ACT.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.COM_LOW_BAT_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BAT_LOW_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_LOW_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_LOW_THR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BAT_CRIT_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_CRIT_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_CRIT_THR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.BAT_EMERGEN_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_EMERGEN_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_EMERGEN_THR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.RC_FS_ACT -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            // The generic RC failsafe name maps to NAV_RCL_ACT on PX4.
                            result = Px4MulticopterParams.NAV_RCL_ACT.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.NAV_RCL_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.MPC_LAND_SPEED -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            // The multirotor result matches what WPNAV_SPEED_DN gives under PX4.
                            // ArduPilot vehicles get null for this name.
                            result = Px4MulticopterParams.MPC_LAND_SPEED.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.MPC_LAND_SPEED.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.COMPASS_CAL_FIT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    // No vehicle type is checked, so every ArduPilot vehicle gets this key.
                    result = ArduPilotParams.COMPASS_CAL_FIT.value
                }
            }

            ParamName.FENCE_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_ENABLE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                // For the fence entries, ArduPilot fixed wing and VTOL_FIXEDROTOR
                                // use AirspeedParamKey, and rover uses its own table. PX4 rover
                                // gets null.
                                result = AirspeedParamKey.FENCE_ENABLE.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_ENABLE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ENABLE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ENABLE.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.FENCE_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_TYPE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_TYPE.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_TYPE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_TYPE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_TYPE.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.FENCE_ACTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_ACTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_ACTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_ACTION.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ACTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ACTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.FENCE_ALT_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // FENCE_ALT_MAX has no rover branch under either autopilot.
                                result = ArduPilotParams.FENCE_ALT_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_ALT_MAX.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ALT_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ALT_MAX.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.WP_RADIUS -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // The ArduPilot multirotor waypoint radius is WPNAV_RADIUS. Rover
                                // has no branch and gets null.
                                result = ArduPilotParams.WPNAV_RADIUS.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.WP_RADIUS.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // On PX4 the waypoint radius maps to NAV_ACC_RAD in both tables.
                                result = Px4MulticopterParams.NAV_ACC_RAD.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.NAV_ACC_RAD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.WP_YAW_BEHAVIOR -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // Waypoint yaw behaviour resolves only for the ArduPilot
                                // multirotor group.
                                result = ArduPilotParams.WP_YAW_BEHAVIOR.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.BRD_SAFETY_DEFLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    // No vehicle type is checked here.
                    result = ArduPilotParams.BRD_SAFETY_DEFLT.value
                }
            }

            ParamName.GPS1_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                if (commandSender?.version() != null) {
                                    // The comparison is inclusive. A version of exactly 67438591
                                    // still gets GPS_TYPE, and only 67438592 and above get
                                    // GPS1_TYPE.
                                    if (commandSender!!.version() <= 67438591) {
                                        result = ArduPilotParams.GPS_TYPE.value
                                    } else {
                                        result = ArduPilotParams.GPS1_TYPE.value
                                    }
                                } else {
                                    // An unknown firmware version returns null at once instead of
                                    // guessing a key name. GPS1 therefore stays unresolved until
                                    // commandSender is set and reports a version.
                                    return null
                                }
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                if (commandSender?.version() != null) {
                                    if (commandSender?.version() != null) {
                                        // This uses the same inclusive boundary as the multirotor
                                        // branch: 67438591 and below give GPS_TYPE, 67438592 and
                                        // above give GPS1_TYPE.
                                        if (commandSender!!.version() <= 67438591) {
                                            result = AirspeedParamKey.GPS_TYPE.value
                                        } else {
                                            result = AirspeedParamKey.GPS1_TYPE.value
                                        }
                                    } else {
                                        result = AirspeedParamKey.GPS1_TYPE.value
                                    }
                                } else {
                                    // As with the other ArduPilot GPS branches, having no version
                                    // means null rather than a default key.
                                    return null
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                if (commandSender?.version() != null) {
                                    if (commandSender!!.version() <= 67438591) {
                                        result = ArduPilotRoverParams.GPS_TYPE.value
                                    } else {
                                        result = ArduPilotRoverParams.GPS1_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // PX4 GPS keys do not depend on commandSender. Only the ArduPilot
                                // branches read the firmware version.
                                result = Px4MulticopterParams.GPS1_CONFIG.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.GPS1_CONFIG.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.GPS2_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                if (commandSender?.version() != null) {
                                    // This uses the same inclusive boundary as GPS1_ENABLE, so a
                                    // version of 67438591 still selects GPS_TYPE2.
                                    if (commandSender!!.version() <= 67438591) {
                                        result = ArduPilotParams.GPS_TYPE2.value
                                    } else {
                                        result = ArduPilotParams.GPS2_TYPE.value
                                    }
                                } else {
                                    // GPS2 follows GPS1: without a reported version, no ArduPilot
                                    // key is returned.
                                    return null
                                }
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                if (commandSender?.version() != null) {
                                    if (commandSender!!.version() <= 67438591) {
                                        result = AirspeedParamKey.GPS_TYPE2.value
                                    } else {
                                        result = AirspeedParamKey.GPS2_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                if (commandSender?.version() != null) {
                                    if (commandSender!!.version() <= 67438591) {
                                        result = ArduPilotRoverParams.GPS_TYPE2.value
                                    } else {
                                        result = ArduPilotRoverParams.GPS2_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.GPS2_CONFIG.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.GPS2_CONFIG.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.FLIGHT_MODE_CHANNEL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FLTMODE_CH.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FLTMODE_CH.value
                            }

                            MavType.GROUND_ROVER -> {
                                // Rover uses MODE_CH rather than FLTMODE_CH.
                                result = ArduPilotRoverParams.MODE_CH.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        // PX4 ignores vehicle type here. Fixed-wing PX4 vehicles also get the key
                        // from Px4MulticopterParams.
                        result = Px4MulticopterParams.RC_MAP_FLTMODE.value
                    }

                    else -> {}
                }
            }

            ParamName.FLIGHT_MODE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FLTMODE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FLTMODE.value
                            }

                            MavType.GROUND_ROVER -> {
                                // Rover uses MODE rather than FLTMODE.
                                result = ArduPilotRoverParams.MODE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        // As with the mode channel, PX4 returns the multicopter-table key for
                        // every vehicle type.
                        result = Px4MulticopterParams.COM_FLTMODE.value
                    }

                    else -> {}
                }
            }

            ParamName.SERVO_REVERSED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // The servo and RC option entries have no PX4 branch, so PX4
                                // vehicles get null for them.
                                result = ArduPilotParams.SERVO_REVERSED.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_REVERSED.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_REVERSED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERVO_FUNCTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_FUNCTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_FUNCTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_FUNCTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.RC_IN_OPTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.RC_IN_OPTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RC_IN_OPTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.RC_IN_OPTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERVO_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_MIN.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_MIN.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_MIN.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERVO_TRIM -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_TRIM.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_TRIM.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_TRIM.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERVO_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_MAX.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_MAX.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERIAL_BAUD -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            // Every listed type, including rover and VTOL_FIXEDROTOR, shares the
                            // ArduPilotParams serial keys. Unlisted types get null.
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            MavType.GROUND_ROVER,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERIAL_BAUD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.SERIAL_PROTOCOL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            MavType.GROUND_ROVER,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERIAL_PROTOCOL.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_ANG_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // The angle gains have no fixed-wing branch. The rate gains below
                                // map fixed wing and VTOL_FIXEDROTOR to the RLL_, PTCH_ and
                                // YAW_RATE_ keys.
                                result = ArduPilotParams.ATC_ANG_RLL_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                // Fixed-wing roll rate gains come from AirspeedParamKey under
                                // different names.
                                result = AirspeedParamKey.RLL_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_RLL_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RLL_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_RLL_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RLL_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_ANG_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_ANG_PIT_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_PIT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_PIT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_ANG_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_ANG_YAW_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_YAW_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_RAT_YAW_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_SPEED_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                // The speed and steering gains resolve only for ArduPilot rovers.
                                result = ArduPilotRoverParams.ATC_SPEED_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_SPEED_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_SPEED_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_SPEED_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_SPEED_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_STR_RAT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_STR_RAT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.ATC_STR_RAT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_ANG_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // The Q_A_ gains are returned for every ArduPilot vehicle type,
                        // multirotors included, with no vehicle check.
                        result = AirspeedParamKey.Q_A_ANG_RLL_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_RLL_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_I.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_RLL_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_D.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_ANG_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_ANG_PIT_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_PIT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_I.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_PIT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_D.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_ANG_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_ANG_YAW_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_P.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_YAW_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_I.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_A_RAT_YAW_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_D.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_ROLLRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        // The MC_ gains are returned for every PX4 vehicle type, always from the
                        // multicopter table.
                        result = Px4MulticopterParams.MC_ROLLRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_ROLLRATE_D -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLLRATE_D.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_ROLLRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLLRATE_I.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_PITCHRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_PITCHRATE_D -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_D.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_PITCHRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_I.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_YAWRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAWRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_YAWRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAWRATE_I.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_ROLL_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLL_P.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_PITCH_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCH_P.value
                    }

                    else -> {}
                }
            }

            ParamName.MC_YAW_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAW_P.value
                    }

                    else -> {}
                }
            }

            ParamName.FRAME_CLASS -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // The frame entries switch on getVehicleType() from messages.VehicleType,
                        // not on the MavType read at the top. getVehicleType() is evaluated again
                        // for each comparison. Any type other than MultiRotor, VTOL or RoverBoat
                        // leaves the result null.
                        if (getVehicleType() == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.FRAME_CLASS.value
                        } else if (getVehicleType() == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_FRAME_CLASS.value
                        } else if (getVehicleType() == messages.VehicleType.RoverBoat) {
                            // RoverBoat shares the ArduPilotParams FRAME_CLASS key with
                            // multirotors. Only VTOL uses the Q_ key.
                            result = ArduPilotParams.FRAME_CLASS.value
                        }
                    }

                    else -> {}
                }
            }

            ParamName.FRAME_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        if (getVehicleType() == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.FRAME_TYPE.value
                        } else if (getVehicleType() == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_FRAME_TYPE.value
                        } else if (getVehicleType() == messages.VehicleType.RoverBoat) {
                            // RoverBoat uses the same ArduPilotParams FRAME_TYPE key as
                            // multirotors.
                            result = ArduPilotParams.FRAME_TYPE.value
                        }
                    }

                    else -> {}
                }
            }

            ParamName.MOT_PWM_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // The motor and ESC entries are returned for any ArduPilot vehicle type,
                        // including fixed wing and rover.
                        result = ArduPilotParams.MOT_PWM_TYPE.value
                    }

                    else -> {}
                }
            }

            ParamName.MOT_PWM_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_PWM_MAX.value
                    }

                    else -> {}
                }
            }

            ParamName.MOT_PWM_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_PWM_MIN.value
                    }

                    else -> {}
                }
            }

            ParamName.MOT_SPIN_ARM -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_ARM.value
                    }

                    else -> {}
                }
            }

            ParamName.MOT_SPIN_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_MAX.value
                    }

                    else -> {}
                }
            }

            ParamName.MOT_SPIN_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_MIN.value
                    }

                    else -> {}
                }
            }

            ParamName.ESC_CALIBRATION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.ESC_CALIBRATION.value
                    }

                    else -> {}
                }
            }

            ParamName.Q_RTL_MODE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    // Vehicle types matched by enum ordinal
                    when (vehicleType.ordinal) {
                        // These ordinals depend on the declaration order of MavType. Reordering
                        // that enum, or inserting entries before these positions, silently changes
                        // which vehicle types match, and the compiler cannot catch it.
                        25, 1, 19, 20, 21, 22, 23, 24 -> {
                            result = AirspeedParamKey.Q_RTL_MODE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamName.WP_LOITER_RAD -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // This uses the same ordinal set as Q_RTL_MODE and the PX4 branch below.
                        // If one list changes, the other two must change with it, or the entries
                        // will disagree about which vehicle types are covered.
                        when (vehicleType.ordinal) {
                            25, 1, 19, 20, 21, 22, 23, 24 -> {
                                result = AirspeedParamKey.WP_LOITER_RAD.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        // This ordinal set must stay identical to the ArduPilot branch above and
                        // to Q_RTL_MODE.
                        when (vehicleType.ordinal) {
                            25, 1, 19, 20, 21, 22, 23, 24 -> {
                                result = Px4FixedWingParams.NAV_LOITER_RAD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamName.RCMAP_PITCH -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // The RC mapping entries resolve for both autopilots and every vehicle
                        // type. PX4 always uses the multicopter table.
                        result = ArduPilotParams.RCMAP_PITCH.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_PITCH.value
                    }

                    else -> {}
                }
            }

            ParamName.RCMAP_ROLL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_ROLL.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_ROLL.value
                    }

                    else -> {}
                }
            }

            ParamName.RCMAP_YAW -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_YAW.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_YAW.value
                    }

                    else -> {}
                }
            }

            ParamName.RCMAP_THROTTLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_THROTTLE.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_THROTTLE.value
                    }

                    else -> {}
                }
            }

            ParamName.LOIT_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // This also switches on getVehicleType(). Under ArduPilot, types other
                        // than MultiRotor and VTOL get null, while PX4 returns MPC_VEL_MANUAL for
                        // every vehicle type.
                        if (getVehicleType() == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.LOIT_SPEED.value
                        } else if (getVehicleType() == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_LOIT_SPEED.value
                        }
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MPC_VEL_MANUAL.value
                    }

                    else -> {}
                }
            }
        }
        // Null here means no branch assigned a key for this name, autopilot and vehicle type.
        return result
    }
}
