package c.e.a.k.d;

import android.graphics.Bitmap;
import android.view.View;

import c.e.a.h.e;
import c.e.a.h.f;
import c.e.a.k.c.b_2;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import java.io.File;

/**
 * Render surface contract for the player; implementations supply the view, render mode and GL
 * hooks.
 */
public interface a_2 {

    void b(e mode, boolean gsyTextureRender);
    View getRenderView();
    void setRenderMode(int mode);
    void setGLRenderer(b_2 glRenderer);
    void setGLEffectFilter(GSYVideoGLView.c_2 filter);
    void setGLMVPMatrix(float[] mvpMatrix);
    void d(File file, boolean update, f listener);
    Bitmap a();
    void c();
}
