/*
 * Holds one global flag, false at start and after reset(), which HungerManagerMixin checks before
 * cancelling hunger updates.
 */
package org.cybelor.nohunger;

/**
 * Shared state for the "prevent hunger decrease" feature.
 */
public final class NoHungerState {
    /**
     * volatile makes each write visible to reads on other threads.
     */
    private static volatile boolean preventHungerDecrease = false;

    private NoHungerState() {}

    public static boolean isPreventHungerDecrease() {
        return preventHungerDecrease;
    }

    public static void setPreventHungerDecrease(boolean enabled) {
        preventHungerDecrease = enabled;
    }

    public static void reset() {
        preventHungerDecrease = false;
    }
}
