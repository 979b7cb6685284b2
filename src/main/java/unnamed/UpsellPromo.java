/*
 * Holds an id and a generation. Equality needs both to match, and the hash (id hash times 31 plus
 * generation) agrees with it. For example, ("a", 1) and ("a", 2) are different keys. The id must
 * be non-null, or equals and hashCode throw.
 */
package unnamed;

/**
 * An id with its generation; two are the same key when both match.
 */
public final class UpsellPromo {
    public final String id;
    public final int generation;

    public UpsellPromo(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UpsellPromo)) {
            return false;
        }
        UpsellPromo promo = (UpsellPromo) other;
        return generation == promo.generation && id.equals(promo.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "UpsellPromo(id=" + id + ", generation=" + generation + ")";
    }
}
