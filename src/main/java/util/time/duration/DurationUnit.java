package util.time.duration;

import org.ocpsoft.prettytime.TimeUnit;

/**
 * The time units of duration.types, seen as PrettyTime units.
 */
public interface DurationUnit extends TimeUnit {
}
