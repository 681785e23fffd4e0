package c.e.a.l;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Touch listener that drags the player around its FrameLayout parent by moving its margins,
 * clamped to 0..e horizontally and 0..f vertically.
 */
public class a_2 implements View.OnTouchListener {
    public int c;
    public int d;
    public int g;
    public int h;
    public int e;
    public int f;
    public GSYBaseVideoPlayer i;

    /**
     * maxLeft and maxTop are the largest margins allowed; the player's layout params must be
     * FrameLayout.LayoutParams or the casts below throw.
     */
    public a_2(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        super();
        this.e = maxLeft;
        this.f = maxTop;

        this.i = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw screen coordinates are used so the offsets stay stable while the view itself moves
        // under the finger.
        final int eventX = (int) motionEvent.getRawX();
        final int eventY = (int) motionEvent.getRawY();


        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                c = eventX;
                d = eventY;
                FrameLayout.LayoutParams x_layoutParams = (FrameLayout.LayoutParams) this.i.getLayoutParams();
                // Store the finger's offset from the current margins so the view keeps its grab
                // point, e.g. touch at 300 with leftMargin 100 gives offset 200.
                g = eventX - x_layoutParams.leftMargin;
                h = eventY - x_layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // Consume the event when the view was dragged rather than tapped
                return Math.abs(d - eventY) >= 5 || Math.abs(c - eventX) >= 5;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.i.getLayoutParams();
                // Upper bounds are applied first and zero last, so when e or f is negative the
                // margin still ends at 0.
                layoutParams.leftMargin = eventX - g;
                layoutParams.topMargin = eventY - h;
                if (layoutParams.leftMargin >= e) {
                    layoutParams.leftMargin = e;
                }
                if (layoutParams.topMargin >= f) {
                    layoutParams.topMargin = f;
                }
                if (layoutParams.leftMargin <= 0) {
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0) {
                    layoutParams.topMargin = 0;
                }
                this.i.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // Down and move return false so the event still reaches the view's own click handling.
        return false;
    }
}
