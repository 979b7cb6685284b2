// Stand-in for a logging library's log site (class, method, line).
package unnamed;

public class LogSite {
    public String className;
    public String methodName;
    public int lineNumber;
}
