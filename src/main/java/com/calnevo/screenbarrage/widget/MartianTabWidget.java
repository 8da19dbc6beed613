package com.calnevo.screenbarrage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

public class MartianTabWidget extends LinearLayout implements View.OnFocusChangeListener {
    /**
     * Index of the currently selected tab, or -1 if none is selected.
     */
    private int selectedTab = -1;

    public MartianTabWidget(Context context) {
        super(context);
        this.init();
    }

    public MartianTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MartianTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init() {
        // Needed for getChildDrawingOrder to be consulted at all.
        this.setChildrenDrawingOrderEnabled(true);
        this.setFocusable(true);
        // When the widget itself gains focus, onFocusChange passes focus on to the selected tab.
        this.setOnFocusChangeListener(this);
    }

    /**
     * Returns the tab indicator view at the given index.
     *
     * @param index the zero-based index of the tab indicator view to
     *              return
     * @return the tab indicator view at the given index
     */
    public View getTabAt(int index) {
        return this.getChildAt(index);
    }

    /**
     * Adds a tab view to the end and makes it focusable and clickable.
     *
     * @param view the {@link View} to add.
     */
    @Override
    public void addView(View view) {
        // If no layout parameters are specified...create them
        if (view.getLayoutParams() == null) {
            // Zero width with weight 1 makes every tab share the width equally.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            lp.setMargins(0, 0, 0, 0);
            view.setLayoutParams(lp);
        }

        // Make sure that this view is focusable
        view.setFocusable(true);
        view.setClickable(true);

        // Add this view to our layout
        super.addView(view);

        // The tab's index is its child count after super.addView, so this must follow the add. The
        // index is fixed here and is not updated if children are later removed or reordered.
        view.setOnClickListener(new TabClickListener(this.getTabCount() - 1));
        view.setOnFocusChangeListener(this);
    }

    /**
     * Draws the selected tab last so that it appears on top of the others.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The selected tab is drawn last so it sits on top. Example with 4 children and tab 1
        // selected: draw order is 0, 2, 3, 1.
        if (this.selectedTab == -1) {
            return i;
        }

        if (i == childCount - 1) {
            return this.selectedTab;
        }
        if (i >= this.selectedTab) {
            return i + 1;
        }

        return i;
    }

    public int getTabCount() {
        return this.getChildCount();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This is called when a child (or their descendants) takes focus. Note,
        // that a child takes focus by a click event since we set the focus
        // property
        // of TabWidget children to true
        if (v == this && hasFocus && this.getTabCount() > 0 && this.selectedTab != -1) {
            // Forwards the container's own focus to the currently selected tab.
            this.getTabAt(this.selectedTab).requestFocus();
            return;
        }

        // A tab gaining focus selects it and reports it with clicked=false.
        if (hasFocus) {
            final int tabCount = this.getTabCount();
            for (int i = 0; i < tabCount; ++i) {
                if (this.getTabAt(i) == v) {
                    this.setCurrentTab(i);
                    this.tabSelectionListener.onTabSelected(i, false);
                    if (this.isShown()) {
                        this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Reset so later calls do not use an index of a removed child.
        this.selectedTab = -1;
    }

    /**
     * Sets the current tab and updates the selected state of the tab views.
     *
     * @param index The index of the tab.
     */
    public void setCurrentTab(int index) {
        // if current tab is already this tab, ignore
        if (index < 0 || index >= this.getTabCount() || index == this.selectedTab) {
            return;
        }

        // Deselect previous
        if (this.selectedTab != -1) {
            // Only one tab carries the selected state at a time.
            this.getTabAt(this.selectedTab).setSelected(false);
        }

        this.selectedTab = index;

        // Select current
        this.getTabAt(this.selectedTab).setSelected(true);

        // Accessibility events are sent only while the widget is shown.
        if (this.isShown()) {
            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    private TabSelectionListener tabSelectionListener;

    public void setTabSelectionListener(TabSelectionListener listener) {
        this.tabSelectionListener = listener;
    }

    /**
     * Defines a contract for objects interested in responding to
     * non-/click-based tab selection.
     *
     * @see TabClickListener
     */
    public interface TabSelectionListener {

        /**
         * Called when a tab is selected.
         *
         * @param tabIndex the index of the selected tab
         * @param clicked  whether the tab selection was a result of acting on the
         *                 indicator
         */
        void onTabSelected(int tabIndex, boolean clicked);
    }

    private class TabClickListener implements View.OnClickListener {

        private final int position;

        private TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Only reports the click; the selection itself is changed by the listener, not here.
            MartianTabWidget.this.tabSelectionListener.onTabSelected(this.position, true);
        }
    }

}
