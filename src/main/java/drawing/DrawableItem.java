package drawing;

/**
 * One item to be drawn on the face-capture preview's canvas (what face.CanvasPainter.draw is given).
 */
public class DrawableItem {
}
