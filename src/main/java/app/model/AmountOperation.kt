package app.model

/** Add / Reduce selection. */
enum class AmountOperation {
    /**
     * ADD has ordinal 0 and REDUCE 1; reordering them changes the ordinals.
     */
    ADD, REDUCE;
}
