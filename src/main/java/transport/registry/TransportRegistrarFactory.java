/*
 * A component factory that builds its object by passing the container to TransportRegistrar's
 * static c method.
 */
package transport.registry;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class TransportRegistrarFactory implements ComponentFactory {
    @Override // components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.c(componentContainer);
    }
}
