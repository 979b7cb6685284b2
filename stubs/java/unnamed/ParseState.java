// Stand-in for media3's H.264 slice header data: only the flags NalUnitReader sets.
package unnamed;

public final class ParseState {
    public boolean valid;
    public boolean active;
}
