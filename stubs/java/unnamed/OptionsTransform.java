// Stand-in for a library request-options transform: only the members the app implements.
package unnamed;

public interface OptionsTransform {
    RequestOptionSet apply(OptionValue value);
}
