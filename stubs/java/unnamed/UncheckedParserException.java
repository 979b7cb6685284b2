// Stand-in for media3's ParserException (message and data type): only the members the app calls.
package unnamed;

public final class UncheckedParserException extends RuntimeException {
    public final int dataType;

    public UncheckedParserException(String message, int dataType) {
        super(message);
        this.dataType = dataType;
    }
}
