package listener;

/**
 * Written for the rebuild (missing from the first commit): the interface the GNSS view models'
 * indexed holder implements (IndexedViewModelHolder*). No caller calls a member of it.
 */
public interface GnssStateCallback {
}
