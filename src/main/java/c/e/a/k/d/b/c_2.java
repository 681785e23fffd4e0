package c.e.a.k.d.b;

import android.view.Surface;

/**
 * Callbacks for the lifecycle of the render Surface: available, size change, per-frame update and
 * destruction.
 */
public interface c_2 {
    void onSurfaceAvailable(Surface surface);
    boolean onSurfaceDestroyed(Surface surface);
    void onSurfaceUpdated(Surface surface);
    void onSurfaceSizeChanged(Surface surface, int width, int height);
}
