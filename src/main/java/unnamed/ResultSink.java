package unnamed;

import java.util.List;

/**
 * Receives what a request or a chooser ends with: a server response, a chosen list of values, or a
 * cancel.
 */
public interface ResultSink {
    void onDataLoaded(TextShareHelper result);

    void updateFilters(List values);

    void onCancel();
}
