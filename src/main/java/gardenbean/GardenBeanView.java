package gardenbean;

/**
 * The garden-bean (园豆) screen as its presenter sees it; the count comes with the screen's start.
 */
public interface GardenBeanView {
}
