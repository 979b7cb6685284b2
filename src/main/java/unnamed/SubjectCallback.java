package unnamed;

/**
 * Receives the subject picked from the result history's subject list.
 */
public interface SubjectCallback {
    void onSubjectPicked(String subject);
}
