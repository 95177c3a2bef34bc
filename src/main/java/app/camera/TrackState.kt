/*
 * Two tracking states, TRACKING and LOST, without attached values.
 */
package app.camera

enum class TrackState {
    TRACKING,
    LOST
}
