package unnamed;

/**
 * A linked value holder: d is the value and f the next holder, as the kind 21 UserDataForm chains
 * them for its toString. As a response callback it keeps the answer it receives as its value.
 */
public class d60 implements ResponseSource {
    public final int kind;
    public Object d;
    public Object f;

    public d60(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public void onResponse(TextShareHelper response) {
        this.d = response;
    }
}
