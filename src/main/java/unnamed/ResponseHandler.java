package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Two roles. Built with a requester, it reads the server's JSON answer of a request
 * ({"success": .., "message": .., "data": ..}) into a TextShareHelper for the response callback;
 * a failed request gives an unsuccessful one with the error's message. Either way the reply
 * names the app's support address, where the feedback handler sends its e-mail. Built with a
 * ResultReport, it is the continuation that takes the registration token out of a messaging reply
 * bundle.
 */
public final class ResponseHandler implements TaskContinuation {
    public final Object owner;
    public final ResponseSource callback;
    public final Gson gson;

    public ResponseHandler(ApiRequester requester, ResponseSource callback, Gson gson) {
        this.owner = requester;
        this.callback = callback;
        this.gson = gson;
    }

    public ResponseHandler(ResultReport report) {
        this.owner = report;
        this.callback = null;
        this.gson = null;
    }

    public void onResponse(String response) {
        TextShareHelper result;
        try {
            Map map = gson.fromJson(response, Map.class);
            Object success = map.get("success");
            Object message = map.get("message");
            result = new TextShareHelper(message == null ? "" : String.valueOf(message), Boolean.TRUE.equals(success) || "true".equals(String.valueOf(success)));
            result.data = result.response = map;
        } catch (Exception e) {
            result = new TextShareHelper("An error occurred while reading the server response.", false);
        }
        result.email = AppConfig.supportEmail;
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    public void onErrorResponse(Exception error) {
        String message = error.getMessage() == null ? "Unable to reach the server. Please check your connection and retry." : error.getMessage();
        if (callback != null) {
            // No answer came, so the reply's body is empty.
            TextShareHelper reply = new TextShareHelper(message, false);
            reply.data = reply.response = new HashMap<>();
            reply.email = AppConfig.supportEmail;
            callback.onResponse(reply);
        }
    }

    /**
     * The reply bundle carries the token under registration_id, or an error: RST means the
     * instance id was reset; no bundle or neither key means the service is not available.
     */
    @Override
    public Object then(PendingTask task) throws IOException {
        Bundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = bundle.getString("registration_id");
        if (token != null) {
            return token;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
