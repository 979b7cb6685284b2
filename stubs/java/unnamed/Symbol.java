// Stand-in for kotlinx's Symbol (a named marker object): only the members the app calls.
package unnamed;

public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
