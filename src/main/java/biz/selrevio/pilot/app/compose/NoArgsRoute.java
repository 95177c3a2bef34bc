/*
 * Route base that passes null for both the route string and the argument list.
 */
package biz.selrevio.pilot.app.compose;

public abstract class NoArgsRoute extends NavRoute {
    public static final int stability = 0;

    protected NoArgsRoute() {
        super(null, null);
    }
}
