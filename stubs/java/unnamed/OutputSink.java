// Stand-in for the stream DataStore serializes into.
package unnamed;

public abstract class OutputSink extends java.io.OutputStream {
}
