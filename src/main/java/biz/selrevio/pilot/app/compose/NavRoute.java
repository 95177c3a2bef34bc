/*
 * Base for navigation routes, holding a route string and its argument list, both fixed at
 * construction.
 */
package biz.selrevio.pilot.app.compose;

import java.util.List;

public abstract class NavRoute {
    public final String route;
    public final List arguments;

    public NavRoute(String route, List arguments) {
        this.route = route;
        this.arguments = arguments;
    }
}
