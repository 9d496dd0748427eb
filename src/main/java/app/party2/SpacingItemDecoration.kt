package app.party2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds bottom spacing to every item except the first.
 */

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every position except 0, including NO_POSITION, gets the bottom spacing in pixels.
        if (parent.getChildAdapterPosition(view) != 0)
            outRect.bottom = spacing
    }
}
