/*
 * Holds up to two CropEdge values picked at the touch point and forwards each drag position to
 * them; subclasses such as CenteredEdgeMover override updateEdges.
 */
package crop;

import android.graphics.RectF;

import com.dalderen.lib_yyt_commonRes.widget.crop.edge.CropEdge;

/**
 * 记录触点处的边线。
 */
public class EdgePair {

    /**
     * 触点处的 边线1
     */
    public CropEdge startEdge;

    /**
     * 触点处的 边线2
     */
    public CropEdge endEdge;

    public EdgePair(CropEdge startEdge, CropEdge endEdge) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    public void updateEdges(float x, float y, RectF margin) {

        // Either slot may be null and is then skipped; the start edge is updated before the end
        // edge.
        if (startEdge != null) {
            startEdge.updateCoordinate(x, y, margin);
        }

        if (endEdge != null) {
            endEdge.updateCoordinate(x, y, margin);
        }
    }

}
