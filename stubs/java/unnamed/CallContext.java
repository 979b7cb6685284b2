// Stand-in for the tag script engine's call context that script methods receive: no member of it is called here.
package unnamed;

public interface CallContext {
}
