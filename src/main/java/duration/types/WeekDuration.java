/*
 * Defines a DurationUnit that is one week long, with the resource key "Week".
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class WeekDuration extends AbstractDurationUnit implements DurationUnit {

    public WeekDuration() {
        // Seven days: 7 × 86,400,000 = 604,800,000 milliseconds.
        millisPerUnit = TimeUnit.DAYS.toMillis(7);
    }

    @Override
    public String getResourceKey() {
        return "Week";
    }

}
