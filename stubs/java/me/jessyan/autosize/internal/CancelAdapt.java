/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served by Maven Central: the marker
 * interface an activity implements to keep its layout out of AutoSize's density adaptation. Nothing
 * adapts densities here, so the marker has no effect.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
