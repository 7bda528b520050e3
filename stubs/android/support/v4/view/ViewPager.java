/*
 * Pages are laid out one page width apart and scrolled by touch or by a settle animation. Unlike
 * the support library ViewPager, there is no setOffscreenPageLimit, no decor views and no page
 * margin. Only the current page and one neighbour on each side are kept.
 */
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: pages side by side, one page wide each, swiped
 * horizontally; the current page and its neighbours are kept in the pager.
 */
public class ViewPager extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /** Told when pages scroll and when a new page is selected. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private ValueAnimator settleAnimator;
    private final int touchSlop;
    private final int minFlingVelocity;
    private PagerAdapter adapter;
    private int currentItem;
    private OnPageChangeListener listener;
    private VelocityTracker velocityTracker;
    private float downX, downY, lastX;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.startUpdate(this);
            for (ItemInfo info : items) {
                this.adapter.destroyItem(this, info.position, info.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Always animates. The support library's one-argument setCurrentItem jumps without
        // animating until the pager's first layout.
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        int x = item * getPageWidth();
        stopSettling();
        if (smoothScroll && getPageWidth() > 0) {
            setScrollState(SCROLL_STATE_SETTLING);
            settleAnimator = ValueAnimator.ofInt(getScrollX(), x);
            // A fixed 300 ms, whereas the support library sets the settle duration from the
            // distance and the fling speed, up to 600 ms.
            settleAnimator.setDuration(300);
            settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            settleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
            });
            settleAnimator.start();
        } else {
            scrollTo(x, 0);
        }
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    /** Keeps pages currentItem - 1 .. currentItem + 1 in the pager and drops the others. */
    private void populate() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo info = items.get(i);
            if (Math.abs(info.position - currentItem) > 1 || info.position >= count) {
                items.remove(i);
                adapter.destroyItem(this, info.position, info.object);
            }
        }
        // The range is fixed at one page on each side. In the support library, this range is the
        // offscreen page limit, which is 1 by default and can be changed.
        for (int position = Math.max(0, currentItem - 1); position <= Math.min(count - 1, currentItem + 1); position++) {
            if (infoForPosition(position) == null) {
                ItemInfo info = new ItemInfo();
                info.position = position;
                info.object = adapter.instantiateItem(this, position);
                items.add(info);
            }
        }
        adapter.finishUpdate(this);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo info : items) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo info : items) {
            if (adapter.isViewFromObject(child, info.object)) {
                return info;
            }
        }
        return null;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getPageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo info = infoForChild(child);
            int left = getPaddingLeft() + (info != null ? info.position : 0) * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging && !isSettling()) {
            scrollTo(currentItem * width, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getPageWidth();
        if (listener != null && width > 0) {
            int position = l / width;
            int offsetPixels = l - position * width;
            listener.onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
        }
    }

    private boolean isSettling() {
        return settleAnimator != null && settleAnimator.isRunning();
    }

    private void stopSettling() {
        if (isSettling()) {
            settleAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = isSettling();
                stopSettling();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                stopSettling();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * getPageWidth();
                    int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
                    lastX = ev.getX();
                    scrollTo(x, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float page = getPageWidth() > 0 ? (float) getScrollX() / getPageWidth() : currentItem;
                    int target;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target = velocity < 0 ? (int) Math.ceil(page) : (int) Math.floor(page);
                    } else {
                        target = Math.round(page);
                    }
                    dragging = false;
                    setCurrentItem(target, true);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
