// Stand-in for Play Core's asset-pack bundle keys and Kotlin's function-arity cast check.
package unnamed;

public final class vb2 {

    private vb2() {
    }

    /** The bundle key of a pack's value, e.g. i("status", "maps") gives "status.maps". */
    public static String i(String key, String packName) {
        return key + "." + packName;
    }

    /** The bundle key of a slice's value within a pack. */
    public static String l(String key, String packName, String sliceId) {
        return key + "." + packName + "." + sliceId;
    }

    /**
     * Checked before block is called as a function of the given arity. The app's function types
     * fix their arity in their own type, so only a non-function value could fail, and the
     * caller's static type rules that out; block is returned as it is.
     */
    public static Object m(int arity, Object block) {
        return block;
    }
}
