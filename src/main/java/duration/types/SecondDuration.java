/*
 * Defines a DurationUnit that is one second long, with the resource key "Second".
 */
package duration.types;

import java.util.concurrent.TimeUnit;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class SecondDuration extends AbstractDurationUnit implements DurationUnit {

    public SecondDuration() {
        // TimeUnit gives 1,000 milliseconds for one second.
        millisPerUnit = TimeUnit.SECONDS.toMillis(1);
    }

    @Override
    public String getResourceKey() {
        return "Second";
    }

}
