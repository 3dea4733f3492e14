/*
 * Enumerates two scale modes, CROP and FIT.
 */
package ui.scale;

public enum ScaleType {

    CROP,

    FIT,

}
