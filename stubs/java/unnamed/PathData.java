// Stand-in for androidx core's path data node under the app's name: hands on to PathParser.PathDataNode.
package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class PathData {
    public final PathParser.PathDataNode node;

    public PathData(PathParser.PathDataNode node) {
        this.node = node;
    }

    /** Replays the nodes' commands into path. */
    public static void toPath(PathData[] nodes, Path path) {
        PathParser.PathDataNode[] real = new PathParser.PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            real[i] = nodes[i].node;
        }
        PathParser.PathDataNode.nodesToPath(real, path);
    }
}
