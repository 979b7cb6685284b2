package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Answers the functions an AI tutor reply asks for, off the main thread, into results[0]. The app
 * offers the tutor no functions, so each call is answered that the function is not available.
 */
public class FunctionCallTask implements Supplier {
    public final PayloadBuilder settings;
    public final int kind;
    public final ArrayList<FunctionResult> calls;
    public final FunctionResult[] results;

    public FunctionCallTask(PayloadBuilder settings, int kind, ArrayList<FunctionResult> calls, FunctionResult[] results) {
        this.settings = settings;
        this.kind = kind;
        this.calls = calls;
        this.results = results;
    }

    @Override
    public Object get() {
        for (FunctionResult call : calls) {
            call.result = "Function " + call.name + " is not available.";
        }
        results[0] = calls.isEmpty() ? null : calls.get(0);
        return results;
    }
}
