// Stand-in for a library's entry source as a coroutine lambda forwards it: no members are called on it.
package unnamed;

public interface EntrySource {
}
