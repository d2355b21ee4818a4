/* Host example: shows a click's screen in a window, as MCC does (a stand-in for MCC). */
package com.microchip.mcc.host;

import com.microchip.mcc.core.module.IModule;

/** Opens a module's screen through its viewer class and keeps it open until the window is closed. */
public final class ViewerWindow {

    private ViewerWindow() {
    }

    public static void show(IModule module) {
        throw new UnsupportedOperationException("--view comes with the views");
    }
}
