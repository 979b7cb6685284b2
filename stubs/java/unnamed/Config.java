// Stand-in for a library's settings object: only created and passed on, the app reads none of it.
package unnamed;

public class Config {
}
