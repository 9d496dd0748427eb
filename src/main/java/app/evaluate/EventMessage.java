/*
 * Carries an action name and list indices between the evaluation screen and its EventBus
 * subscribers; the getters and setters turn a null action or photo path into "".
 */
package app.evaluate;

public class EventMessage {
    public int outerIndex;
    public int middleIndex;
    public int picIndex;
    public int itemIndex;
    public String action;
    public String photoPath;

    public int getOuterIndex() {
        return outerIndex;
    }
    public int getMiddleIndex() {
        return middleIndex;
    }
    public int getPicIndex() {
        return picIndex;
    }
    public int getItemIndex() {
        return itemIndex;
    }

    /**
     * Never returns null, so callers can compare with "x".equals(...) or call methods on the
     * result directly.
     */
    public String getAction() {
        return action == null ? "" : action;
    }
    public String getPhotoPath() {
        return photoPath == null ? "" : photoPath;
    }

    public void setOuterIndex(int outerIndex) {
        this.outerIndex = outerIndex;
    }
    public void setMiddleIndex(int middleIndex) {
        this.middleIndex = middleIndex;
    }
    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * Null is stored as "" so that the field reads the same through getAction.
     */
    public void setAction(String action) {
        this.action = action == null ? "" : action;
    }
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath == null ? "" : photoPath;
    }
}
