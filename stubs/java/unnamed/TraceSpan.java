// Stand-in for a library's trace span: only the type is named; tasks carry the span of the thread that made them.
package unnamed;

public class TraceSpan {
}
