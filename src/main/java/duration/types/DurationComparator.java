/*
 * Orders DurationUnit objects by getMillisPerUnit, so a sort puts them in ascending unit length,
 * and equal lengths compare as 0.
 */
package duration.types;

import java.io.Serializable;
import java.util.Comparator;

import util.time.duration.DurationUnit;

// Orders units from the shortest to the longest.
public class DurationComparator implements Comparator, Serializable {
    
    @Override
    public int compare(Object o1, Object o2) {
        // Casting the raw Objects throws ClassCastException for anything that is not a
        // DurationUnit.
        DurationUnit t1 = ((DurationUnit) o1);
        DurationUnit t2 = (DurationUnit) o2;
        
        if (t1.getMillisPerUnit() < t2.getMillisPerUnit()) return -1;
        if (t1.getMillisPerUnit() > t2.getMillisPerUnit()) return 1;
        return 0;
    }
    
}
