// Stand-in for a library timer shared through AppUtils2's static fields: only the type is named.
package unnamed;

public interface SharedTimer {
}
