package unnamed;

/** The base activity (BaseActivity) under the name LectureMaterialFragment uses. */
public abstract class HostActivity extends BaseActivity {
}
