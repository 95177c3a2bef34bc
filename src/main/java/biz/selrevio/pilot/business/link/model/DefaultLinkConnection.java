/*
 * A concrete LinkConnection that adds nothing, so that the abstract base can be instantiated.
 */
package biz.selrevio.pilot.business.link.model;

public final class DefaultLinkConnection extends LinkConnection {
}
