/*
 * Groups sizes into area-sorted sets keyed by aspect ratio. addSize files each size under the
 * first existing key whose matches accepts it, or creates a key from the size's own dimensions.
 * getSizesForRatio reads that map with a nearest-ratio fallback.
 */
package app.mediapicker;

import androidx.collection.ArrayMap;

import com.demo.module_yyt_public.photo.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {

    public final ArrayMap<AspectRatio, SortedSet<Size2>> ratioToSizes = new ArrayMap<>();

    public boolean addSize(Size2 size) {
        Set<AspectRatio> ratios = ratioToSizes.keySet();
        for (AspectRatio ratio : ratios) {
            if (ratio.matches(size)) {
                SortedSet<Size2> sizes = ratioToSizes.get(ratio);
                if (sizes.contains(size)) {
                    // TreeSet membership uses compareTo, so a size whose area equals a stored one
                    // counts as present and is refused.
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        
        SortedSet<Size2> sizes = new TreeSet<>();
        sizes.add(size);
        ratioToSizes.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        ratioToSizes.clear();
    }

    public Set<AspectRatio> getRatios() {
        return ratioToSizes.keySet();
    }

    public SortedSet<Size2> getSizesForRatio(AspectRatio ratio) {
        if (ratioToSizes.get(ratio) != null) {
            return ratioToSizes.get(ratio);
        }

        // 没有完全相同的比例时，取最接近的比例
        AspectRatio _ratio = ratio;
        // Only a key within 1.0 of the requested float value can be chosen; with none that close,
        // the final get uses the absent requested ratio and yields null.
        float min_value = 1;
        Set<AspectRatio> ratios = getRatios();
        for (AspectRatio __ratio : ratios) {
            if (Math.abs(ratio.toFloat() - __ratio.toFloat()) < min_value) {
                _ratio = __ratio;
                min_value = Math.abs(ratio.toFloat() - __ratio.toFloat());
            }
        }

        return ratioToSizes.get(_ratio);
    }

}
