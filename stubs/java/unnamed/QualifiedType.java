// Stand-in for Firebase's Qualified: a component type together with its qualifier annotation.
package unnamed;

public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedType)) {
            return false;
        }
        QualifiedType that = (QualifiedType) other;
        return qualifier.equals(that.qualifier) && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + type.hashCode();
    }

    /** The qualifier of a type named without one. */
    public @interface Unqualified {
    }

    /** unqualified: the type with no qualifier. */
    public static QualifiedType of(Class type) {
        return new QualifiedType(Unqualified.class, type);
    }
}
