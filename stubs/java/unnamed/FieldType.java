// Stand-in for protobuf-lite's WireFormat.FieldType: only the two types a map entry names.
package unnamed;

public enum FieldType {
    STRING,
    MESSAGE
}
