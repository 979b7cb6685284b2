/*
 * Returns one of two objects from j, chosen by factoryId. Id 0 builds a ServiceHandler from the
 * Context, AppInstance options, ResultCodeListener, UserAgentSource and stored-type values read
 * through the container, the last cast to Executor. Any other id hands the stored type and
 * container to FirebaseMessagingRegistrar.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class FactoryComponent implements ComponentFactory {
    public final int factoryId;
    public final QualifiedType container;

    public FactoryComponent(final QualifiedType container, final int factoryId) {
        this.factoryId = factoryId;
        this.container = container;
    }

    @Override
    public final Object j(final a componentContainer) {
        if (factoryId != 0) {
            return FirebaseMessagingRegistrar.a(container, componentContainer);
        }
        return new ServiceHandler((Context) componentContainer.c(Context.class), ((AppInstance) componentContainer.c(AppInstance.class)).getOptions(), componentContainer.d(QualifiedType.of(ResultCodeListener.class)), componentContainer.e(UserAgentSource.class), (Executor) componentContainer.j(container));
    }
}
