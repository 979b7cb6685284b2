// Stand-in for Firebase encoders' FieldDescriptor: no member of it is called.
package unnamed;

public final class EncodedField {
}
