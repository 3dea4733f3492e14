/*
 * Defines the "JustNow" DurationUnit, which sets a cap on maxQuantity instead of a unit length.
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class JustNowDuration extends AbstractDurationUnit implements DurationUnit {

    public JustNowDuration() {
        // The cap is 60,000, the millisecond count of one minute, while millisPerUnit keeps its
        // inherited value.
        maxQuantity = TimeUnit.MINUTES.toMillis(1);
    }

    @Override
    public String getResourceKey() {
        return "JustNow";
    }

}
