/*
 * Defines a DurationUnit that is one millisecond long, with the resource key "Millisecond".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class MillisecondDuration extends AbstractDurationUnit implements DurationUnit {
    public MillisecondDuration() {
        millisPerUnit = 1;
    }

    @Override
    public String getResourceKey() {
        return "Millisecond";
    }
}
