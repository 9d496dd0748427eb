package tree;

import com.dalderen.lib_yyt_commonRes.base.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a department tree list shows, from all of its nodes in one flat list: the roots, each
 * followed (when it is expanded) by its children's rows, depth first.
 */
public final class TreeNodeHelper {

    private TreeNodeHelper() {
    }

    public static List<Node> getVisibleNodes(List<? extends Node> nodes) {
        List<Node> visible = new ArrayList<>();
        for (Node root : TreeHelper.buildRootNodes(nodes)) {
            addVisible(root, visible);
        }
        return visible;
    }

    private static void addVisible(Node node, List<Node> visible) {
        visible.add(node);
        if (node.isExpand()) {
            for (Object child : node.getChildenList()) {
                addVisible((Node) child, visible);
            }
        }
    }
}
