// Stand-in for WorkManager's generated WorkDatabase_Impl, built on the app's Room copy; the app only passes it on.
package androidx.work.impl;

import unnamed.DatabaseBase;

public abstract class WorkDatabase_Impl extends DatabaseBase {
}
