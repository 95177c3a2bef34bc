/*
 * Two thermal gain modes, LOW and HIGH, without attached values.
 */
package app.camera

enum class ThermalGainMode {
    LOW,
    HIGH
}
