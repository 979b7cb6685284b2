package unnamed;

/** The base activity (BaseActivity) under the name most screens extend; openPage and startIntent are its static helpers. */
public abstract class IntentUtil extends ActivityContext {
}
