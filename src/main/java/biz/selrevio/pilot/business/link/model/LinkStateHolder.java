/*
 * Holds one LinkConnection, fixed at construction, for code that needs to reach it.
 */
package biz.selrevio.pilot.business.link.model;

public final class LinkStateHolder {

    public final LinkConnection linkConnection;

    public LinkStateHolder(LinkConnection linkConnection) {
        this.linkConnection = linkConnection;
    }
}
