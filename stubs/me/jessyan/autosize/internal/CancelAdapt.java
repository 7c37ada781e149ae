// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt): marks an Activity that keeps the system density (nothing is adapted here).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
