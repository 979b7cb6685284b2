// Stand-in for datatransport's Priority.
package unnamed;

public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
