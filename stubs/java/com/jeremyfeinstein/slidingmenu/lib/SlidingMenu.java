package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library: a frame that takes over the activity's content and lays the
 * menu over its left side. toggle() shows and hides the menu; there is no swiping or sliding animation.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int LEFT = 0;
    public static final int SLIDING_CONTENT = 1;

    private View menu;
    private int behindOffset;
    private int behindWidth;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Swiping is not simulated, so the touch mode does not matter. */
    public void setTouchModeAbove(int mode) {
    }

    /** Only a left menu is laid out. */
    public void setMode(int mode) {
    }

    public void setMenu(int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        menu.setClickable(true);
        menu.setVisibility(View.GONE);
        addView(menu);
        layoutMenu();
    }

    public View getMenu() {
        return menu;
    }

    /** The width of the content left visible beside the open menu. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        behindWidth = 0;
        layoutMenu();
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        layoutMenu();
    }

    private void layoutMenu() {
        if (menu != null) {
            LayoutParams params = new LayoutParams(behindWidth > 0 ? behindWidth : LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.LEFT);
            params.rightMargin = behindWidth > 0 ? 0 : behindOffset;
            menu.setLayoutParams(params);
        }
    }

    /** Moves the activity's content views into this frame, under the menu, and puts the frame in their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child, indexOfChild(menu));
        }
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void toggle() {
        if (menu != null) {
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
