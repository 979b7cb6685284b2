// Stand-in for appcompat's MenuBuilder: a menu as the presenter callbacks see it.
package unnamed;

public class MenuModel {
}
