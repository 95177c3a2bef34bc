package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): the OSD font size. Constants in the
 * order of the name switch that Room generated for them (the OSDInfoSetting query in DaoTask);
 * rows store the name.
 */
enum class FontSize {
    MEDIUM, LARGE, SMALL
}
