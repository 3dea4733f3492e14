/*
 * Defines a DurationUnit that is one minute long, with the resource key "Minute".
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class MinuteDuration extends AbstractDurationUnit implements DurationUnit {

    public MinuteDuration() {
        // TimeUnit gives 60,000 milliseconds for one minute.
        millisPerUnit = TimeUnit.MINUTES.toMillis(1);
    }

    @Override
    public String getResourceKey() {
        return "Minute";
    }

}
