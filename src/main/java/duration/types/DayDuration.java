/*
 * Defines a DurationUnit that is one day long, with the resource key "Day".
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class DayDuration extends AbstractDurationUnit implements DurationUnit {

    public DayDuration() {
        // TimeUnit gives 86,400,000 milliseconds for one day.
        millisPerUnit = TimeUnit.DAYS.toMillis(1);
    }

    @Override
    public String getResourceKey() {
        return "Day";
    }

}
