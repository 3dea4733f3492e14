/*
 * Defines a DurationUnit with a fixed millisecond length and the resource key "Century".
 */
package duration.types;

import util.time.duration.DurationUnit;
import util.time.duration.base.AbstractDurationUnit;

public class CenturyDuration extends AbstractDurationUnit implements DurationUnit {

    public CenturyDuration() {
        // Exactly ten times the DecadeDuration constant.
        millisPerUnit = 3155692597470L;
    }

    @Override
    public String getResourceKey() {
        return "Century";
    }
}
