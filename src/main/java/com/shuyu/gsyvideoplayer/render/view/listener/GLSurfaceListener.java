/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package com.shuyu.gsyvideoplayer.render.view.listener;

public interface GLSurfaceListener {

}
