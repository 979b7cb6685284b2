// Stand-in for Play Billing's Purchase (billing is not rebuilt): only the members the app calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase as the store reports it, read from its JSON. The billing stand-in never reports one;
 * only a test builds it.
 */
public class Purchase {
    // The purchase JSON; "acknowledged" is read from it.
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /**
     * The product ids of this purchase: the "productIds" array, or the single "productId".
     */
    public List a() {
        ArrayList<String> products = new ArrayList<>();
        if (c.has("productIds")) {
            org.json.JSONArray ids = c.optJSONArray("productIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    products.add(ids.optString(i));
                }
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    // The purchase token.
    public String b() {
        return getPurchaseToken();
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
