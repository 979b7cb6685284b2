// Stand-in for a media clock's time mapping interface: only the member the app calls.
package unnamed;

public interface TimeMapper {
    long mapTime(long time);
}
