/*
 * Groups camera sizes by aspect ratio, each group keyed by the ratio of the first size stored in
 * it. Each group is a TreeSet ordered by Size2.compareTo, which compares area, so sizes run
 * smallest first.
 */
package camera;

import com.dalderen.qltbus.ui.salary.camera.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class AspectRatioSizes {

    public final androidx.collection.ArrayMap<AspectRatio, SortedSet<Size2>>
            sizesByRatio = new androidx.collection.ArrayMap<>();

    /**
     * Only the first stored ratio that matches is tried, so a size lands in one group; false means
     * that group already holds it.
     */
    public boolean add(Size2 size) {
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(size)) {
                SortedSet<Size2> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }

        SortedSet<Size2> sizes = new TreeSet<>();
        sizes.add(size);
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        sizesByRatio.clear();
    }

    public Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }

    public SortedSet<Size2> sizesForRatio(AspectRatio ratio) {
        if (sizesByRatio.get(ratio) != null) {
            return sizesByRatio.get(ratio);
        }

        // Fall back to the stored ratio whose value is nearest to the requested one
        AspectRatio closestRatio = ratio;
        // Only a ratio whose value differs by less than 1.0 can win: if toFloat gave 1.333 and
        // 1.778 for stored ratios and 1.5 for the request, differences 0.167 and 0.278 pick the
        // first; with no candidate the request is looked up again and null comes back.
        float fraction = 1.0f;
        for (AspectRatio r : getRatios()) {
            if (Math.abs(ratio.toFloat() - r.toFloat()) < fraction) {
                fraction = Math.abs(ratio.toFloat() - r.toFloat());
                closestRatio = r;
            }
        }

        return sizesByRatio.get(closestRatio);
    }
}
