/*
 * Unlike the support library's DrawerLayout, which keeps a left and a right drawer apart and
 * throws when it is not measured exactly, this stub moves only the first child with a horizontal
 * gravity and lays out as a plain FrameLayout.
 */
package android.support.v4.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: the content fills the layout and the child with
 * a horizontal layout_gravity is a drawer that slides in from its edge over the content.
 */
public class DrawerLayout extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_SETTLING = 2;

    /** Told when the drawer slides, opens, closes or changes state. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    private DrawerListener listener;
    private float offset;
    private boolean open;
    private ValueAnimator animator;
    private boolean dragging;
    private float downX;
    private final int edgeSize;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * The View argument is ignored in these three methods, and the stub always acts on its single
     * drawer, whereas the support class acts on the view it is given.
     */
    public boolean isDrawerOpen(View drawerView) {
        return open;
    }

    public void openDrawer(View drawerView) {
        settle(1f);
    }

    public void closeDrawer(View drawerView) {
        settle(0f);
    }

    /**
     * The gravity is ignored here too, whereas the support class looks for the drawer with that
     * gravity and throws from openDrawer and closeDrawer when there is none.
     */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    public void openDrawer(int gravity) {
        settle(1f);
    }

    public void closeDrawer(int gravity) {
        settle(0f);
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
                return child;
            }
        }
        return null;
    }

    private boolean isLeft(View drawer) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) drawer.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private void setOffset(float value) {
        View drawer = findDrawer();
        offset = value;
        if (drawer == null) {
            return;
        }
        float hidden = (1f - value) * drawer.getWidth();
        drawer.setTranslationX(isLeft(drawer) ? -hidden : hidden);
        drawer.setVisibility(value > 0f ? VISIBLE : INVISIBLE);
        if (listener != null) {
            listener.onDrawerSlide(drawer, value);
        }
    }

    /** Animates the drawer to open (1) or closed (0) and tells the listener when it gets there. */
    private void settle(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (listener != null) {
            // Only STATE_SETTLING and STATE_IDLE are ever reported, because a drag in onTouchEvent
            // reports no state, whereas the support class reports STATE_DRAGGING while the user
            // drags.
            listener.onDrawerStateChanged(STATE_SETTLING);
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() == 1f) {
                    finishSettle(target);
                }
            }
        });
        animator.start();
    }

    private void finishSettle(float target) {
        View drawer = findDrawer();
        boolean nowOpen = target == 1f;
        if (nowOpen != open) {
            open = nowOpen;
            if (listener != null && drawer != null) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
        if (listener != null) {
            listener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View drawer = findDrawer();
        if (drawer != null) {
            float hidden = (1f - offset) * drawer.getWidth();
            drawer.setTranslationX(isLeft(drawer) ? -hidden : hidden);
            drawer.setVisibility(offset > 0f ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The content under the drawer is dimmed as the drawer opens.
        if (child != findDrawer() && offset > 0f) {
            canvas.drawColor(((int) (0x99 * offset)) << 24);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = findDrawer();
        if (drawer == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            boolean atEdge = isLeft(drawer) ? downX < edgeSize : downX > getWidth() - edgeSize;
            boolean outside = isLeft(drawer) ? downX > drawer.getWidth() : downX < getWidth() - drawer.getWidth();
            // A touch at the closed drawer's edge pulls it; a touch beside the open drawer closes it.
            dragging = (offset == 0f && atEdge) || (offset > 0f && outside);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = findDrawer();
        if (drawer == null || !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (animator != null) {
                    animator.cancel();
                }
                float width = drawer.getWidth();
                float x = isLeft(drawer) ? ev.getX() : getWidth() - ev.getX();
                setOffset(Math.max(0f, Math.min(1f, x / width)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(offset > 0.5f && Math.abs(ev.getX() - downX) > 0 ? 1f : 0f);
                break;
        }
        return true;
    }
}
