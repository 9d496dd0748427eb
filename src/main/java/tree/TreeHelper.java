package tree;

import com.dalderen.lib_yyt_commonRes.base.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the department tree the person pickers show: each node is linked to its parent and its
 * children (by the nodes' own parent/child rules), and the nodes without a parent are the roots.
 */
public final class TreeHelper {

    private TreeHelper() {
    }

    public static List<Node> buildRootNodes(List<? extends Node> nodes) {
        for (Node node : nodes) {
            node.setChildenList(new ArrayList<>());
            node.setParent(null);
        }
        for (Node node : nodes) {
            for (Node other : nodes) {
                if (node != other && node.parent(other)) {
                    node.getChildenList().add(other);
                    other.setParent(node);
                }
            }
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            node.set_Level(-1);
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        return roots;
    }
}
