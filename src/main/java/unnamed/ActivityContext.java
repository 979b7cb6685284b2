package unnamed;

/** The base activity (BaseActivity) under the name the purchase code uses. */
public abstract class ActivityContext extends HostActivity {
}
