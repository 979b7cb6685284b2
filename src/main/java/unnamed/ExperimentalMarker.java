package unnamed;

public @interface ExperimentalMarker {
}
