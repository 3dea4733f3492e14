/*
 * Defines a DurationUnit with a fixed millisecond length and the resource key "Year".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class YearDuration extends AbstractDurationUnit implements DurationUnit {

    public YearDuration() {
        millisPerUnit = 31556925960L;
    }

    @Override
    public String getResourceKey() {
        return "Year";
    }

}
