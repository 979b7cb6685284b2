/*
 * Process-wide cache that builds one TypeAdapter per class on first request and reuses it
 * afterwards. A class whose type info has flag bit 2 set gets an ObjectAdapter over its default
 * instance; others get a reflective adapter. Entries are never removed.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TypeAdapterCache {

    public static final TypeAdapterCache INSTANCE = new TypeAdapterCache();

    public final ConcurrentHashMap<Class<?>, TypeAdapter> adapters = new ConcurrentHashMap<>();
    public final ConstructorRegistryProvider constructors = new ConstructorRegistryProvider(1);

    public final TypeAdapter getAdapter(Class<?> clazz) {
        TypeAdapter cached = adapters.get(clazz);
        // Fast path: a cached adapter returns without looking up type info.
        if (cached != null) return cached;
        // The unused static reads below only touch their classes, in this order.
        FieldHandler unusedHandler = Registries.HANDLER;
        if (!LiteMessage.class.isAssignableFrom(clazz)) {
            int unusedMode = InstanceCreators.MODE;
        }
        TypeInfo i = ((TypeInfoSource) constructors.typeInfoSource).infoFor(clazz);
        TypeAdapter adapter;
        if ((i.flags & 2) == 2) {
            int unusedMode = InstanceCreators.MODE;
            FieldHandler handler = Registries.HANDLER;
            Exclusion unusedExclusion = Exclusions.DEFAULT;
            adapter = new ObjectAdapter(handler, i.defaultInstance);
        } else {
            int unusedMode = InstanceCreators.MODE;
            int unusedListMode = ListFieldSupport.MODE;
            int unusedRepeatedMode = RepeatedFieldSupport.MODE;
            FieldHandler handler = Registries.HANDLER;
            // kind() 2 gives 2 - 1 == 1, so no exclusion is passed; any other kind uses
            // Exclusions.DEFAULT.
            Exclusion exclusion = i.kind() - 1 != 1 ? Exclusions.DEFAULT : null;
            int unusedMapMode = MapFieldSupport.MODE;
            adapter = ReflectiveFactory.create(i, handler, exclusion);
        }
        // Two threads that miss together may each build an adapter, but putIfAbsent keeps the
        // first stored, and both return that one.
        TypeAdapter prev = adapters.putIfAbsent(clazz, adapter);
        return prev == null ? adapter : prev;
    }
}
