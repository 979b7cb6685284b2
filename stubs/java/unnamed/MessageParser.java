// Stand-in for protobuf-lite's Parser as generated messages hold it: no members are called.
package unnamed;

public interface MessageParser {
}
