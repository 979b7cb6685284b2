package unnamed;

/**
 * The game subject list under its second name; see MapSessionComponent.
 */
public class SubjectsSource extends MapSessionComponent {
}
