/*
 * Collects six Long duration statistics through chained setters. Other code reads them through
 * static getters that take the builder, and build hands the builder to DurationStats.
 */
package com.google.mlkit.zzmediapipe;

public final class DurationStatsBuilder {
    /**
     * Fields that are never set stay null.
     */
    public Long meanValue;
    public Long p50Value;
    public Long minValue;
    public Long p90Value;
    public Long maxValue;
    public Long p99Value;

    public static Long getMean(DurationStatsBuilder builder) {
        return builder.meanValue;
    }

    public static Long getP50(DurationStatsBuilder builder) {
        return builder.p50Value;
    }

    public static Long getMin(DurationStatsBuilder builder) {
        return builder.minValue;
    }

    public static Long getP90(DurationStatsBuilder builder) {
        return builder.p90Value;
    }

    public static Long getMax(DurationStatsBuilder builder) {
        return builder.maxValue;
    }

    public static Long getP99(DurationStatsBuilder builder) {
        return builder.p99Value;
    }

    /**
     * Each setter unboxes its argument, so null throws NullPointerException, and then masks off
     * the sign bit: 5 stays 5, -1 becomes Long.MAX_VALUE and Long.MIN_VALUE becomes 0. The other
     * five setters behave the same way.
     */
    public final DurationStatsBuilder setMean(Long mean) {
        this.meanValue = mean & Long.MAX_VALUE;
        return this;
    }

    public final DurationStatsBuilder setP50(Long p50) {
        this.p50Value = p50 & Long.MAX_VALUE;
        return this;
    }

    public final DurationStatsBuilder setMin(Long min) {
        this.minValue = min & Long.MAX_VALUE;
        return this;
    }

    public final DurationStatsBuilder setP90(Long p90) {
        this.p90Value = p90 & Long.MAX_VALUE;
        return this;
    }

    public final DurationStatsBuilder setMax(Long max) {
        this.maxValue = max & Long.MAX_VALUE;
        return this;
    }

    public final DurationStatsBuilder setP99(Long p99) {
        this.p99Value = p99 & Long.MAX_VALUE;
        return this;
    }

    public final DurationStats build() {
        return new DurationStats(this, null);
    }
}
