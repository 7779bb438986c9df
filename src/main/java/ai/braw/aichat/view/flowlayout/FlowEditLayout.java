/*
 * Lays out children left to right and wraps them into rows, aligning each row left, centered or
 * right from a styled gravity attribute that right-to-left locales mirror. onMeasure measures
 * every visible child with its margins, sums the row heights and widens the final child so it
 * fills its row. onLayout then regroups the measured children into the shared row lists and places
 * them. Both passes cast each child's layout params to MarginLayoutParams, which the generate
 * methods supply.
 */
package ai.braw.aichat.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import resources.StyleableAttrs;

/**
 * 能把数据从左到右，从上到下依次排列的 ViewGroup。
 */
public class FlowEditLayout extends ViewGroup {
    // -1 = left, 0 = center, 1 = right
    public final int gravity;
    /**
     * Row state is rebuilt at the start of every onLayout: rows holds each row's child list, and
     * rowHeights and rowWidths hold, at the same index, the tallest margin-inclusive height and
     * the summed margin-inclusive width of that row.
     */
    public final ArrayList rows = new ArrayList();
    public final ArrayList rowHeights = new ArrayList();
    public final ArrayList rowWidths = new ArrayList();
    /**
     * The row being filled is stored into rows by reference, so later changes to it, such as the
     * reversal for right gravity, change the stored row too.
     */
    public List currentRow = new ArrayList();
    /**
     * Always true here; both passes use it to make the last child fill the rest of its row.
     */
    public final boolean fillLastRow = true;

    public FlowEditLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlowEditLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowEditLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int resolvedGravity = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.FLOW_EDIT_LAYOUT);
        // Reads the first attribute of the styleable set; when it is absent, the default -1 keeps
        // left alignment.
        int gravityAttr = obtainStyledAttributes.getInt(0, -1);
        // Right-to-left locales turn left into right and anything else into left.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 1) {
            resolvedGravity = gravityAttr;
        } else if (gravityAttr == -1) {
            resolvedGravity = 1;
        }
        this.gravity = resolvedGravity;
        // A TypedArray must be recycled once it has been read; the value is already held in a
        // local.
        obtainStyledAttributes.recycle();
    }

    /**
     * Every child gets MarginLayoutParams so that the casts in onMeasure and onLayout find
     * margins, both for views inflated from XML and for views added without params.
     */
    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.MarginLayoutParams(layoutParams);
    }

    /**
     * Layout runs in two steps: the first groups the visible children into rows using their
     * measured sizes, and the second walks those rows to place each child.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.rows.clear();
        this.rowHeights.clear();
        this.rowWidths.clear();
        this.currentRow.clear();
        int width = getWidth();
        int childCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // Breaks the row when this child plus its margins would pass the inner width. A
                // child wider than the inner width still gets a row to itself, and when it is the
                // first child an empty zero-height row is recorded before it.
                if (lineWidth + measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin > (width - getPaddingLeft()) - getPaddingRight()) {
                    this.rowHeights.add(Integer.valueOf(lineHeight));
                    this.rows.add(this.currentRow);
                    this.rowWidths.add(Integer.valueOf(lineWidth));
                    lineWidth = 0;
                    lineHeight = 0;
                    this.currentRow = new ArrayList();
                }
                lineWidth += marginLayoutParams.leftMargin + measuredWidth + marginLayoutParams.rightMargin;
                lineHeight = Math.max(lineHeight, marginLayoutParams.topMargin + measuredHeight + marginLayoutParams.bottomMargin);
                this.currentRow.add(childAt);
            }
        }
        // Commits the open row, so rows always has at least one entry; with no visible children it
        // is a single empty row of height 0.
        this.rowHeights.add(Integer.valueOf(lineHeight));
        this.rowWidths.add(Integer.valueOf(lineWidth));
        this.rows.add(this.currentRow);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int size = this.rows.size();
        int childLeft = paddingLeft;
        int childTop = paddingTop;
        for (int row = 0; row < size; row++) {
            this.currentRow = (List) this.rows.get(row);
            lineHeight = ((Integer) this.rowHeights.get(row)).intValue();
            int rowWidth = ((Integer) this.rowWidths.get(row)).intValue();
            int gravity = this.gravity;
            if (gravity != -1) {
                if (gravity != 0) {
                    if (gravity == 1) {
                        // Right gravity starts the row so that its summed width ends at the right
                        // padding, then reverses the row in place and places it left to right. The
                        // row's first child in child order therefore ends up rightmost, and on the
                        // final row the last-child stretch below applies to that child.
                        childLeft = (width - rowWidth) - getPaddingRight();
                        Collections.reverse(this.currentRow);
                    }
                } else {
                    // For example, width 300, rowWidth 200 and padding 10 on each side start the row at 50.
                    childLeft = ((width - getPaddingLeft() - getPaddingRight() - rowWidth) / 2) + getPaddingLeft();
                }
            } else {
                childLeft = getPaddingLeft();
            }
            for (int column = 0; column < this.currentRow.size(); column++) {
                View view = (View) this.currentRow.get(column);
                if (view.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    int viewLeft = childLeft + childParams.leftMargin;
                    int viewTop = childTop + childParams.topMargin;
                    int viewRight = view.getMeasuredWidth() + viewLeft;
                    // The very last child stretches to the right edge.
                    if (this.fillLastRow && row == size - 1 && column == this.currentRow.size() - 1) {
                        viewRight = getWidth();
                    }
                    view.layout(viewLeft, viewTop, viewRight, view.getMeasuredHeight() + viewTop);
                    // Advances by the measured width plus margins, not by any stretched right
                    // edge, so the spacing matches the widths summed in the first step.
                    childLeft += view.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
                }
            }
            // Each row is as tall as its tallest child including vertical margins; children sit at
            // the row's top plus their own top margin.
            childTop += lineHeight;
        }
    }

    /**
     * One pass over the children. measureChild subtracts this layout's padding but not the child's
     * margins, and the margins are then added to the measured size. rowWidth and rowHeight carry
     * the open row, which is added to the totals when the next child wraps or when the last child
     * is reached.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowWidth = 0;
        int rowHeight = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int index = 0;

        int flowLayoutWidth = 0;
        int flowLayoutHeight = 0;

        while (true) {
            boolean fill = this.fillLastRow;
            if (index < childCount) {
                View childAt = getChildAt(index);
                if (childAt.getVisibility() == View.GONE) {
                    // When the last child is GONE, the open row is closed here, because no later
                    // visible child will close it.
                    if (index == childCount - 1) {
                        flowLayoutWidth = Math.max(rowWidth, flowLayoutWidth);
                        flowLayoutHeight += rowHeight;
                    }
                } else {
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                    int measuredWidth = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    int measuredHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    int lineWidth = rowWidth + measuredWidth;
                    int lineHeight = measuredHeight;
                    // On a wrap, the finished row goes into the totals and a new row starts with
                    // this child alone, taking its height.
                    if (lineWidth > (widthSize - getPaddingLeft()) - getPaddingRight()) {
                        flowLayoutWidth = Math.max(flowLayoutWidth, rowWidth);
                        flowLayoutHeight += rowHeight;
                        lineWidth = measuredWidth;
                    } else {
                        lineHeight = Math.max(rowHeight, measuredHeight);
                    }
                    if (index == childCount - 1) {
                        if (fill) {
                            // The last child takes up the rest of its row.
                            if (measuredWidth == lineWidth) {
                                marginLayoutParams.width = (widthSize - getPaddingLeft()) - getPaddingRight() - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin;
                            } else {
                                // Otherwise it gets the space left plus its own content width. For
                                // example, with no padding, widthSize 400, lineWidth 300 and a child of 80 with
                                // margins 10+10 give 400 - 300 + 80 = 180. The width is written
                                // after measureChild ran, so it takes effect from the next measure
                                // pass.
                                marginLayoutParams.width = (widthSize - getPaddingLeft() - getPaddingRight() - lineWidth) + (measuredWidth - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin);
                            }
                            // With fill, the content width is the whole inner width, so a
                            // non-exact width spec resolves back to its own size: AT_MOST 400 with
                            // padding 16+16 gives 368 here and 400 below.
                            flowLayoutWidth = (widthSize - getPaddingLeft()) - getPaddingRight();
                        } else {
                            flowLayoutWidth = Math.max(lineWidth, flowLayoutWidth);
                        }
                        flowLayoutHeight += lineHeight;
                    }
                    rowHeight = lineHeight;
                    rowWidth = lineWidth;
                }
                index++;
            } else if (fill) {
                // Only an EXACTLY spec keeps its size. AT_MOST and UNSPECIFIED take the content
                // size plus padding, which for height is the summed row heights, or the padding
                // alone when there are no children.
                if (widthMode != MeasureSpec.EXACTLY) {
                    widthSize = flowLayoutWidth + getPaddingLeft() + getPaddingRight();
                }
                if (heightMode != MeasureSpec.EXACTLY) {
                    heightSize = flowLayoutHeight + getPaddingTop() + getPaddingBottom();
                }
                setMeasuredDimension(widthSize, heightSize);
                return;
            } else {
                if (widthMode != MeasureSpec.EXACTLY) {
                    widthSize = flowLayoutWidth + getPaddingLeft() + getPaddingRight();
                }
                if (heightMode != MeasureSpec.EXACTLY) {
                    heightSize = flowLayoutHeight + getPaddingTop() + getPaddingBottom();
                }
                setMeasuredDimension(widthSize, heightSize);
                return;
            }
        }
    }
}
