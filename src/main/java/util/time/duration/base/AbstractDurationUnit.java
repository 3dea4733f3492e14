package util.time.duration.base;

import util.time.duration.DurationUnit;

/**
 * Each unit sets its length in millisPerUnit (1 until set) and may cap maxQuantity (0: no cap).
 */
public abstract class AbstractDurationUnit implements DurationUnit {

    protected long millisPerUnit = 1;
    protected long maxQuantity = 0;

    /**
     * Each subclass must supply its own key; this class has none.
     */
    public abstract String getResourceKey();

    @Override
    public long getMillisPerUnit() {
        return millisPerUnit;
    }

    @Override
    public long getMaxQuantity() {
        return maxQuantity;
    }

    @Override
    public boolean isPrecise() {
        // Every unit counts as precise unless a subclass overrides this.
        return true;
    }
}
