/*
 * Declares what a video render surface offers the player around it: its own View, a render mode, a
 * GL renderer with effect filter and MVP matrix, and frame capture delivered to a listener or
 * saved to a file.
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import java.io.File;

public interface IGSYRenderView {

    void taskShotPic(GSYVideoShotListener shotListener, boolean shotHigh);
    View getRenderView();
    void setRenderMode(int mode);
    void setGLRenderer(GSYVideoGLViewBaseRender glRenderer);
    void setGLEffectFilter(GSYVideoGLView.ShaderInterface filter);
    void setGLMVPMatrix(float[] mvpMatrix);
    void saveFrame(File file, boolean high, GSYVideoShotSaveListener listener);
    Bitmap a();
    void c();
}
