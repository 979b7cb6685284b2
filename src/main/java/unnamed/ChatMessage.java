package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One message of an AI tutor chat: who wrote it, its text, and the functions it asks the app to
 * call ("function_calls").
 */
public class ChatMessage {
    public String role = "";
    public String content = "";
    public ArrayList<FunctionResult> functionCalls = new ArrayList<>();

    public ChatMessage(Map<String, Object> data) {
        role = data.get("role") == null ? "" : data.get("role").toString();
        content = data.get("content") == null ? "" : data.get("content").toString();
        Object calls = data.get("function_calls");
        if (calls instanceof List) {
            for (Object call : (List) calls) {
                functionCalls.add(new FunctionResult((Map) call));
            }
        }
    }
}
