/*
 * Base class for routing delegates: subclasses supply the state holder and build results from
 * requests, while the configure, attach and detach hooks do nothing unless overridden.
 */
package app.routing;

import routes.RouteConfig;
import routes.RouteMatch;
import routes.RouteRequest;
import routes.RouteResult;

import routestate.RouteCallback;
import routestate.RouteHolder;
import routestate.RouteState;

import routeinput.RouteEvent;

import java.util.ArrayList;

public abstract class ContentDelegate {

    public abstract RouteHolder getState();

    public void onConfigure(RouteConfig config) {
    }

    public void onAttach(RouteEvent event) {
    }

    public abstract RouteResult createRequest(RouteRequest request);

    public boolean isSpecial() {
        return this instanceof RouteMatch;
    }

    // Adds the callback to the current state, creating its list on first use.
    public void addCallback(RouteCallback callback) {
        RouteState routeState = getState();
        if (routeState.callbacks == null) {
            routeState.callbacks = new ArrayList();
        }
        // ArrayList accepts duplicates, so adding the same callback twice stores it twice.
        routeState.callbacks.add(callback);
    }

    public boolean accepts(RouteHolder holder) {
        // The holder is ignored; like isSpecial, this answers true only for RouteMatch instances.
        return this instanceof RouteMatch;
    }

    public void onDetach() {
    }
}
