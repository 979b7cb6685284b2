// Stand-in for the key sequence a KeyIterator walks: holds the function giving each key's successor.
package unnamed;

public final class KeyTable {
    public final Object successor;

    public KeyTable(Object successor) {
        this.successor = successor;
    }
}
