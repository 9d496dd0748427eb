/*
 * Moves the whole crop box so its centre follows the touch point without changing its size, then
 * pushes it back inside the margin rectangle. It works directly on the four shared CropEdge
 * coordinates, so it overrides EdgePair's per-edge update instead of using start and end edges.
 */
package crop;

import android.graphics.RectF;

import com.dalderen.lib_yyt_commonRes.widget.crop.edge.CropEdge;

/**
 * 移动框时，四条边线一起移动，且边线不能超出裁剪范围
 */
public class CenteredEdgeMover extends EdgePair {

    /**
     * No start or end edge is stored, since updateEdges here moves all four edges itself.
     */
    public CenteredEdgeMover() {
        super(null, null);
    }

    @Override
    public void updateEdges(float x, float y, RectF margin) {
        // 读取四条边线的当前位置
        float x1 = CropEdge.LEFT.getCoordinate();
        float y1 = CropEdge.TOP.getCoordinate();
        float x2 = CropEdge.RIGHT.getCoordinate();
        float y2 = CropEdge.BOTTOM.getCoordinate();
        // The offsets re-centre the box on the touch point: with left 100, right 300 and x 250,
        // offsetX is 50 and the box then spans 150 to 350.
        float offsetX = x - ((x1 + x2) / 2);
        float offsetY = y - ((y1 + y2) / 2);

        // 移动框功能 移动相对距离
        CropEdge.LEFT.offset(offsetX);
        CropEdge.TOP.offset(offsetY);
        CropEdge.RIGHT.offset(offsetX);
        CropEdge.BOTTOM.offset(offsetY);

        // 移动框功能 防止边线超出裁剪范围
        if (CropEdge.LEFT.isOutsideMargin(margin)) {
            float offset = CropEdge.LEFT.getCoordinate();
            CropEdge.LEFT.initCoordinate(margin.left);
            offset = CropEdge.LEFT.getCoordinate() - offset;
            CropEdge.RIGHT.offset(offset);
        } else if (CropEdge.RIGHT.isOutsideMargin(margin)) {
            float offset = CropEdge.RIGHT.getCoordinate();
            CropEdge.RIGHT.initCoordinate(margin.right);
            offset = CropEdge.RIGHT.getCoordinate() - offset;
            CropEdge.LEFT.offset(offset);
        }

        if (CropEdge.TOP.isOutsideMargin(margin)) {
            float offset = CropEdge.TOP.getCoordinate();
            CropEdge.TOP.initCoordinate(margin.top);
            offset = CropEdge.TOP.getCoordinate() - offset;
            CropEdge.BOTTOM.offset(offset);
        } else if (CropEdge.BOTTOM.isOutsideMargin(margin)) {
            float offset = CropEdge.BOTTOM.getCoordinate();
            CropEdge.BOTTOM.initCoordinate(margin.bottom);
            offset = CropEdge.BOTTOM.getCoordinate() - offset;
            CropEdge.TOP.offset(offset);
        }
    }
}
