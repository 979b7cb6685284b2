package unnamed;

/**
 * One home-screen banner: the image's path in the assets, and what a tap opens. type is "url"
 * (value is a web address), "page" (value names a screen) or "" (no link).
 */
public final class BannerItem {
    public String type = "";
    public String path = "";
    public String value = "";
}
