package unnamed;

/**
 * A linked value holder: d is the value and f the next holder, as the kind 21 UserDataForm chains
 * them for its toString. As a response callback it keeps the answer it receives as its value.
 */
public class ValueLink implements ResponseSource {
    public final int kind;
    public Object d;
    public Object f;

    public ValueLink(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public void onResponse(TextShareHelper response) {
        this.d = response;
    }
}
