/*
 * A status whose text form is the fixed string "IN_PROGRESS".
 */
package unnamed;

public final class InProgressStatus extends AppUiHelper {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
