/*
 * Plain data holder for one content entry's four text fields, with no behavior.
 */
package unnamed;

public final class ContentItem {
  public String link;

  public String subtitle;

  public String title;

  public String summary;
}
