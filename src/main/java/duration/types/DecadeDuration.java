/*
 * Defines a DurationUnit with a fixed millisecond length and the resource key "Decade".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class DecadeDuration extends AbstractDurationUnit implements DurationUnit {

    public DecadeDuration() {
        // One tenth of the CenturyDuration constant.
        millisPerUnit = 315569259747L;
    }

    @Override
    public String getResourceKey() {
        return "Decade";
    }
}
