/*
 * Abstract BinderBase implementing RemoteContract that always passes 0 to its superclass.
 */
package unnamed;

public abstract class BaseAnnotationType extends BinderBase implements RemoteContract {
    public static final int TYPE_CODE = 0;

    protected BaseAnnotationType() {
        super(0);
    }
}
