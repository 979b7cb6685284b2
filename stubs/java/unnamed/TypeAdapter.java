// Stand-in for protobuf-lite's Schema as TypeAdapterCache caches it: only the type the app names.
package unnamed;

public interface TypeAdapter {
}
