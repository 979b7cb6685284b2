/*
 * Nine placement values: four corners, four sides and the center.
 */
package unnamed;

public enum Position {
  TOP_LEFT,
  TOP_RIGHT,
  BOTTOM_LEFT,
  BOTTOM_RIGHT,

  LEFT,
  TOP,
  RIGHT,
  BOTTOM,
  CENTER,
  ;
}
