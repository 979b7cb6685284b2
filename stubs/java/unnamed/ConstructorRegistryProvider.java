// Stand-in for protobuf-lite's ManifestSchemaFactory: holds the factory that gives a message class its info.
package unnamed;

public final class ConstructorRegistryProvider {
    public final Object typeInfoSource;

    public ConstructorRegistryProvider(int variant) {
        // Info comes from the registered default instance; the messages here carry no flags and are proto2.
        this.typeInfoSource = new TypeInfoSource() {
            @Override
            public TypeInfo infoFor(Class<?> clazz) {
                Object instance = LiteMessage.defaultInstances.get(clazz);
                if (instance == null) {
                    throw new IllegalStateException("No default instance for ".concat(clazz.getName()));
                }
                return new TypeInfo(0, instance, 1);
            }
        };
    }
}
