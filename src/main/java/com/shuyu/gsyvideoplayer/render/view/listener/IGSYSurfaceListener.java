/*
 * Callbacks for a Surface becoming available, resized, updated and destroyed; onSurfaceDestroyed
 * returns a boolean to its caller.
 */
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.view.Surface;

public interface IGSYSurfaceListener {
    void onSurfaceAvailable(Surface surface);
    boolean onSurfaceDestroyed(Surface surface);
    void onSurfaceUpdated(Surface surface);
    void onSurfaceSizeChanged(Surface surface, int width, int height);
}
