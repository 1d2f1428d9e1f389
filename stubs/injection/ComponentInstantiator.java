// Stand-in for com.google.firebase.components.ComponentFactory (Firebase is not served here; the
// code names it injection.ComponentInstantiator).
package injection;

import container.ComponentContainer;

public interface ComponentInstantiator {
    Object create(ComponentContainer container);
}
