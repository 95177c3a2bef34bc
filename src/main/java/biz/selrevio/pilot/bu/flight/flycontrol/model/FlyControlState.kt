package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): the obstacle-avoidance screen state of
 * ObstacleAvoidanceViewModel, in the constructor order its callers use: the view model builds it positionally
 * (true, false, false, BRAKE, 5f, 10f, null, null, IDLE, false); ObstacleAvoidanceCollector2 changes position 2
 * with 3 (channel-14 brake switch: on and BRAKE/OFF), position 4 (the device's brake distance) and position 5 (the
 * stored warning distance). [isRequesting] (true until the first read from the device ends) is inferred from the
 * toggle collector, which sets it while it reads; [isEnabled] and [reserved] no caller reads or sets.
 */
data class FlyControlState(
    val isRequesting: Boolean = true,
    val isEnabled: Boolean = false,
    val isBrakeOn: Boolean = false,
    val brakeMode: BrakeMode = BrakeMode.BRAKE,
    val brakeDistance: Float = 5f,
    val warningDistance: Float = 10f,
    val brakeError: String? = null,
    val warningError: String? = null,
    val state: FlightControlModel = FlightControlModel.IDLE,
    val reserved: Boolean = false,
) {
    companion object {
        /**
         * copy in the form ObstacleAvoidanceCollector2 (Java) calls it: the values of positions 1 to 8, then the
         * mask of the compiled copy$default, where bit i set keeps position i of [state] (positions 0 and 9 are
         * always kept); as there, a null for an unkept non-null position throws.
         */
        @JvmStatic
        fun `copy$default`(
            state: FlyControlState,
            isEnabled: Boolean,
            isBrakeOn: Boolean,
            brakeMode: BrakeMode?,
            brakeDistance: Float,
            warningDistance: Float,
            brakeError: String?,
            warningError: String?,
            syncState: FlightControlModel?,
            mask: Int,
        ): FlyControlState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                isEnabled = if (keep(1)) state.isEnabled else isEnabled,
                isBrakeOn = if (keep(2)) state.isBrakeOn else isBrakeOn,
                brakeMode = if (keep(3)) state.brakeMode else brakeMode!!,
                brakeDistance = if (keep(4)) state.brakeDistance else brakeDistance,
                warningDistance = if (keep(5)) state.warningDistance else warningDistance,
                brakeError = if (keep(6)) state.brakeError else brakeError,
                warningError = if (keep(7)) state.warningError else warningError,
                state = if (keep(8)) state.state else syncState!!,
            )
        }
    }
}
