// Stand-in for Play Billing's ProductDetails: its JSON, and its one-time purchase offer (with the offer token).
package unnamed;

import org.json.JSONObject;

public class mk1 {
    /** A one-time purchase offer. */
    public static final class Offer {
        public final String a;

        public Offer(String offerToken) {
            this.a = offerToken;
        }
    }

    public final JSONObject b;
    public final Offer offer;

    public mk1(JSONObject json, Offer offer) {
        this.b = json;
        this.offer = offer;
    }

    /** The one-time purchase offer, or null. */
    public Offer a() {
        return offer;
    }
}
