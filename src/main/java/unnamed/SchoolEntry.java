package unnamed;

/** One course of the school adviser: asking for it loads the schools that offer it. */
public final class SchoolEntry extends LoadRequest {

    public SchoolEntry(String course) {
        super(course);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SchoolEntry && key.equals(((SchoolEntry) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
