// Stand-in for the tag script engine's key iterator: an object's property names, each as a string value.
package unnamed;

import java.util.Iterator;

public final class ScriptKeyIterator implements Iterator {
    public final Iterator keys;

    public ScriptKeyIterator(Iterator keys) {
        this.keys = keys;
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public Object next() {
        return new ScriptString((String) this.keys.next());
    }
}
