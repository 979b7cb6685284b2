package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Turns the components of a registrar into the list that is registered, as ApiRequester does by
 * naming each component's factory.
 */
public interface Dispatcher2 {
    List processRegistrar(ComponentRegistrar registrar);
}
