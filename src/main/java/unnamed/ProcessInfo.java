/*
 * Collects the fields kept for one process entry. All of them are public and mutable, and
 * setMemorySize only assigns memorySize.
 */
package unnamed;

import android.content.pm.PackageInfo;

/** A running process: its pid, app, whether a system app, and its private memory in bytes. */
public class ProcessInfo {
    public int pid;
    public String appName;
    public boolean systemApp;
    public PackageInfo packageInfo;
    public long memorySize;

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
