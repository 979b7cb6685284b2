// Stand-in for the generated item message of RepeatedMessage's list field: no members are called.
package unnamed;

public final class RepeatedMessageItem {
}
