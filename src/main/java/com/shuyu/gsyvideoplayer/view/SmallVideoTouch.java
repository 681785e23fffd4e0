package com.shuyu.gsyvideoplayer.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Touch listener that drags the player around its FrameLayout parent by moving its margins,
 * clamped to 0..maxLeft horizontally and 0..maxTop vertically.
 */
public class SmallVideoTouch implements View.OnTouchListener {
    /**
     * downX and downY hold the last ACTION_DOWN position. deltaX and deltaY hold the finger's
     * offset from the margins at that moment. Every move until the next down reuses them.
     */
    public int downX;
    public int downY;
    public int deltaX;
    public int deltaY;
    public int maxLeft;
    public int maxTop;
    public GSYBaseVideoPlayer player;

    /**
     * maxLeft and maxTop are the largest margins allowed; the player's layout params must be
     * FrameLayout.LayoutParams or the casts below throw.
     */
    public SmallVideoTouch(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        super();
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;

        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw screen coordinates are used so the offsets stay stable while the view itself moves
        // under the finger.
        final int eventX = (int) motionEvent.getRawX();
        final int eventY = (int) motionEvent.getRawY();


        // The mask drops the pointer index, so a second finger's down or up lands in default and
        // is ignored.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                FrameLayout.LayoutParams downLayoutParams = (FrameLayout.LayoutParams) this.player.getLayoutParams();
                // Store the finger's offset from the current margins so the view keeps its grab
                // point, e.g. touch at 300 with leftMargin 100 gives offset 200.
                deltaX = eventX - downLayoutParams.leftMargin;
                deltaY = eventY - downLayoutParams.topMargin;
                break;
            // The check is against the last down position, e.g. down at 10,10 and up at 13,14 is
            // under 5 px on both axes and returns false.
            case MotionEvent.ACTION_UP:
                // Consume the event when the view was dragged rather than tapped
                return Math.abs(downY - eventY) >= 5 || Math.abs(downX - eventX) >= 5;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.player.getLayoutParams();
                // Upper bounds are applied first and zero last, so when maxLeft or maxTop is
                // negative the margin still ends at 0.
                layoutParams.leftMargin = eventX - deltaX;
                layoutParams.topMargin = eventY - deltaY;
                if (layoutParams.leftMargin >= maxLeft) {
                    layoutParams.leftMargin = maxLeft;
                }
                if (layoutParams.topMargin >= maxTop) {
                    layoutParams.topMargin = maxTop;
                }
                if (layoutParams.leftMargin <= 0) {
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0) {
                    layoutParams.topMargin = 0;
                }
                // Set the params again, because changing the margin fields alone does not request
                // a new layout.
                this.player.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // Down and move return false so the event still reaches the view's own click handling.
        return false;
    }
}
