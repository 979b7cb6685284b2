// Stand-in for the generated item message of SettingsMessage's list field: no members are called.
package unnamed;

public final class SettingsItem {
}
