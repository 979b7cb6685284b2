// Stand-in for a library's entry callback: receives an entry's source and its value.
package unnamed;

public interface EntryCallback {
    void onEntry(EntrySource source, Long value);
}
