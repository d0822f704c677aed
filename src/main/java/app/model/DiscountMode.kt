package app.model

/** Fixed / Percent mode. */
enum class DiscountMode {
    /**
     * FIXED has ordinal 0 and PERCENT 1; reordering changes any use based on ordinals.
     */
    FIXED, PERCENT;
}
