/*
 * Marker type for the per-module parameters passed to MRGSModule.init.
 */
package games.my.mrgs;

public interface MRGSModuleParams {
}
