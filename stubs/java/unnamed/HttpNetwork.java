// Stand-in for Volley's BasicNetwork over HttpURLConnection: performs one request and returns the response body.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpNetwork {
    public final Object stack;

    public HttpNetwork(Object stack) {
        this.stack = stack;
    }

    /**
     * Posts the request body with its headers. A status outside 200-299 fails with the status and
     * the body the server sent.
     */
    public String performRequest(EncryptedRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // Only the timeout comes from the retry policy, and one attempt is made, whereas Volley's
        // BasicNetwork retries as the policy allows.
        int timeout = request.retryPolicy != null ? request.retryPolicy.timeoutMs : 2500;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            byte[] body = request.body.getBytes(StandardCharsets.UTF_8);
            // Always POST, unlike Volley, which sends the request's own method.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            if (status < 200 || status > 299) {
                throw new IOException("Unexpected response code " + status + " for " + request.url + ": " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
