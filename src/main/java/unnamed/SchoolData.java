package unnamed;

/**
 * The courses the school adviser offers, set once DataSupplier has read the catalogues. subjects
 * and schools are parallel: schools[i] asks for the schools offering subjects[i].
 */
public final class SchoolData {
    public static String[] subjects = new String[0];
    public static SchoolEntry[] schools = new SchoolEntry[0];

    private SchoolData() {
    }
}
