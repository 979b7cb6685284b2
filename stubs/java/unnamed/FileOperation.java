// Stand-in for a mobstore file operation: only the members the app implements.
package unnamed;

import java.io.IOException;

public interface FileOperation {
    Object execute(FileRequest request) throws IOException;
}
