/*
 * Defines a DurationUnit that is one hour long, with the resource key "Hour".
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class HourDuration extends AbstractDurationUnit implements DurationUnit {

    public HourDuration() {
        // TimeUnit gives 3,600,000 milliseconds for one hour.
        millisPerUnit = TimeUnit.HOURS.toMillis(1);
    }

    @Override
    public String getResourceKey() {
        return "Hour";
    }

}
