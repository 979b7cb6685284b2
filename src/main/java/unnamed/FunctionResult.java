package unnamed;

import java.util.Map;

/**
 * A function the AI tutor asked the app to call, with its arguments, and the app's answer.
 */
public class FunctionResult {
    public String id = "";
    public String name = "";
    public Map arguments;
    public Object result;

    /** A call as the server sends it: keys id, name and arguments. */
    public FunctionResult(Map call) {
        id = call.get("id") == null ? "" : call.get("id").toString();
        name = call.get("name") == null ? "" : call.get("name").toString();
        arguments = call.get("arguments") instanceof Map ? (Map) call.get("arguments") : null;
    }
}
