package app.core2;

public enum TrackStatus {
    ABSENT,
    /**
     * Original track will be removed.
     */
    REMOVING,
    /**
     * Input track will not be transcoded but passed-through to output.
     */
    PASS_THROUGH,
    /**
     * Input track will be transcoded to output.
     */
    COMPRESSING;

    /**
     * Only PASS_THROUGH and COMPRESSING count as transcoding. The default branch is reached only
     * if a constant is added without updating this switch.
     */
    public boolean isTranscoding() {
        switch (this) {
            case PASS_THROUGH:
            case COMPRESSING:
                return true;
            case REMOVING:
            case ABSENT:
                return false;
            default:
                throw new RuntimeException("Unexpected track status: " + this);
        }
    }
}
