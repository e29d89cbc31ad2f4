package treemaplib;

import java.util.Arrays;

/**
 * An ordered set of tree-map nodes. getNodes() hands out the group's own array, so writing into
 * it replaces nodes in place.
 */
public class NodeGroup {
    private MapItem[] nodes;

    public NodeGroup(MapItem... nodes) {
        this.nodes = nodes;
    }

    public MapItem[] getNodes() {
        return nodes;
    }

    public void add(NodeGroup group) {
        MapItem[] more = group.getNodes();
        MapItem[] joined = Arrays.copyOf(nodes, nodes.length + more.length);
        System.arraycopy(more, 0, joined, nodes.length, more.length);
        nodes = joined;
    }
}
