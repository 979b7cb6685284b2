// Stand-in for protobuf-lite's MessageInfoFactory as TypeAdapterCache asks it: the info of a message class.
package unnamed;

public interface TypeInfoSource {
    TypeInfo infoFor(Class<?> clazz);
}
