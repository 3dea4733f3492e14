/*
 * Defines a DurationUnit with a fixed millisecond length and the resource key "Millennium".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class MillenniumDuration extends AbstractDurationUnit implements DurationUnit {

    public MillenniumDuration() {
        millisPerUnit = 31556926000000L;
    }

    @Override
    public String getResourceKey() {
        return "Millennium";
    }
}
