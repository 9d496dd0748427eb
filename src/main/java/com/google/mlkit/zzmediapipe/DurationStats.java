/*
 * Freezes the six latency values of a DurationStatsBuilder into public final fields; a value the
 * builder never set stays null, so readers check each one.
 */
package com.google.mlkit.zzmediapipe;

/**
 * Latency statistics as DurationStatsBuilder left them; unset values are null.
 */
public final class DurationStats {
    public final Long mean;
    public final Long p50;
    public final Long min;
    public final Long p90;
    public final Long max;
    public final Long p99;

    /**
     * Copies each value through the builder's static getters; the second argument is never read.
     */
    public DurationStats(DurationStatsBuilder builder, Object unused) {
        this.mean = DurationStatsBuilder.getMean(builder);
        this.p50 = DurationStatsBuilder.getP50(builder);
        this.min = DurationStatsBuilder.getMin(builder);
        this.p90 = DurationStatsBuilder.getP90(builder);
        this.max = DurationStatsBuilder.getMax(builder);
        this.p99 = DurationStatsBuilder.getP99(builder);
    }
}
