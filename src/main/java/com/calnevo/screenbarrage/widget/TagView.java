/*
 * Flows its children left to right into rows, starting a new row when the next child no longer
 * fits the width inside the padding; it can be limited to one row and can center each row.
 * onMeasure measures every child and, when the height is not exact, sizes itself through
 * getDesiredHeight, which also records the row figures returned by the public getters. onLayout
 * applies the same wrapping rule: left gravity places each child at once, while CENTER_HORIZONTAL
 * collects TagWrapper records that layoutChild then centers row by row. The gap is horizontalSpace
 * in dp, converted to pixels at each use.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * TagView 流式标签布局
 */
public class TagView extends ViewGroup{
	private int totalHeight;
	private int horizontalSpace = 0;//标签横向间隙
	private boolean singleLine = false;//是否单行，当为true时，超出父布局是不显示
	/**
	 * Reset on each layout pass; it ends as the zero-based index of the last row started, which
	 * layoutChild uses as its loop bound.
	 */
	private int maxLine = 0;//最大行号
	/**
	 * Children waiting for centered placement, with their row and top offset; cleared and refilled
	 * on every layout.
	 */
	List<TagWrapper> lineViews = new ArrayList<>();
	private int gravity = Gravity.LEFT;
	/**
	 * Row breaks counted by the last getDesiredHeight run, so one less than the rows it produced.
	 */
	private int lineNumbersAll = 0;
	/**
	 * For each row break, the index of the first child on the new row plus one.
	 */
	private List<Integer> numberCount = new ArrayList<>();
	/**
	 * For each row break, the running height at that break: top and bottom padding plus all
	 * finished rows.
	 */
	private List<Integer> numberHeight = new ArrayList<>();

	public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TagView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public TagView(Context context) {
		this(context,null);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutHorizontal();
	}

	public void resetTags() {
		for (int i = 0; i < this.getChildCount(); i++) {
			this.getChildAt(i).setSelected(false);
		}
	}
	/**
	 * Only CENTER_HORIZONTAL changes the layout; any other value lays rows out left-aligned. No
	 * relayout is requested, so the change shows on the next layout pass.
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	private void layoutHorizontal() {
		int maxWidth = 0;

		int topOffset = 0;
		int leftOffset = 0;
		int curHeight = 0;

        maxLine = 0;

        lineViews.clear();

		int count = getChildCount();
		// Width still free on the current row; each placed child subtracts its width plus one gap.
		maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        topOffset = getPaddingTop();
        leftOffset = getPaddingLeft();
        curHeight = 0;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child == null || child.getVisibility() == View.GONE) {
				continue;
			}
			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();

			// The gap is subtracted after each child but not required after the last, so the last
			// tag in a row may end flush with the padding.
			if (maxWidth < cWidth) {//需要换行
                maxLine++;
				// In single-line mode the first child that does not fit ends the pass, so it and
				// every later child get no new frame.
				if (singleLine) {
					break;
				} else {
					topOffset += curHeight;
					curHeight = 0;
					maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
					leftOffset = getPaddingLeft();
				}
			}

			// A centered row can only be positioned once all its children are known, so they are
			// just recorded here.
			if (gravity == Gravity.CENTER_HORIZONTAL) {
				TagWrapper wrp = new TagWrapper();
                wrp.setTopPosition(topOffset);
				wrp.setView(child);
                wrp.setLineNum(maxLine);
				lineViews.add(wrp);
				maxWidth -= cWidth + DensityUtil.dip2px(getContext(),horizontalSpace);
			} else {
				setChildFrame(child, leftOffset, topOffset, cWidth, cHeight);

				leftOffset = leftOffset + cWidth + DensityUtil.dip2px(getContext(),horizontalSpace);
				maxWidth -= cWidth + DensityUtil.dip2px(getContext(),horizontalSpace);
			}
			curHeight = Math.max(curHeight, cHeight);
		}
        // Runs in both modes; with left gravity lineViews is empty and nothing is moved.
        layoutChild(getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
	}

    /**
     * Centers each recorded row in maxWidth, using the children's widths plus the gaps between
     * them. With a 300 px area, tags of 100 and 80 px and a 10 px gap, the row is 190 px wide and
     * starts 55 px after the left padding. A row wider than maxWidth gets a negative offset and
     * starts left of the padding.
     */
    private void layoutChild(int maxWidth) {
        int leftOffset;
        for (int i = 0; i <= maxLine; i++) {
            List<TagWrapper> childList = new ArrayList<TagWrapper>();
            for (int j = 0; j < lineViews.size(); j++) {
                TagWrapper wrp = lineViews.get(j);
                if (wrp.getLineNum() == i) {
                    childList.add(wrp);
                }
            }
            int lineWidth = 0;
            for (TagWrapper wrp : childList) {
                lineWidth += (wrp.getView().getMeasuredWidth()+DensityUtil.dip2px(getContext(),horizontalSpace));
            }
            lineWidth -= DensityUtil.dip2px(getContext(),horizontalSpace);
            int cCount = childList.size();
            int tmpLeft = (maxWidth - lineWidth)/2;
            leftOffset = getPaddingLeft()+tmpLeft;
            for (int k = 0; k < cCount; k++) {
                if (0 == k) {
                    leftOffset = getPaddingLeft()+ tmpLeft;
                }
                View childView = childList.get(k).getView();
                int childWidth = childView.getMeasuredWidth();
                setChildFrame(childView, leftOffset, childList.get(k).getTopPosition(), childWidth, childView.getMeasuredHeight());
                leftOffset = leftOffset + childWidth + DensityUtil.dip2px(getContext(),horizontalSpace);
            }
        }
    }

    /**
     * 将子视图摆放到指定位置
     * @param child
     * @param left
     * @param top
     * @param width
     * @param height
     */
	private void setChildFrame(View child, int left, int top, int width,
			int height) {
		child.layout(left, top, left + width, top + height);
	}

    /**
     * 设置标签之间的横向间隙
     * @param horizontalSpace 横向间隙（dp）
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    /**
     * 设置是否只显示一行
     * @param isSingleLine true，只显示一行
     */
    public void setSingleLine(boolean isSingleLine) {
        this.singleLine = isSingleLine;
        requestLayout();
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getMaxLine() {
        return maxLine;
    }

    /**
     * Children are measured against this view's specs minus padding. An AT_MOST or UNSPECIFIED
     * height becomes exactly the wrapped height, even past an AT_MOST limit. An EXACTLY height is
     * kept, getDesiredHeight does not run and the row getters keep their old values.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode  = MeasureSpec.getMode(heightMeasureSpec);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec)),
                    MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Uses the wrapping rule of layoutHorizontal against the spec's width. Example: no padding or
     * gap, width 150, children 60, 60 and 60 px wide and 20, 30 and 25 px tall. The third child
     * breaks the row, giving numberCount [3], numberHeight [30] and a total of 30 + 25 = 55.
     */
    private int getDesiredHeight(int width) {
        lineNumbersAll = 0;
        numberCount.clear();
        numberHeight.clear();

        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int currentWidth = 0;
        totalHeight = getPaddingTop() + getPaddingBottom();
        int currentHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            if (availableWidth < currentWidth + childWidth) {
                if (singleLine) {
                    break;
                } else {
                    lineNumbersAll = lineNumbersAll + 1;
                    numberCount.add(i + 1);
                    this.totalHeight += currentHeight;
                    numberHeight.add(totalHeight);
                    currentWidth = 0;
                    currentHeight = 0;
                }
            }
            currentWidth += childWidth + DensityUtil.dip2px(getContext(),horizontalSpace);
            currentHeight = Math.max(childHeight, currentHeight);
        }
        this.totalHeight += currentHeight;
        return totalHeight;
    }

    /**
     * These getters report the last getDesiredHeight run; the lists are returned live and are
     * cleared and refilled by the next run.
     */
    public int getLineNumbersAll(){
        return lineNumbersAll;
    }

    public List<Integer> getNumberCounts(){
        return numberCount;
    }

    public List<Integer> getNumberHeight(){
        return numberHeight;
    }

    public int getTotalHeight(){
        return totalHeight;
    }

    /**
     * Pairs one child with its row index and that row's top offset, so layoutChild can place it
     * once the row is complete.
     */
    private class TagWrapper {
		private View view;
		private int topPosition;
        private int lineNum;

        public int getLineNum() {
            return lineNum;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public int getTopPosition() {
            return topPosition;
        }

        public void setTopPosition(int topPosition) {
            this.topPosition = topPosition;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
	}
}
