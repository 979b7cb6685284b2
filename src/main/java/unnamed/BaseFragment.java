package unnamed;

/**
 * The fragment base under its second name; see OwnerComponent.
 */
public class BaseFragment extends OwnerComponent {
}
