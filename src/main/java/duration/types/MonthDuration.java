/*
 * Defines a DurationUnit with a fixed millisecond length and the resource key "Month".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class MonthDuration extends AbstractDurationUnit implements DurationUnit {

    public MonthDuration() {
        millisPerUnit = 2629743830L;
    }

    @Override
    public String getResourceKey() {
        return "Month";
    }
}
