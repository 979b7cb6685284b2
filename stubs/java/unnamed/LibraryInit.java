// Stand-in for a library class whose static state is read once to make sure it is initialised.
package unnamed;

public final class LibraryInit {
    /** Read only to trigger this class's initialisation. */
    public static int token;

    private LibraryInit() {
    }
}
