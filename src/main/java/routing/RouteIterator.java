/*
 * Position over a list of connection routes; hasNext reports whether any route remains at or after
 * index.
 */
package routing;

import java.util.ArrayList;
import java.util.List;

import network.ConnectionRoute;

public final class RouteIterator {
    public final ArrayList routes;
    /**
     * Starts at 0, so with an empty list hasNext is false at once.
     */
    public int index;

    public RouteIterator(ArrayList routes) {
        this.routes = routes;
    }

    public final boolean hasNext() {
        return this.index < this.routes.size();
    }

    public final List<ConnectionRoute> getRoutes() {
        return this.routes;
    }
}
