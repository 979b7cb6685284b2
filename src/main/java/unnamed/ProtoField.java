/*
 * Annotation giving a protobuf field's tag and optional integer encoding.
 */
package unnamed;

public @interface ProtoField {
    public IntEncoding intEncoding() default IntEncoding.DEFAULT;

    public int tag();
}
