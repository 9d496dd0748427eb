package app.face;

import app.index.IndexIntent;

public interface ResultListener {

    /**
     * Single callback that hands the result over as an IndexIntent.
     */
    void onResult(IndexIntent intent);
}
