/*
 * Names the nine drag points of a crop frame, each tied to the edges it moves. Each constant
 * carries an EdgePair. The side handles leave one slot null, and the center handle uses a
 * CenteredEdgeMover.
 */
package crop;

import android.graphics.RectF;

import com.dalderen.lib_yyt_commonRes.widget.crop.edge.CropEdge;

/**
 * 裁剪框的控制点：四角各带两条边线，四边各带一条，中心移动整个框。
 */
public enum CropHandle {
    TOP_LEFT(new EdgePair(CropEdge.TOP, CropEdge.LEFT)),
    TOP_RIGHT(new EdgePair(CropEdge.TOP, CropEdge.RIGHT)),
    BOTTOM_LEFT(new EdgePair(CropEdge.BOTTOM, CropEdge.LEFT)),
    BOTTOM_RIGHT(new EdgePair(CropEdge.BOTTOM, CropEdge.RIGHT)),
    LEFT(new EdgePair(null, CropEdge.LEFT)),
    TOP(new EdgePair(CropEdge.TOP, null)),
    RIGHT(new EdgePair(null, CropEdge.RIGHT)),
    BOTTOM(new EdgePair(CropEdge.BOTTOM, null)),
    /**
     * CenteredEdgeMover is accepted by this constructor, so it must be a subtype of EdgePair.
     */
    CENTER(new CenteredEdgeMover());

    private final EdgePair edges;

    CropHandle(EdgePair edges) {
        this.edges = edges;
    }

    /** 把该控制点的边线移到触点 (x, y)，不超出 imageRect */
    public void updateCropWindow(float x, float y, RectF imageRect) {
        // Delegates to the handle's EdgePair, so how the frame moves depends entirely on the pair
        // chosen above.
        edges.updateEdges(x, y, imageRect);
    }
}
