/*
 * Draws a grid chart of issue rows, with ball markers, a left-hand block of issue columns and two
 * header bands, all chosen per layout type by gameType. Callers supply geometry with setOffsets
 * and rows with setIssueData, then let the view draw. onDraw paints each row's first items as
 * coloured cells, collects ball markers and labels on the first pass after new data, and joins
 * consecutive connected markers with lines. It then places the left block and headers relative to
 * the parent's on-screen position, using drawIssueRows, drawColumnHeaders and drawHeaderRow in
 * that order. Every step shares one mutable fill Paint plus caches for resolved colours and text
 * bounds, so each draw call sets the colour and size it needs first.
 */
package com.sylevo.widget.mission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Custom View holding all chart state in package-visible fields. Nothing is laid out through
 * measurement: positions come from rowHeight, spacing, cellWidth and cellHeight plus per-item
 * widths, and every drawing branch is chosen by comparing gameType with BallLayout constants.
 */
@SuppressLint("DrawAllocation")
public class MissionView extends View {
    /**
     * One entry per chart row. getFirstItems() feeds the coloured cell grid in onDraw,
     * getSecondItems() feeds the left-hand issue block. Row 0's second items also give the cell
     * widths of the header row and the x where column headers start.
     */
    List<MissionItemColumns> issues;
    int padTop = 0;
    /**
     * Header band height, and also the y at which the first grid row starts in onDraw.
     * drawIssueRows adds it to every row for most layouts, so it shifts the whole left block down
     * by one header.
     */
    int rowHeight = 0;
    /**
     * x at which the cell grid starts in onDraw, and the extra length of the short line under the
     * header row in drawHeaderRow.
     */
    int spacing = 0;
    /**
     * Screen coordinate handed in by setIssueData. onDraw subtracts the parent's on-screen y to
     * get the y of both header bands. It stays -1 until setIssueData runs.
     */
    int originY = -1;
    /**
     * Screen x handed in by setIssueData. Minus the parent's on-screen x, it becomes the left
     * offset of the issue block and header row, except for the layout types listed in onDraw,
     * which keep offset 0.
     */
    int originX = -1;
    float cellWidth;
    float cellHeight;
    /**
     * 1 and 2 pick the two alternating row palettes in setRowColor. Value 2 also makes onDraw
     * paint each cell as one flat rectangle instead of a white frame with an inset fill.
     */
    int colorScheme = 1;
    /**
     * The single Paint behind almost every draw call. Its colour, text size and stroke width
     * persist between calls, so any branch that skips setTextSize draws with whatever size the
     * previous branch left.
     */
    Paint fillPaint;
    /**
     * Separate Paint with a custom typeface, used only for the captions of the header row.
     */
    Paint textPaint;

    /**
     * Cached 3dp gap in pixels; -1 means not computed yet (see getGapPx).
     */
    int gapPx = -1;
    // markers and labels are collected only on the first draw after setIssueData
    boolean labelsReady = false;
    /**
     * Markers appended in row-major order (row by row, column by column), so markers i and i+1 are
     * neighbours in reading order when onDraw joins them with a line.
     */
    ArrayList<Marker> markers;
    /**
     * Text labels for ball cells, always appended together with a marker, so this list and markers
     * have equal sizes and matching indices.
     */
    ArrayList<MissionLeftLabel> labels;
    Context context;
    /**
     * Layout selector compared against BallLayout.LAYOUT_TYPE_* constants throughout the drawing
     * methods.
     */
    int gameType;
    /**
     * Parent view, looked up on the first onDraw and reused afterwards to read its on-screen
     * location.
     */
    View parentView;

    /**
     * Tag bytes that become the first part of the text-bounds cache key, so different drawing
     * sites keep separate measurements even for strings of equal length and size.
     */
    private final byte kindOne = 1;
    private final byte kindTwo = 2;
    private final byte kindThree = 3;
    private final byte kindFour = 4;

    /**
     * Measured text bounds keyed by kind, text length and text size, not by the text itself. Two
     * strings of the same length, kind and size share whichever Rect was measured first.
     */
    HashMap<String, Rect> textBoundsCache = new HashMap<String, Rect>();
    Resources resources;
    /**
     * Resource colour id to resolved ARGB value, filled lazily by resolveColor so each id is
     * looked up once.
     */
    HashMap<Integer, Integer> colorCache = new HashMap<Integer, Integer>();

    /**
     * Keeps the context for later resource, asset and display-metric lookups; the other
     * constructors do the same.
     */
    public MissionView(Context context) {
        super(context);
        this.context = context;
    }

    public MissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MissionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Sets the header height and the grid's left start. Nothing is invalidated here, and markers
     * already collected keep their old positions until setIssueData resets them.
     */
    public final void setOffsets(int rowHeight, int spacing) {
        this.rowHeight = rowHeight;
        this.spacing = spacing;
    }

    /**
     * Replaces the rows and geometry and resets the marker and label cache so the next onDraw
     * rebuilds it from the new data. Note the order: y before x. The view is not invalidated here,
     * so the caller must trigger a redraw.
     */
    public final void setIssueData(int originY, int originX, float cellWidth,
                                   float cellHeight, List<MissionItemColumns> issues,
                                   int colorScheme,int gameType) {
        this.originY = originY;
        this.originX = originX;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.colorScheme = colorScheme;
        this.gameType = gameType;
        // Clearing both lists and dropping labelsReady together is what lets onDraw collect a
        // fresh, equal-length pair of lists. Without it, old markers would be joined to new ones.
        getMarkers().clear();
        getLabels().clear();
        labelsReady = false;
        this.issues = issues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Locals that shadow the fields. The grid uses view coordinates starting at (spacing,
        // rowHeight), while the fields originX and originY are kept for the header offsets
        // computed after the grid.
        int originX = spacing;
        float originY = rowHeight;
        for (int i = 0; i < getIssues().size(); i++) {
            MissionItemColumns item = getIssues().get(i);
            float lastX = originX + 1 + 1;
            for (int j = 0; j < item.getFirstItems().size(); j++) {
                // Scheme 2 fills the whole cell with the row colour. Other schemes first paint
                // white, then an inset rectangle 1px smaller on each side, leaving a white border.
                if (colorScheme == 2) {
                    setRowColor(i);
                    canvas.drawRect(lastX, originY, lastX + cellWidth, originY + cellHeight, getFillPaint());
                } else {
                    getFillPaint().setColor(Color.WHITE);
                    // Layout 32 shifts the white frame 1px right and then draws a separator line
                    // just past the cell's right edge.
                    if (gameType == BallLayout.LAYOUT_TYPE_32){
                        canvas.drawRect(lastX+1, originY, lastX + cellWidth+1, originY + cellHeight, getFillPaint());
                    }else {
                        canvas.drawRect(lastX, originY, lastX + cellWidth, originY + cellHeight, getFillPaint());
                    }
                    setRowColor(i);
                    canvas.drawRect(lastX + 1, originY + 1, lastX + cellWidth - 1, originY + cellHeight - 1, getFillPaint());
                    if (gameType == BallLayout.LAYOUT_TYPE_32){
                        getFillPaint().setColor(resolveColor(R.color.mission_linecolor));
                        canvas.drawLine(lastX + cellWidth+2, originY, lastX + cellWidth+2, originY + cellHeight, getFillPaint());
                    }
                }
                MissionItemStyle srcFirstItem = item.getFirstItems().get(j);
                // Layouts 3 and 6 show every first item as plain centred text in its title colour
                // and never create markers or labels.
                if (gameType == BallLayout.LAYOUT_TYPE_3 || gameType == BallLayout.LAYOUT_TYPE_6) {
                    getFillPaint().setColor(resolveColor(srcFirstItem.getTitleColor()));
                    getFillPaint().setTextSize(srcFirstItem.textSize);
                    Rect textBounds = measureText(kindOne, srcFirstItem.text);
                    // Centring: dh splits the free width evenly. dv adds the text height because
                    // drawText takes a baseline. With cellHeight 40 and text height 12, dv = 14 +
                    // 12 = 26, so the baseline sits 26px below the cell top.
                    float dh = (cellWidth - textBounds.width()) / 2;
                    float dv = (cellHeight - textBounds.height()) / 2
                            + textBounds.height();

                    canvas.drawText(srcFirstItem.text, dh + lastX, dv + originY, getFillPaint());
                } else {
                    // Non-ball items get text here only in the last issue row. In other rows they
                    // get no text from this branch; types 24 and 30 add some further down.
                    if (!srcFirstItem.showBall && i == getIssues().size() - 1) {
                        // Colour of the last row's plain text depends on the palette: scheme 2
                        // uses the k3 issue text colour, any other scheme uses gray.
                        if (colorScheme == 2) {
                            getFillPaint().setColor(resolveColor(R.color.mission_k3_issutext));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_item_textcolor_gray));
                        }
                        getFillPaint().setTextSize(srcFirstItem.textSize);
                        // kindThree keeps these measurements apart from the ball-label ones made
                        // with kindOne.
                        Rect textBounds = measureText(kindThree, srcFirstItem.text);

                        float dh = (cellWidth - textBounds.width()) / 2;

                        float dv = (cellHeight - textBounds.height()) / 2
                                + textBounds.height();

                        canvas.drawText(srcFirstItem.text, dh + lastX, dv
                                + originY, getFillPaint());
                    } else if (srcFirstItem.showBall) {
                        getFillPaint().setColor(resolveColor(srcFirstItem.getTitleColor()));
                        getFillPaint().setTextSize(srcFirstItem.textSize);

                        // Layout 14 shows the stored number plus 2, so text "5" becomes label "7".
                        // The text must parse as an int, or parseInt throws NumberFormatException
                        // out of onDraw.
                        if (gameType == BallLayout.LAYOUT_TYPE_14) {
                            String outValue = String
                                    .valueOf(Integer
                                            .parseInt(srcFirstItem.text) + 2);
                            Rect textBounds = measureText(kindOne, outValue);
                            float dh = (cellWidth - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            // Queued only on the first pass after setIssueData. The label anchor
                            // is the centred text baseline; the marker sits at the cell centre
                            // offset by 1px and carries the connect flag, shape and colour used
                            // later.
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                outValue,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                // Marker centre: with lastX 12, cellWidth 30 and cellHeight 40 at
                                // originY 50, the point is (12 + 1 + 15, 50 + 1 + 20) = (28, 71).
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));
                            }

                        } else if (gameType == BallLayout.LAYOUT_TYPE_17) {
                            // Layout 17 ignores the item text and labels the cell from its column
                            // index. Only columns 0 to 3 get text; any later column gets an empty
                            // label.
                            String outValue = "";
                            if (j == 0) {
                                outValue = "123";
                            } else if (j == 1) {
                                outValue = "234";
                            } else if (j == 2) {
                                outValue = "345";
                            } else if (j == 3) {
                                outValue = "456";
                            }
                            Rect textBounds = measureText(kindOne, outValue);
                            float dh = (cellWidth - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                outValue,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));
                            }
                        } else if (gameType == BallLayout.LAYOUT_TYPE_15) {
                            // Layout 15 also labels by column index, with four fixed captions for
                            // columns 0 to 3; later columns get an empty label.
                            String outValue = "";
                            if (j == 0) {
                                outValue = "三同号";
                            } else if (j == 1) {
                                outValue = "三不同号";
                            } else if (j == 2) {
                                outValue = "二同号";
                            } else if (j == 3) {
                                outValue = "二不同号";
                            }
                            Rect textBounds = measureText(kindOne, outValue);
                            float dh = (cellWidth - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                outValue,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));
                            }
                        } else if (gameType == BallLayout.LAYOUT_TYPE_19) {
                            // Layout 19 labels columns 0 to 14 with fixed two-digit pairs; any
                            // further column gets an empty label.
                            String outValue = "";
                            if (j == 0) {
                                outValue = "12";
                            } else if (j == 1) {
                                outValue = "13";
                            } else if (j == 2) {
                                outValue = "14";
                            } else if (j == 3) {
                                outValue = "15";
                            } else if (j == 4) {
                                outValue = "16";
                            } else if (j == 5) {
                                outValue = "23";
                            } else if (j == 6) {
                                outValue = "24";
                            } else if (j == 7) {
                                outValue = "25";
                            } else if (j == 8) {
                                outValue = "26";
                            } else if (j == 9) {
                                outValue = "34";
                            } else if (j == 10) {
                                outValue = "35";
                            } else if (j == 11) {
                                outValue = "36";
                            } else if (j == 12) {
                                outValue = "45";
                            } else if (j == 13) {
                                outValue = "46";
                            } else if (j == 14) {
                                outValue = "56";
                            }
                            Rect textBounds = measureText(kindOne, outValue);
                            float dh = (cellWidth - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                outValue,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));
                            }
                        } else if (gameType == BallLayout.LAYOUT_TYPE_16) {
                            // Layout 16 labels columns 0 to 5 with fixed doubled digits; later
                            // columns get an empty label.
                            String outValue = "";
                            if (j == 0) {
                                outValue = "11";
                            } else if (j == 1) {
                                outValue = "22";
                            } else if (j == 2) {
                                outValue = "33";
                            } else if (j == 3) {
                                outValue = "44";
                            } else if (j == 4) {
                                outValue = "55";
                            } else if (j == 5) {
                                outValue = "66";
                            }
                            Rect textBounds = measureText(kindOne, outValue);
                            float dh = (cellWidth - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                outValue,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));
                            }
                        } else {
                            // Every other layout labels the ball cell with the item's own text.
                            Rect textBounds = measureText(kindOne, srcFirstItem.text);

                            float dh = (cellWidth - textBounds.width()) / 2;

                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            if (!labelsReady) {
                                getLabels().add(
                                        new MissionLeftLabel(this, new PointF(
                                                dh + lastX, dv + originY),
                                                srcFirstItem.text,
                                                srcFirstItem.getTitleColor(),
                                                srcFirstItem.textSize));
                                getMarkers().add(
                                        new Marker(this, new PointF(lastX + 1
                                                + cellWidth / 2, originY + 1
                                                + cellHeight / 2),
                                                srcFirstItem.connected,
                                                srcFirstItem.ballShape,
                                                srcFirstItem.ballColor,
                                                srcFirstItem.showBall));

                            }
                        }

                    }
                    // For types 24 and 30, non-ball items from the fourth column on (j >= 3) are
                    // drawn in black on every row. This draws on top of whatever the branch above
                    // drew in that cell.
                    if (gameType == BallLayout.LAYOUT_TYPE_24 || gameType == BallLayout.LAYOUT_TYPE_30) {
                        if (!srcFirstItem.showBall && i < getIssues().size()) {
                            // Only columns from index 3 onward get the black overlay text.
                            if (j >= 3) {
                                getFillPaint().setColor(
                                        resolveColor(R.color.black));
                                getFillPaint().setTextSize(srcFirstItem.textSize);

                                Rect textBounds = measureText(kindThree, srcFirstItem.text);
                                float dh = (cellWidth - textBounds.width()) / 2;

                                float dv = (cellHeight - textBounds.height()) / 2
                                        + textBounds.height();

                                canvas.drawText(srcFirstItem.text, dh + lastX,
                                        dv + originY, getFillPaint());
                            }
                        }
                    }
                }

                // Step to the next cell: 1px margin, cell width, 1px margin. This must match the +
                // 1 offsets used for the marker centre and the inset fill.
                lastX = lastX + 1 + cellWidth + 1;
            }
            // Rows stack with the same 1px-above, 1px-below spacing as columns.
            originY = originY + 1 + cellHeight + 1;
        }
        // From here on the stored positions are reused. A later change to cell size via fields, or
        // to spacing via setOffsets, will not move existing markers until setIssueData runs again.
        labelsReady = true;
        // Markers are painted after every cell so the balls and their connecting lines sit on top
        // of the grid.
        int markerCount = getMarkers().size();
        if (markerCount != 0) {
            // Stroke width 2 applies to the connecting lines. It stays set on the shared paint for
            // everything drawn later in this frame.
            getFillPaint().setStrokeWidth(2);
            for (int i = 0; i < markerCount; i++) {
                Marker marker = getMarkers().get(i);
                getFillPaint().setColor(resolveColor(marker.color));
                // A connected marker is joined to the next marker in the list, whatever row it is
                // on. The last marker never draws a line. The line is drawn before the shape so
                // the ball covers its end.
                if (marker.connected && i + 1 < markerCount) {
                    Marker next = getMarkers().get(i + 1);
                    canvas.drawLine(marker.position.x, marker.position.y,
                            next.position.x, next.position.y, getFillPaint());
                }
                // Shape 1 is a circle of radius (cellHeight - 2) / 2, e.g. 19px for cellHeight 40.
                // Shape 2 is a rectangle covering the cell. Any other shape draws only the
                // connecting line.
                if (marker.shape == 1) {
                    canvas.drawCircle(marker.position.x, marker.position.y,
                            (cellHeight - 2) / 2, getFillPaint());
                } else if (marker.shape == 2) {
                    canvas.drawRect(marker.position.x - cellWidth / 2 - 1,
                            marker.position.y - cellHeight / 2 - 1,
                            marker.position.x + cellWidth / 2,
                            marker.position.y + cellHeight / 2, getFillPaint());
                }
                // For layouts 24 and 30, each marker is followed by a repaint of every label in
                // the colour and size of the label at the marker's own index. Labels are queued in
                // step with markers, so that index exists.
                if (gameType == BallLayout.LAYOUT_TYPE_24 || gameType == BallLayout.LAYOUT_TYPE_30) {
                    int labelCount = getLabels().size();
                    if (labelCount != 0) {
                        MissionLeftLabel label = getLabels().get(i);
                        getFillPaint().setColor(resolveColor(label.color));
                        getFillPaint().setTextSize(label.textSize);
                        for (int k = 0; k < labelCount; k++) {
                            MissionLeftLabel sLabel = getLabels().get(k);
                            canvas.drawText(sLabel.text, sLabel.position.x,
                                    sLabel.position.y, getFillPaint());
                        }
                    }
                }
            }
        }

        // All labels are painted once more after the markers, every one with the colour and size
        // of the first label, so the text ends up above the balls.
        int labelCount = getLabels().size();
        if (labelCount != 0) {
            MissionLeftLabel label = getLabels().get(0);
            getFillPaint().setColor(resolveColor(label.color));
            getFillPaint().setTextSize(label.textSize);
            for (int k = 0; k < labelCount; k++) {
                MissionLeftLabel sLabel = getLabels().get(k);
                canvas.drawText(sLabel.text, sLabel.position.x,
                        sLabel.position.y, getFillPaint());
            }
        }

        // header region
        int[] parentLocation = new int[2];
        // getParent() is cast to View and cached. The view must already be attached to a View
        // parent when onDraw runs.
        if (parentView == null) {
            parentView = (View) getParent();
        }
        // getLocationOnScreen fills the array with the parent's screen x and y; both offsets below
        // are measured from it.
        parentView.getLocationOnScreen(parentLocation);

        // Header y in view coordinates. With originY 300 and the parent at screen y 250, both
        // header bands are drawn 50px from the top of this view.
        int yOffset = this.originY + 0 - parentLocation[1];
        int xOffset = 0;

        // The listed layouts keep their left block and header row at x 0. All others shift them by
        // the field originX minus the parent's screen x.
        if (gameType != BallLayout.LAYOUT_TYPE_7
                && gameType != BallLayout.LAYOUT_TYPE_8
                && gameType != BallLayout.LAYOUT_TYPE_9
                && gameType != BallLayout.LAYOUT_TYPE_10
                && gameType != BallLayout.LAYOUT_TYPE_11
                && gameType != BallLayout.LAYOUT_TYPE_12
                && gameType != BallLayout.LAYOUT_TYPE_13
                && gameType != BallLayout.LAYOUT_TYPE_22
                && gameType != BallLayout.LAYOUT_TYPE_21
                && gameType != BallLayout.LAYOUT_TYPE_20
                && gameType != BallLayout.LAYOUT_TYPE_28
                && gameType != BallLayout.LAYOUT_TYPE_27
                && gameType != BallLayout.LAYOUT_TYPE_26) {
            xOffset = this.originX - parentLocation[0];
        }
        // Order matters: later calls paint over earlier ones where they overlap, so the header row
        // drawn last covers anything the issue rows or column headers left in that band.
        drawIssueRows(canvas, xOffset);
        drawColumnHeaders(canvas, yOffset);
        drawHeaderRow(canvas, xOffset, yOffset);

    }

    /**
     * Lazily gives an empty list, so onDraw before setIssueData loops zero times instead of
     * failing on null.
     */
    private List<MissionItemColumns> getIssues() {
        if (issues == null) {
            issues = new ArrayList<MissionItemColumns>();
        }
        return issues;
    }


    /**
     * Lazy list so setIssueData can clear markers before any draw has happened.
     */
    private ArrayList<Marker> getMarkers() {
        if (markers == null) {
            markers = new ArrayList<Marker>();
        }
        return markers;
    }

    /**
     * Lazy list for labels, created on first use like markers.
     */
    private ArrayList<MissionLeftLabel> getLabels() {
        if (labels == null) {
            labels = new ArrayList<MissionLeftLabel>();
        }
        return labels;

    }

    /**
     * Measures with the shared fill paint, so the fill paint's current text size is part of the
     * cache key and must be set before calling.
     */
    private Rect measureText(byte kind, String text) {
        return measureText(kind, text, getFillPaint());
    }

    /**
     * Key example: kind 1, text "12", size 24.0 gives "1_2_24.0". On a miss the bounds are
     * measured and stored. The returned Rect is the cached instance itself, so callers only read
     * it and never modify it.
     */
    private Rect measureText(byte kind, String text, Paint paint) {
        Rect textBounds;
        int len = text.length();
        String cacheKey = kind + "_" + len + "_" + paint.getTextSize();
        textBounds = textBoundsCache.get(cacheKey);
        if (textBounds == null) {
            textBounds = new Rect();
            paint.getTextBounds(text, 0, len, textBounds);
            textBoundsCache.put(cacheKey, textBounds);
        }
        return textBounds;
    }

    /**
     * Picks the alternating background for a row: even positions use the first colour of the pair,
     * odd the second. Scheme 1 and 2 have their own pairs; any other scheme leaves the paint
     * colour unchanged.
     */
    private void setRowColor(int position) {
        if (colorScheme == 1) {
            if (position % 2 == 0) {
                getFillPaint().setColor(
                        resolveColor(R.color.mission_dataitembg_shuang));
            } else {
                getFillPaint().setColor(
                        resolveColor(R.color.mission_dataitembg_dan));
            }
        } else if (colorScheme == 2) {
            if (position % 2 == 0) {
                getFillPaint().setColor(
                        resolveColor(R.color.mission_k3_dataitembg_shuang));
            } else {
                getFillPaint().setColor(
                        resolveColor(R.color.mission_k3_dataitembg_dan));
            }
        }
    }

    /**
     * Draws the left-hand block from each row's second items. Layout families differ in whether
     * items stack or sit side by side, how the first column is marked, and how multi-part numbers
     * are coloured. xOffset is the block's left edge.
     */
    private void drawIssueRows(Canvas canvas, int xOffset) {
        // Layouts 1 to 6 stack every second item in its own band at xOffset, starting at
        // rowHeight. Each item, not each row, steps y down by cellHeight + 2.
        if (gameType == BallLayout.LAYOUT_TYPE_1
                || gameType == BallLayout.LAYOUT_TYPE_2
                || gameType == BallLayout.LAYOUT_TYPE_3
                || gameType == BallLayout.LAYOUT_TYPE_4
                || gameType == BallLayout.LAYOUT_TYPE_5
                || gameType == BallLayout.LAYOUT_TYPE_6) {
            // red & blue & basketball & slot
            float originY = rowHeight;
            if (getIssues().size() != 0) {
                for (int i = 0; i < getIssues().size(); i++) {
                    MissionItemColumns item = getIssues().get(i);
                    int count = item.getSecondItems().size();

                    for (int j = 0; j < count; j++) {
                        MissionItemStyle currentText = item.getSecondItems()
                                .get(j);
                        // Background alternates by row index i, so all items of one row share a
                        // colour.
                        if (i % 2 == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_shuang));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_dan));
                        }
                        canvas.drawRect(xOffset, originY, xOffset + currentText.width, originY + cellHeight,
                                getFillPaint());

                        // Only the first item of the last row gets the red highlight colour; every
                        // other item uses the normal issue text colour.
                        if (i == getIssues().size() - 1 && j == 0) {
                            getFillPaint()
                                    .setColor(
                                            resolveColor(R.color.mission_itemball_red));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issue_text));
                        }
                        getFillPaint().setTextSize(currentText.textSize);
                        Rect textBounds = measureText(kindThree, currentText.text);
                        // Centred within the item's own width rather than cellWidth, since these
                        // columns have their own widths.
                        float dh = (currentText.width - textBounds.width()) / 2;
                        float dv = (cellHeight - textBounds.height()) / 2 + textBounds.height();
                        canvas.drawText(currentText.text, xOffset + dh, originY + dv, getFillPaint());

                        getFillPaint().setColor(resolveColor(R.color.mission_linecolor));
                        // A 1px separator sits just below each band, inside the 2px step applied
                        // on the next line.
                        canvas.drawLine(xOffset, originY + cellHeight + 1, xOffset + currentText.width,
                                originY + cellHeight + 1, getFillPaint());
                        originY = originY + cellHeight + 2;
                    }
                }

            }
        } else if (gameType == BallLayout.LAYOUT_TYPE_7
                || gameType == BallLayout.LAYOUT_TYPE_8
                || gameType == BallLayout.LAYOUT_TYPE_9
                || gameType == BallLayout.LAYOUT_TYPE_10) {
            // Layouts 7 to 10 start y at 0 and add rowHeight when drawing. Text size is never set
            // in this branch, so it uses whatever size the shared paint last had.
            float originY = 0;
            if (getIssues().size() != 0) {
                for (int i = 0; i < getIssues().size(); i++) {
                    MissionItemColumns item = getIssues().get(i);

                    for (int j = 0; j < item.getSecondItems().size(); j++) {
                        MissionItemStyle currentText = item.getSecondItems().get(j);
                        if (i % 2 == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_shuang));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_dan));
                        }
                        canvas.drawRect(xOffset, originY + rowHeight, xOffset
                                + currentText.width, originY + cellHeight
                                + rowHeight, getFillPaint());

                        // First item gets a 2px title-line strip on its left edge. It starts at
                        // the unshifted y, so it spans the header height as well as the cell.
                        if (j == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawRect(xOffset, originY,
                                    xOffset + 2, originY + cellHeight
                                            + rowHeight, getFillPaint());
                        }

                        // Highlight rule as in the first family: red for the first item of the
                        // last row only.
                        if (i == getIssues().size() - 1 && j == 0) {
                            getFillPaint()
                                    .setColor(
                                            resolveColor(R.color.mission_itemball_red));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issue_text));
                        }
                        Rect textBounds = measureText(kindThree,
                                currentText.text);
                        float dh = (currentText.width - textBounds.width()) / 2;
                        float dv = (cellHeight - textBounds.height()) / 2
                                + textBounds.height();
                        canvas.drawText(currentText.text, xOffset + dh,
                                originY + rowHeight + dv, getFillPaint());
                        originY = originY + cellHeight + 2;
                    }
                }
            }
        } else if (gameType == BallLayout.LAYOUT_TYPE_14
                || gameType == BallLayout.LAYOUT_TYPE_17
                || gameType == BallLayout.LAYOUT_TYPE_18) {
            if (getIssues().size() != 0) {
                float originY = 0;
                for (int i = 0; i < getIssues().size(); i++) {
                    float cellX = xOffset;
                    MissionItemColumns item = getIssues().get(i);
                    int count = item.getSecondItems().size();
                    for (int j = 0; j < count; j++) {
                        MissionItemStyle currentText = item.getSecondItems().get(j);
                        // Column 0 uses the k3 issue background pair; other columns use the row
                        // palette from setRowColor.
                        if (j == 0) {
                            if (i % 2 == 0) {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issueitembg_shuang));
                            } else {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issueitembg_dan));
                            }
                        } else {
                            setRowColor(i);
                        }
                        canvas.drawRect(cellX, originY + rowHeight, cellX + currentText.width,
                                originY + cellHeight + rowHeight, getFillPaint());
                        float lineX;
                        // Layout 17 draws every column as plain text. Layouts 14 and 18 give
                        // column 1 a three-part coloured rendering and draw other columns as plain
                        // text.
                        if (gameType != BallLayout.LAYOUT_TYPE_18 && gameType != BallLayout.LAYOUT_TYPE_14) {
                            if (j == 0) {
                                // For layout 17, column 0 of the last row gets the k3 red
                                // highlight; everything else uses the k3 text colour.
                                if (i == getIssues().size() - 1) {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_itemball_k3red));
                                } else {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_k3_issutext));
                                }
                            } else {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issutext));
                            }
                            Rect textBounds = measureText(kindThree, currentText.text);
                            float dh = (currentText.width - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            canvas.drawText(currentText.text, cellX + dh,
                                    originY + rowHeight + dv, getFillPaint());
                            lineX = cellX + currentText.width;
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_titleline));
                            canvas.drawLine(lineX, originY + rowHeight, lineX,
                                    originY + cellHeight + rowHeight, getFillPaint());
                        } else if (j == 1) {
                            // Column 1 text must hold at least three space-separated parts, or the
                            // index reads below throw ArrayIndexOutOfBoundsException.
                            String[] text = currentText.text.split(" ");
                            String pairValue = null;
                            // 0: all different, 1: all the same, 2: two of them match
                            int matchKind;
                            // matchKind: all equal gives 1; all distinct gives 0; otherwise two
                            // match and pairValue holds the repeated value. "3 5 5" gives pair "5"
                            // by the first test. "2 2 5" and "4 6 4" fall to the else and both
                            // give text[0].
                            if (text[0].equals(text[1]) && text[1].equals(text[2])) {
                                matchKind = 1;
                            } else if (!text[0].equals(text[1])
                                    && !text[1].equals(text[2])
                                    && !text[0].equals(text[2])) {
                                matchKind = 0;
                            } else {
                                matchKind = 2;
                                if (!text[0].equals(text[1]) && text[1].equals(text[2])) {
                                    pairValue = text[1];
                                } else {
                                    pairValue = text[0];
                                }
                            }
                            // The three parts are centred as one block joined by single spaces.
                            // Each part is then drawn after the previous part's measured width
                            // plus getGapPx, rather than after a measured space.
                            Rect textBounds = measureText(kindOne,
                                    text[0] + " " + text[1] + " " + text[2]);
                            float dh = (currentText.width - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            Rect textBounds1;
                            Rect textBounds2;
                            if (matchKind == 0) {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issutext));
                                textBounds1 = measureText(kindOne, text[0]);
                                canvas.drawText(text[0], cellX + dh,
                                        originY + rowHeight + dv, getFillPaint());
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issutext));
                                textBounds2 = measureText(kindOne, text[1]);
                                canvas.drawText(text[1], cellX + dh + textBounds1.width() + getGapPx(),
                                        originY + rowHeight + dv, getFillPaint());
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issutext));
                            } else if (matchKind == 1) {
                                // All three parts equal: every part is drawn in the blue ball
                                // colour.
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_itemball_blue));
                                textBounds1 = measureText(kindOne, text[0]);
                                canvas.drawText(text[0], cellX + dh,
                                        originY + rowHeight + dv, getFillPaint());
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_itemball_blue));
                                textBounds2 = measureText(kindOne, text[1]);
                                canvas.drawText(text[1], cellX + dh + textBounds1.width() + getGapPx(),
                                        originY + rowHeight + dv, getFillPaint());
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_itemball_blue));
                            } else {
                                if (!text[0].equals(pairValue)) {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_k3_issutext));
                                } else {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_itemball_orange));
                                }
                                textBounds1 = measureText(kindOne, text[0]);
                                canvas.drawText(text[0], cellX + dh,
                                        originY + rowHeight + dv, getFillPaint());
                                if (!text[1].equals(pairValue)) {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_k3_issutext));
                                } else {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_itemball_orange));
                                }
                                textBounds2 = measureText(kindOne, text[1]);
                                canvas.drawText(text[1], cellX + dh + textBounds1.width() + getGapPx(),
                                        originY + rowHeight + dv, getFillPaint());
                                if (!text[2].equals(pairValue)) {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_k3_issutext));
                                } else {
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_itemball_orange));
                                }
                            }
                            // Third part x = start + width1 + width2 + two gaps. With dh 5, widths
                            // 10 and 10 and gap 6, it is cellX + 37.
                            canvas.drawText(text[2], cellX + dh + textBounds1.width()
                                            + textBounds2.width() + getGapPx() * 2,
                                    originY + rowHeight + dv, getFillPaint());
                            lineX = cellX + currentText.width;
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_titleline));
                            canvas.drawLine(lineX, originY + rowHeight, lineX,
                                    originY + cellHeight + rowHeight, getFillPaint());
                        } else {
                            if (i == getIssues().size() - 1 && j == 0) {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_itemball_k3red));
                            } else {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_k3_issutext));
                            }
                            Rect textBounds = measureText(kindThree, currentText.text);
                            float dh = (currentText.width - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            canvas.drawText(currentText.text, cellX + dh,
                                    originY + rowHeight + dv, getFillPaint());
                            lineX = cellX + currentText.width;
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_titleline));
                            canvas.drawLine(lineX, originY + rowHeight, lineX,
                                    originY + cellHeight + rowHeight, getFillPaint());
                        }
                        // Next cell starts 1px after this cell's divider line.
                        cellX = lineX + 1;
                    }
                    originY = originY + cellHeight + 2;
                }
            }
        } else if (gameType == BallLayout.LAYOUT_TYPE_11
                || gameType == BallLayout.LAYOUT_TYPE_12
                || gameType == BallLayout.LAYOUT_TYPE_13
                || gameType == BallLayout.LAYOUT_TYPE_23
                || gameType == BallLayout.LAYOUT_TYPE_24
                || gameType == BallLayout.LAYOUT_TYPE_25
                || gameType == BallLayout.LAYOUT_TYPE_22
                || gameType == BallLayout.LAYOUT_TYPE_21
                || gameType == BallLayout.LAYOUT_TYPE_20
                || gameType == BallLayout.LAYOUT_TYPE_29
                || gameType == BallLayout.LAYOUT_TYPE_30
                || gameType == BallLayout.LAYOUT_TYPE_31
                || gameType == BallLayout.LAYOUT_TYPE_28
                || gameType == BallLayout.LAYOUT_TYPE_27
                || gameType == BallLayout.LAYOUT_TYPE_26
                || gameType == BallLayout.LAYOUT_TYPE_32) {
            // Layouts in this family draw side by side from xOffset. Column 1 holds a
            // comma-separated number with per-part colouring (plain text for layout 32); other
            // columns are plain text. Rows step by cellHeight + 2.
            if (getIssues().size() != 0) {
                float originY = 0;
                for (int i = 0; i < getIssues().size(); i++) {
                    MissionItemColumns item = getIssues().get(i);
                    int cellX = xOffset;
                    for (int j = 0; j < item.getSecondItems().size(); j++) {
                        MissionItemStyle currentText = item.getSecondItems().get(j);
                        if (i % 2 == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_shuang));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_issueitembg_dan));
                        }
                        canvas.drawRect(cellX, originY + rowHeight, cellX
                                + currentText.width, originY + cellHeight
                                + rowHeight, getFillPaint());

                        // First column gets a 2px title-line strip on its left edge, covering the
                        // cell height.
                        if (j == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawRect(cellX, originY + rowHeight,
                                    cellX + 2, originY + cellHeight
                                            + rowHeight, getFillPaint());
                        }

                        if (j == 1) {
                            // Layout 32 shows column 1 as one centred string in black at the
                            // item's text size.
                            if (gameType == BallLayout.LAYOUT_TYPE_32) {
                                getFillPaint().setColor(resolveColor(R.color.mission_item_text_black));
                                getFillPaint().setTextSize(currentText.textSize);
                                Rect textBounds = measureText(kindThree,
                                        currentText.text);
                                float dh = (currentText.width - textBounds.width()) / 2;
                                float dv = (cellHeight - textBounds
                                        .height()) / 2
                                        + textBounds.height();
                                canvas.drawText(currentText.text, cellX + dh,
                                        originY + rowHeight + dv, getFillPaint());
                            } else {
                                // Column 1 text must split on commas into at least three numeric
                                // parts; fewer parts or non-numeric parts throw out of onDraw.
                                String text[] = currentText.text.split(",");
                                for (int k = 0; k < text.length - 1; k++) {
                                    String orange = text[k];
                                    if (orange.length() == 1) {
                                        new StringBuilder().append(orange).append(" ");
                                    }
                                    text[k] = orange;
                                }
                                // Layouts 11, 12, 13 and 32 format the three parsed numbers with
                                // StringUtils.formatBall; the others use StringUtils.formatDigit.
                                if (gameType == BallLayout.LAYOUT_TYPE_11
                                        || gameType == BallLayout.LAYOUT_TYPE_12
                                        || gameType == BallLayout.LAYOUT_TYPE_13
                                        || gameType == BallLayout.LAYOUT_TYPE_32) {
                                    text[0] = StringUtils
                                            .formatBall(Integer
                                                    .parseInt(text[0]));
                                    text[1] = StringUtils
                                            .formatBall(Integer
                                                    .parseInt(text[1]));
                                    text[2] = StringUtils
                                            .formatBall(Integer
                                                    .parseInt(text[2]));
                                } else {
                                    text[0] = StringUtils
                                            .formatDigit(Integer
                                                    .parseInt(text[0]));
                                    text[1] = StringUtils
                                            .formatDigit(Integer
                                                    .parseInt(text[1]));
                                    text[2] = StringUtils
                                            .formatDigit(Integer
                                                    .parseInt(text[2]));
                                }
                                // The block is centred as the three parts joined by a "0"
                                // character, so each part is followed by a gap one digit wide.
                                // Each later part's x is the width of the previous part plus "0".
                                Rect textBounds = measureText(kindOne,
                                        text[0] + "0" + text[1] + "0" + text[2]);
                                float dh = (currentText.width - textBounds.width()) / 2;
                                float dv = (cellHeight - textBounds.height()) / 2
                                        + textBounds.height();

                                // Layouts 11, 22 and 28 highlight the first part in red and draw
                                // the other two in black.
                                if (gameType == BallLayout.LAYOUT_TYPE_11
                                        || gameType == BallLayout.LAYOUT_TYPE_22
                                        || gameType == BallLayout.LAYOUT_TYPE_28) {
                                    getFillPaint().setColor(resolveColor(R.color.red_elven));
                                    Rect textBounds1 = measureText(kindOne, text[0] + "0");
                                    canvas.drawText(
                                            text[0],
                                            cellX
                                                    + dh, originY + rowHeight + dv,
                                            getFillPaint());

                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    Rect textBounds2 = measureText(kindOne, text[1] + "0");
                                    canvas.drawText(
                                            text[1],
                                            cellX
                                                    + dh
                                                    + textBounds1.width(), originY + rowHeight + dv,
                                            getFillPaint());

                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    canvas.drawText(
                                            text[2],
                                            cellX
                                                    + dh
                                                    + textBounds1.width()
                                                    + textBounds2.width(), originY + rowHeight + dv,
                                            getFillPaint());
                                } else if (gameType == BallLayout.LAYOUT_TYPE_12
                                        || gameType == BallLayout.LAYOUT_TYPE_21 || gameType == BallLayout.LAYOUT_TYPE_27) {
                                    // Layouts 12, 21 and 27 highlight the middle part in orange;
                                    // the first and third parts are black.
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    Rect textBounds1 = measureText(kindOne, text[0] + "0");
                                    canvas.drawText(
                                            text[0],
                                            cellX
                                                    + dh, originY + rowHeight + dv,
                                            getFillPaint());

                                    getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                    Rect textBounds2 = measureText(kindOne, text[1] + "0");
                                    canvas.drawText(
                                            text[1],
                                            cellX
                                                    + dh
                                                    + textBounds1.width(), originY + rowHeight + dv,
                                            getFillPaint());


                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    canvas.drawText(
                                            text[2],
                                            cellX
                                                    + dh
                                                    + textBounds1.width()
                                                    + textBounds2.width(), originY + rowHeight + dv,
                                            getFillPaint());
                                } else if (gameType == BallLayout.LAYOUT_TYPE_13
                                        || gameType == BallLayout.LAYOUT_TYPE_20 || gameType == BallLayout.LAYOUT_TYPE_26) {
                                    // Layouts 13, 20 and 26 highlight the last part in blue; the
                                    // first two parts are black.
                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    Rect textBounds1 = measureText(kindOne, text[0] + "0");
                                    canvas.drawText(
                                            text[0],
                                            cellX
                                                    + dh, originY + rowHeight + dv,
                                            getFillPaint());

                                    getFillPaint().setColor(
                                            resolveColor(R.color.mission_item_text_black));
                                    Rect textBounds2 = measureText(kindOne, text[1] + "0");
                                    canvas.drawText(
                                            text[1],
                                            cellX
                                                    + dh
                                                    + textBounds1.width(), originY + rowHeight + dv,
                                            getFillPaint());

                                    getFillPaint().setColor(
                                            resolveColor(R.color.blue_elven));
                                    canvas.drawText(
                                            text[2],
                                            cellX
                                                    + dh
                                                    + textBounds1.width()
                                                    + textBounds2.width(), originY + rowHeight + dv,
                                            getFillPaint());
                                } else if (gameType == BallLayout.LAYOUT_TYPE_23
                                        || gameType == BallLayout.LAYOUT_TYPE_29) {
                                    // Layouts 23 and 29 colour by repetition: all distinct are
                                    // black, all equal are blue, and the repeated pair is orange
                                    // with the odd one black.
                                    if (!text[0].equals(text[1])
                                            && !text[1].equals(text[2])
                                            && !text[0].equals(text[2])) {

                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        Rect textBounds1 = measureText(kindOne, text[0]
                                                + "0");
                                        canvas.drawText(text[0], cellX + dh
                                                        , originY + rowHeight + dv,
                                                getFillPaint());

                                        Rect textBounds2 = measureText(kindOne, text[1]
                                                + "0");
                                        canvas.drawText(text[1], cellX + dh
                                                        + textBounds1.width(), originY + rowHeight + dv,
                                                getFillPaint());

                                        canvas.drawText(text[2], cellX + dh
                                                        + textBounds1.width()
                                                        + textBounds2.width(), originY + rowHeight + dv,
                                                getFillPaint());
                                    } else if (text[0].equals(text[1])
                                            && text[1].equals(text[2])) {
                                        // All three equal: the single blue colour set here covers
                                        // all three parts.
                                        getFillPaint().setColor(
                                                resolveColor(R.color.blue_elven));
                                        Rect textBounds1 = measureText(kindOne, text[0]
                                                + "0");
                                        canvas.drawText(text[0], cellX + dh
                                                        , originY + rowHeight + dv,
                                                getFillPaint());

                                        Rect textBounds2 = measureText(kindOne, text[1]
                                                + "0");
                                        canvas.drawText(text[1], cellX + dh
                                                        + textBounds1.width(), originY + rowHeight + dv,
                                                getFillPaint());

                                        canvas.drawText(text[2], cellX + dh
                                                        + textBounds1.width()
                                                        + textBounds2.width(), originY + rowHeight + dv,
                                                getFillPaint());

                                    } else if (text[0].equals(text[1])) {
                                        // First two parts match: both orange, third black.
                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        Rect textBounds1 = measureText(kindOne, text[0] + "0");
                                        canvas.drawText(text[0], cellX + dh, originY + rowHeight + dv, getFillPaint());

                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        Rect textBounds2 = measureText(kindOne, text[1] + "0");
                                        canvas.drawText(text[1], cellX + dh
                                                        + textBounds1.width(), originY + rowHeight + dv,
                                                getFillPaint());

                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        canvas.drawText(
                                                text[2],
                                                cellX
                                                        + dh
                                                        + textBounds1.width()
                                                        + textBounds2.width(), originY + rowHeight + dv,
                                                getFillPaint());

                                    } else if (text[0].equals(text[2])) {

                                        // First and third match: outer parts orange, middle black.
                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        Rect textBounds1 = measureText(kindOne, text[0] + "0");
                                        canvas.drawText(text[0], cellX + dh,
                                                originY + rowHeight + dv,
                                                getFillPaint());

                                        Rect textBounds2 = measureText(kindOne, text[1] + "0");
                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        canvas.drawText(text[1], cellX
                                                        + dh + textBounds1.width()
                                                , originY + rowHeight + dv,
                                                getFillPaint());

                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        canvas.drawText(
                                                text[2],
                                                cellX
                                                        + dh
                                                        + textBounds1.width()
                                                        + textBounds2.width(),
                                                originY
                                                        + rowHeight + dv, getFillPaint());
                                    } else {
                                        // Only case left is text[1] equal to text[2] with text[0]
                                        // different: first black, last two orange.
                                        Rect textBounds1 = measureText(kindOne, text[0]
                                                + "0");
                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        canvas.drawText(text[0], cellX + dh
                                                        , originY + rowHeight + dv,
                                                getFillPaint());

                                        Rect textBounds2 = measureText(kindOne, text[1]
                                                + "0");
                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        canvas.drawText(text[1], cellX
                                                        + dh + textBounds1.width()
                                                , originY + rowHeight + dv,
                                                getFillPaint());

                                        getFillPaint().setColor(
                                                resolveColor(R.color.mission_item_text_black));
                                        getFillPaint().setColor(resolveColor(R.color.orange_elven));
                                        canvas.drawText(text[2], cellX
                                                        + dh + textBounds1.width()
                                                        + textBounds2.width()
                                                , originY + rowHeight
                                                        + dv, getFillPaint());
                                    }
                                }
                            }

                            // Divider at the right edge of column 1, drawn from y 0 of the row
                            // step down through the shifted cell, so it also crosses the header
                            // height.
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_linecolor));
                            canvas.drawLine(cellX
                                            + currentText.width, originY, cellX
                                            + currentText.width, originY + cellHeight + rowHeight,
                                    getFillPaint());
                        } else {
                            // Plain columns: the first column of the last row is highlighted in
                            // red, the rest use the issue text colour.
                            if (i == getIssues().size() - 1 && j == 0) {
                                getFillPaint()
                                        .setColor(
                                                resolveColor(R.color.mission_itemball_red));
                            } else {
                                getFillPaint().setColor(
                                        resolveColor(R.color.mission_issue_text));
                            }
                            Rect textBounds = measureText(kindThree,
                                    currentText.text);
                            float dh = (currentText.width - textBounds.width()) / 2;
                            float dv = (cellHeight - textBounds.height()) / 2
                                    + textBounds.height();
                            canvas.drawText(currentText.text, cellX + dh,
                                    originY + rowHeight + dv, getFillPaint());
                            // Advance past the cell plus 1px, draw a short line there, then
                            // advance 1px more: each plain column uses width + 2 in total.
                            cellX = cellX + currentText.width + 1;
                            getFillPaint().setColor(
                                    resolveColor(R.color.trans));
                            canvas.drawLine(cellX, originY, cellX + 1,
                                    rowHeight + dv, getFillPaint());
                            cellX = cellX + 1;
                        }

                    }
                    // Rows step down by cellHeight + 2, matching the other families.
                    originY = originY + 2 + cellHeight;
                }

            }
        } else if ((gameType == BallLayout.LAYOUT_TYPE_19
                || gameType == BallLayout.LAYOUT_TYPE_16
                || gameType == BallLayout.LAYOUT_TYPE_15) && getIssues().size() != 0) {
            float originY = 0;
            for (int i = 0; i < getIssues().size(); i++) {
                MissionItemColumns item = getIssues().get(i);
                int count = item.getSecondItems().size();
                int cellX = xOffset;
                for (int j = 0; j < count; j++) {
                    MissionItemStyle currentText = item.getSecondItems().get(j);
                    if (j == 0) {
                        if (i % 2 == 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_issueitembg_shuang));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_issueitembg_dan));
                        }
                    } else {
                        setRowColor(i);
                    }
                    canvas.drawRect(cellX, originY + rowHeight, cellX + currentText.width,
                            originY + cellHeight + rowHeight, getFillPaint());
                    if (j == 0) {
                        // Column 0 of the last row gets the k3 red highlight; all other cells use
                        // the k3 text colour.
                        if (i == getIssues().size() - 1) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_itemball_k3red));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_k3_issutext));
                        }
                    } else {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_k3_issutext));
                    }
                    Rect textBounds = measureText(kindThree, currentText.text);
                    float dh = (currentText.width - textBounds.width()) / 2;
                    float dv = (cellHeight - textBounds.height()) / 2
                            + textBounds.height();
                    canvas.drawText(currentText.text, cellX + dh,
                            originY + rowHeight + dv, getFillPaint());
                    if (gameType == BallLayout.LAYOUT_TYPE_19) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_k3_titleline));
                        canvas.drawLine(cellX, originY + rowHeight + cellHeight + 1,
                                cellX + currentText.width, originY + rowHeight + cellHeight + 1,
                                getFillPaint());
                    }
                    int lineX = cellX + currentText.width;
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(lineX, originY + rowHeight, lineX,
                            originY + cellHeight + rowHeight, getFillPaint());
                    // Next cell starts 1px after the divider at the current cell's right edge.
                    cellX = lineX + 1;
                }
                originY = originY + cellHeight + 2;
            }
        }
    }

    /**
     * Paints the caption row above the left block at (xOffset, originY), one cell per second item
     * of row 0 with that item's width. It does nothing when there are no rows or the type is not
     * listed.
     */
    private void drawHeaderRow(Canvas canvas, int xOffset, int originY) {
        if (gameType == BallLayout.LAYOUT_TYPE_1
                || gameType == BallLayout.LAYOUT_TYPE_2
                || gameType == BallLayout.LAYOUT_TYPE_3
                || gameType == BallLayout.LAYOUT_TYPE_7
                || gameType == BallLayout.LAYOUT_TYPE_8
                || gameType == BallLayout.LAYOUT_TYPE_9
                || gameType == BallLayout.LAYOUT_TYPE_10
                || gameType == BallLayout.LAYOUT_TYPE_4
                || gameType == BallLayout.LAYOUT_TYPE_5
                || gameType == BallLayout.LAYOUT_TYPE_6
                || gameType == BallLayout.LAYOUT_TYPE_11
                || gameType == BallLayout.LAYOUT_TYPE_12
                || gameType == BallLayout.LAYOUT_TYPE_13
                || gameType == BallLayout.LAYOUT_TYPE_14
                || gameType == BallLayout.LAYOUT_TYPE_19
                || gameType == BallLayout.LAYOUT_TYPE_16
                || gameType == BallLayout.LAYOUT_TYPE_18
                || gameType == BallLayout.LAYOUT_TYPE_17
                || gameType == BallLayout.LAYOUT_TYPE_15
                || gameType == BallLayout.LAYOUT_TYPE_23
                || gameType == BallLayout.LAYOUT_TYPE_25
                || gameType == BallLayout.LAYOUT_TYPE_24
                || gameType == BallLayout.LAYOUT_TYPE_22
                || gameType == BallLayout.LAYOUT_TYPE_21
                || gameType == BallLayout.LAYOUT_TYPE_20
                || gameType == BallLayout.LAYOUT_TYPE_29
                || gameType == BallLayout.LAYOUT_TYPE_31
                || gameType == BallLayout.LAYOUT_TYPE_30
                || gameType == BallLayout.LAYOUT_TYPE_28
                || gameType == BallLayout.LAYOUT_TYPE_27
                || gameType == BallLayout.LAYOUT_TYPE_26
                || gameType == BallLayout.LAYOUT_TYPE_32) {
            // k3Layout selects the k3 palette for backgrounds, dividers and caption text, and a
            // 1px cell step instead of 2px.
            boolean k3Layout = gameType == BallLayout.LAYOUT_TYPE_14
                    || gameType == BallLayout.LAYOUT_TYPE_19
                    || gameType == BallLayout.LAYOUT_TYPE_16
                    || gameType == BallLayout.LAYOUT_TYPE_18
                    || gameType == BallLayout.LAYOUT_TYPE_17
                    || gameType == BallLayout.LAYOUT_TYPE_15;
            // positionLayout uses one title background and gray captions for every cell. Other
            // layouts give the first cell different colours from the rest.
            boolean positionLayout = gameType == BallLayout.LAYOUT_TYPE_11
                    || gameType == BallLayout.LAYOUT_TYPE_12
                    || gameType == BallLayout.LAYOUT_TYPE_13
                    || gameType == BallLayout.LAYOUT_TYPE_22
                    || gameType == BallLayout.LAYOUT_TYPE_21
                    || gameType == BallLayout.LAYOUT_TYPE_20
                    || gameType == BallLayout.LAYOUT_TYPE_23
                    || gameType == BallLayout.LAYOUT_TYPE_28
                    || gameType == BallLayout.LAYOUT_TYPE_27
                    || gameType == BallLayout.LAYOUT_TYPE_26
                    || gameType == BallLayout.LAYOUT_TYPE_29
                    || gameType == BallLayout.LAYOUT_TYPE_32;
            if (getIssues().size() != 0) {
                ArrayList<MissionItemStyle> newList = getIssues().get(0)
                        .getSecondItems();
                int ixOffset = xOffset;

                for (int i = 0; i < newList.size(); i++) {
                    MissionItemStyle item = newList.get(i);
                    // fill header cell background
                    if (k3Layout) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_k3_titlebg));
                    } else if (positionLayout) {
                        getFillPaint()
                                .setColor(resolveColor(R.color.mission_title_bg));
                    } else {
                        if (i == 0) {

                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_title_bg));
                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titlebg));
                        }

                    }
                    canvas.drawRect(ixOffset, originY, ixOffset + item.width, originY
                            + rowHeight, getFillPaint());

                    // Listed exclusions aside, the first header cell gets a 2px title-line strip
                    // on its left edge.
                    if (gameType != BallLayout.LAYOUT_TYPE_14
                            && gameType != BallLayout.LAYOUT_TYPE_1
                            && gameType != BallLayout.LAYOUT_TYPE_2
                            && gameType != BallLayout.LAYOUT_TYPE_3
                            && gameType != BallLayout.LAYOUT_TYPE_19
                            && gameType != BallLayout.LAYOUT_TYPE_16
                            && gameType != BallLayout.LAYOUT_TYPE_18
                            && gameType != BallLayout.LAYOUT_TYPE_17
                            && gameType != BallLayout.LAYOUT_TYPE_15
                            && gameType != BallLayout.LAYOUT_TYPE_4
                            && gameType != BallLayout.LAYOUT_TYPE_5
                            && gameType != BallLayout.LAYOUT_TYPE_6
                            && i == 0) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_titleline));
                        canvas.drawRect(ixOffset, originY, ixOffset + 2,
                                originY + rowHeight, getFillPaint());
                    }
                    // For the listed layouts the last header cell gets a 2px closing strip. Layout
                    // 6 puts it just outside the cell; the others centre it on the cell's right
                    // edge.
                    if ((gameType == BallLayout.LAYOUT_TYPE_22
                            || gameType == BallLayout.LAYOUT_TYPE_21
                            || gameType == BallLayout.LAYOUT_TYPE_20
                            || gameType == BallLayout.LAYOUT_TYPE_23
                            || gameType == BallLayout.LAYOUT_TYPE_28
                            || gameType == BallLayout.LAYOUT_TYPE_27
                            || gameType == BallLayout.LAYOUT_TYPE_26
                            || gameType == BallLayout.LAYOUT_TYPE_29
                            || gameType == BallLayout.LAYOUT_TYPE_31
                            || gameType == BallLayout.LAYOUT_TYPE_30
                            || gameType == BallLayout.LAYOUT_TYPE_25
                            || gameType == BallLayout.LAYOUT_TYPE_24
                            || gameType == BallLayout.LAYOUT_TYPE_32
                            || gameType == BallLayout.LAYOUT_TYPE_6)
                            && i == newList.size() - 1) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_titleline));
                        if (gameType == BallLayout.LAYOUT_TYPE_6) {
                            canvas.drawRect(ixOffset + item.width, originY,
                                    ixOffset + item.width + 2, originY
                                            + rowHeight
                                    , getFillPaint());
                        } else {
                            canvas.drawRect(ixOffset + item.width - 1,
                                    originY, ixOffset + item.width + 1, originY
                                            + rowHeight
                                    , getFillPaint());
                        }
                    }

                    // Captions use the separate text paint with the custom font rather than the
                    // shared fill paint.
                    Paint textPaint = getTextPaint();
                    if (k3Layout) {
                        textPaint
                                .setColor(resolveColor(R.color.mission_k3_titletext));
                    } else if (positionLayout) {
                        textPaint.setColor(resolveColor(R.color.gchall_gray));
                    } else {
                        if (i == 0) {
                            textPaint.setColor(resolveColor(R.color.gchall_gray));
                        } else {
                            textPaint.setColor(resolveColor(R.color.mission_titleissue));
                        }
                    }
                    // Only the first three header cells get captions; any further cell is drawn
                    // with an empty string.
                    String textStr = "";
                    if (i == 0) {
                        textStr = "期";
                    } else if (i == 1) {
                        textStr = "开奖号";
                    } else if (i == 2) {
                        textStr = "和值";
                    }

                    // getTitleTextSize reads the resources field, which resolveColor sets lazily.
                    // The background colour lookup earlier in this same iteration always runs
                    // first, so the field is set by now.
                    textPaint.setTextSize(getTitleTextSize());
                    Rect textBounds = measureText(kindFour, textStr, textPaint);
                    float dh = (item.width - textBounds.width()) / 2;

                    // Integer vertical centring. With rowHeight 60 and text height 14, dv = 23, so
                    // the baseline lands at originY + 37.
                    int dv = (rowHeight - textBounds.height()) / 2;
                    canvas.drawText(textStr, ixOffset + dh, originY + textBounds.height() + dv, textPaint);

                    // Non-k3 cells are 2px apart with a divider 1px past the right edge, except
                    // after the last cell. Layouts 11 to 13 still get a line at the last cell's
                    // edge. K3 cells are 1px apart with the divider on the edge.
                    if (!k3Layout) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_titleline));
                        if (i + 1 == newList.size()
                                && (gameType == BallLayout.LAYOUT_TYPE_11
                                || gameType == BallLayout.LAYOUT_TYPE_12 || gameType == BallLayout.LAYOUT_TYPE_13)) {
                            canvas.drawLine(ixOffset - 1 + item.width + 1, originY,
                                    ixOffset + item.width, originY + rowHeight,
                                    getFillPaint());
                        } else if (i + 1 != newList.size()) {
                            canvas.drawLine(ixOffset + item.width + 1, originY,
                                    ixOffset + item.width + 1, originY + rowHeight
                                    , getFillPaint());
                        }
                        ixOffset = ixOffset + item.width + 2;
                    } else {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_k3_titleline));
                        canvas.drawLine(ixOffset + item.width, originY,
                                ixOffset + item.width, originY + rowHeight,
                                getFillPaint());
                        ixOffset = ixOffset + item.width + 1;
                    }
                }
            }

            // Closing line under the header row from xOffset, spacing + 2 long for layouts 14, 18
            // and 17, and spacing + 1 long for all others, in k3 or normal title-line colour.
            if (gameType == BallLayout.LAYOUT_TYPE_14
                    || gameType == BallLayout.LAYOUT_TYPE_18
                    || gameType == BallLayout.LAYOUT_TYPE_17) {
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(xOffset, originY + rowHeight, xOffset + spacing + 2,
                        originY + rowHeight, getFillPaint());
            } else {
                if (gameType == BallLayout.LAYOUT_TYPE_19
                        || gameType == BallLayout.LAYOUT_TYPE_16
                        || gameType == BallLayout.LAYOUT_TYPE_15) {
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset, originY + rowHeight, xOffset + spacing
                            + 1, originY + rowHeight, getFillPaint());
                } else {
                    getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                    canvas.drawLine(xOffset, originY + rowHeight, xOffset + spacing
                            + 1, originY + rowHeight, getFillPaint());

                }
            }
        }
    }

    /**
     * Paints the column captions at y originY, starting just right of the left block. Each layout
     * has a fixed column count and fixed captions, drawn either as one band or as a two-tier band
     * with a group caption above.
     */
    private void drawColumnHeaders(Canvas canvas, int originY) {
        if (getIssues().size() != 0) {
            ArrayList<MissionItemStyle> newList = getIssues().get(0)
                    .getSecondItems();
            // the column headers start right after the issue columns
            float startX = 0;
            // startX is the sum of header cell widths plus 1px each. Widths 60, 80 and 40 give
            // startX = 183.
            for (int i = 0; i < newList.size(); i++) {
                startX = startX + 1 + newList.get(i).width;
            }
            // Single-band layouts with a fixed column count each. Every column gets a title
            // background of cellWidth + 1, a left divider and a caption, and the next column
            // starts cellWidth + 2 further right.
            if (gameType == BallLayout.LAYOUT_TYPE_1
                    || gameType == BallLayout.LAYOUT_TYPE_2
                    || gameType == BallLayout.LAYOUT_TYPE_3
                    || gameType == BallLayout.LAYOUT_TYPE_7
                    || gameType == BallLayout.LAYOUT_TYPE_4
                    || gameType == BallLayout.LAYOUT_TYPE_5
                    || gameType == BallLayout.LAYOUT_TYPE_23
                    || gameType == BallLayout.LAYOUT_TYPE_29
                    || gameType == BallLayout.LAYOUT_TYPE_32) {
                int length = 0;
                if (gameType == BallLayout.LAYOUT_TYPE_1) {
                    length = 33;
                } else if (gameType == BallLayout.LAYOUT_TYPE_2) {
                    length = 16;
                } else if (gameType == BallLayout.LAYOUT_TYPE_3) {
                    length = 4;
                } else if (gameType == BallLayout.LAYOUT_TYPE_7) {
                    length = 11;
                } else if (gameType == BallLayout.LAYOUT_TYPE_4) {
                    length = 35;
                } else if (gameType == BallLayout.LAYOUT_TYPE_5) {
                    length = 12;
                } else if (gameType == BallLayout.LAYOUT_TYPE_23
                        || gameType == BallLayout.LAYOUT_TYPE_29) {
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_32) {
                    length = 20;
                }
                float xOffset = startX;
                for (int i = 0; i < length; i++) {
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_titlebg));
                    canvas.drawRect(xOffset, originY, xOffset + cellWidth + 1,
                            originY + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_titleline));
                    canvas.drawLine(xOffset, originY, xOffset, originY
                            + rowHeight, getFillPaint());

                    // Layout 3 has four fixed text captions. Indices past 3 would get an empty
                    // string, but its count is 4.
                    if (gameType == BallLayout.LAYOUT_TYPE_3) {
                        String text = "";
                        if (i == 0) {
                            text = "和值";
                        } else if (i == 1) {
                            text = "尾和";
                        } else if (i == 2) {
                            text = "大小比";
                        } else if (i == 3) {
                            text = "奇偶比";
                        }
                        getFillPaint().setTextSize(getTitleTextSize());
                        Rect textBounds = measureText(kindTwo, text);
                        float dh = (cellWidth - textBounds.width()) / 2;
                        int dv = (rowHeight - textBounds.height()) / 2;

                        dv = dv + textBounds.height();
                        getFillPaint()
                                .setColor(resolveColor(R.color.gchall_gray));
                        canvas.drawText(text, xOffset + dh, originY + dv,
                                getFillPaint());
                    } else if (gameType != BallLayout.LAYOUT_TYPE_23
                            && gameType != BallLayout.LAYOUT_TYPE_29) {
                        getFillPaint().setTextSize(getTitleTextSize());
                        // Default numbering is 1-based: column i shows i + 1.
                        Rect textBounds = measureText(kindOne, i + 1 + "");
                        float dh = (cellWidth - textBounds.width()) / 2;
                        int dv = (rowHeight - textBounds.height()) / 2;

                        dv = dv + textBounds.height();
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_item_text_black));
                        canvas.drawText(i + 1 + "", xOffset + dh, originY + dv,
                                getFillPaint());
                    } else {
                        // Layouts 23 and 29 number their columns from 0.
                        getFillPaint().setTextSize(getTitleTextSize());
                        Rect textBounds = measureText(kindOne, String.valueOf(i));
                        float dh = (cellWidth - textBounds.width()) / 2;
                        int dv = (rowHeight - textBounds.height()) / 2;
                        dv = dv + textBounds.height();
                        getFillPaint()
                                .setColor(resolveColor(R.color.gchall_gray));
                        canvas.drawText(String.valueOf(i), xOffset + dh, originY
                                + dv, getFillPaint());
                    }
                    xOffset = xOffset + cellWidth + 1 + 1;
                }

                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                // Bottom line spans length columns at cellWidth + 1 each.
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1) * length,
                        originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_6) {
                // Layout 6 uses a two-tier band: a horizontal line at half height separates the
                // group captions on top from six column captions below.
                getFillPaint().setColor(resolveColor(R.color.mission_titlebg));
                canvas.drawRect(startX - 1, originY, startX
                        + getMeasuredWidth(), originY + rowHeight, getFillPaint());
                getFillPaint().setColor(
                        resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX
                        , originY + rowHeight / 2, startX
                        + getMeasuredWidth(), originY + rowHeight / 2,
                        getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                getFillPaint().setTextSize(getTitleTextSize());
                Rect textBounds = measureText(kindTwo, "前区");

                // First group caption is centred over four cells and the second over two cells
                // starting at startX + 4 * cellWidth. Both use the first caption's bounds, since
                // they share length, kind and size.
                float dh = (4 * cellWidth - textBounds.width()) / 2;
                float dv = (rowHeight / 2 - textBounds.height()) / 2
                        + textBounds.height();
                canvas.drawText("前区", startX + dh, originY + dv, getFillPaint());

                float offset = startX + 4 * cellWidth;
                canvas.drawText("后区", offset + (2 * cellWidth - textBounds.width()) / 2,
                        originY + dv, getFillPaint());
                float tempOffset = startX;
                // Dividers for columns 1 to 5 span the lower half only, except column 4, whose
                // divider runs the full height to separate the two groups. Column 0 advances by
                // cellWidth and later columns by cellWidth + 2.
                for (int i = 0; i < 6; i++) {
                    if (i != 0) {
                        getFillPaint().setColor(
                                resolveColor(R.color.mission_titleline));
                        if (i != 4) {
                            canvas.drawLine(tempOffset + 1 + 1, originY + rowHeight / 2, tempOffset + 1 + 1,
                                    originY + rowHeight, getFillPaint());
                        } else {
                            canvas.drawLine(tempOffset + 1 + 1, originY, tempOffset + 1 + 1,
                                    originY + rowHeight, getFillPaint());
                        }
                    }
                    getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                    String text = "";
                    if (i == 0) {
                        text = "和值";
                    } else if (i == 1) {
                        text = "尾和";
                    } else if (i == 2) {
                        text = "大小比";
                    } else if (i == 3) {
                        text = "奇偶比";
                    } else if (i == 4) {
                        text = "和值";
                    } else if (i == 5) {
                        text = "尾和";
                    }

                    Rect cellBounds = measureText(kindTwo, text);

                    float cellDh = (cellWidth - cellBounds.width()) / 2;
                    // Lower-half centring: the caption is centred within rowHeight / 2, and
                    // rowHeight / 2 is added when drawing to move it into the lower tier.
                    int cellDv = (rowHeight / 2 - cellBounds.height()) / 2;

                    canvas.drawText(text, tempOffset + cellDh, originY
                            + rowHeight / 2 + cellDv + cellBounds.height(), getFillPaint());
                    if (i == 0) {
                        tempOffset = tempOffset + cellWidth;
                    } else {
                        tempOffset = tempOffset + cellWidth + 2;
                    }
                }
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth
                        + 1) * 4, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_8
                    || gameType == BallLayout.LAYOUT_TYPE_9
                    || gameType == BallLayout.LAYOUT_TYPE_10
                    || gameType == BallLayout.LAYOUT_TYPE_11
                    || gameType == BallLayout.LAYOUT_TYPE_12
                    || gameType == BallLayout.LAYOUT_TYPE_13
                    || gameType == BallLayout.LAYOUT_TYPE_20
                    || gameType == BallLayout.LAYOUT_TYPE_21
                    || gameType == BallLayout.LAYOUT_TYPE_22
                    || gameType == BallLayout.LAYOUT_TYPE_26
                    || gameType == BallLayout.LAYOUT_TYPE_27
                    || gameType == BallLayout.LAYOUT_TYPE_28) {
                // Two-tier band with one caption over the whole width from startX to the measured
                // view width. length only sets how long the closing bottom line is.
                int length = 0;
                getFillPaint().setColor(
                        resolveColor(R.color.mission_titlebg));
                canvas.drawRect(startX, originY, startX + getMeasuredWidth(), originY + rowHeight,
                        getFillPaint());
                getFillPaint().setColor(
                        resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight / 2, startX + getMeasuredWidth(),
                        originY + rowHeight / 2, getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                // Centring uses the bounds of this three-character string for every caption in the
                // branch, so four-character captions are centred by the three-character width.
                // Text size is not set here and stays whatever the shared paint last held.
                Rect textBounds = measureText(kindTwo, "大小比");
                String text = "";
                if (gameType == BallLayout.LAYOUT_TYPE_8) {
                    text = "大小比";
                    length = 6;
                } else if (gameType == BallLayout.LAYOUT_TYPE_9) {
                    text = "奇偶比";
                    length = 6;
                } else if (gameType == BallLayout.LAYOUT_TYPE_10) {
                    text = "质合比";
                    length = 6;
                } else if (gameType == BallLayout.LAYOUT_TYPE_11) {
                    text = "第一位";
                    length = 12;
                } else if (gameType == BallLayout.LAYOUT_TYPE_12) {
                    text = "第二位";
                    length = 12;
                } else if (gameType == BallLayout.LAYOUT_TYPE_13) {
                    text = "第三位";
                    length = 12;
                } else if (gameType == BallLayout.LAYOUT_TYPE_22) {
                    text = "百位号码";
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_21) {
                    text = "十位号码";
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_20) {
                    text = "个位号码";
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_28) {
                    text = "百位号码";
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_27) {
                    text = "十位号码";
                    length = 10;
                } else if (gameType == BallLayout.LAYOUT_TYPE_26) {
                    text = "个位号码";
                    length = 10;
                }

                float dh = (getMeasuredWidth() - startX - textBounds.width()) / 2;
                int dv = (rowHeight / 2 - textBounds.height()) / 2;
                canvas.drawText(text, startX + dh, originY + dv + textBounds.height(), getFillPaint());

                // Layouts 8, 9 and 10 have six fixed ratio columns. Column 0's divider spans the
                // full height; the others span only the lower half.
                if (gameType == BallLayout.LAYOUT_TYPE_8
                        || gameType == BallLayout.LAYOUT_TYPE_9
                        || gameType == BallLayout.LAYOUT_TYPE_10) {
                    float tempOffset = startX;
                    for (int i = 0; i < 6; i++) {
                        if (i != 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawLine(tempOffset, originY + rowHeight / 2,
                                    tempOffset, originY
                                            + rowHeight
                                    , getFillPaint());

                        } else {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawLine(tempOffset, originY, tempOffset,
                                    originY + rowHeight
                                    , getFillPaint());

                        }
                        getFillPaint().setColor(
                                resolveColor(R.color.gchall_gray));
                        String ratio = "";
                        if (i == 0) {
                            ratio = "0:5";
                        } else if (i == 1) {
                            ratio = "1:4";
                        } else if (i == 2) {
                            ratio = "2:3";
                        } else if (i == 3) {
                            ratio = "3:2";
                        } else if (i == 4) {
                            ratio = "4:1";
                        } else if (i == 5) {
                            ratio = "5:0";
                        }
                        Rect cellBounds = measureText(kindOne, ratio);
                        float cellDh = (cellWidth - cellBounds.width()) / 2;
                        int cellDv = (rowHeight / 2 - cellBounds.height()) / 2;
                        canvas.drawText(ratio, tempOffset + cellDh + 1, originY
                                + rowHeight / 2 + cellDv + cellBounds.height(),
                                getFillPaint());

                        tempOffset = tempOffset + cellWidth + 2;
                    }
                } else if (gameType == BallLayout.LAYOUT_TYPE_11
                        || gameType == BallLayout.LAYOUT_TYPE_12
                        || gameType == BallLayout.LAYOUT_TYPE_13) {
                    // Layouts 11, 12 and 13 draw eleven columns numbered 1 to 11, each divider 1px
                    // left of its column start in the lower half.
                    float xOffset = startX;
                    for (int i = 0; i < 11; i++) {
                        if (i != 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawLine(xOffset - 1, originY + rowHeight / 2,
                                    xOffset - 1, originY + rowHeight, getFillPaint());
                        }
                        getFillPaint().setColor(
                                resolveColor(R.color.gchall_gray));
                        Rect cellBounds = measureText(kindOne, (i + 1) + "");

                        float cellDh = (cellWidth - cellBounds.width()) / 2;
                        int cellDv = (rowHeight / 2 - cellBounds.height()) / 2;

                        cellDv = cellDv + cellBounds.height();

                        canvas.drawText(i + 1 + "", xOffset + cellDh, originY
                                + rowHeight / 2 + cellDv, getFillPaint());

                        xOffset = xOffset + cellWidth + 2;
                    }
                } else if (gameType == BallLayout.LAYOUT_TYPE_22
                        || gameType == BallLayout.LAYOUT_TYPE_21
                        || gameType == BallLayout.LAYOUT_TYPE_20
                        || gameType == BallLayout.LAYOUT_TYPE_28
                        || gameType == BallLayout.LAYOUT_TYPE_27
                        || gameType == BallLayout.LAYOUT_TYPE_26) {
                    // Position layouts draw ten columns numbered 0 to 9. Column 0 gets a 2px strip
                    // across the full height instead of a lower-half divider.
                    float xOffset = startX;
                    for (int i = 0; i < 10; i++) {
                        if (i != 0) {
                            getFillPaint().setColor(
                                    resolveColor(R.color.mission_titleline));
                            canvas.drawLine(xOffset - 1, originY + rowHeight / 2,
                                    xOffset - 1, originY + rowHeight, getFillPaint());
                        } else {
                            canvas.drawRect(xOffset - 1, originY, xOffset + 1,
                                    originY + rowHeight
                                    , getFillPaint());
                        }
                        getFillPaint().setColor(
                                resolveColor(R.color.gchall_gray));
                        Rect cellBounds = measureText(kindOne, String.valueOf(i));
                        float cellDh = (cellWidth - cellBounds.width()) / 2;
                        int cellDv = (rowHeight / 2 - cellBounds.height()) / 2;
                        cellDv = cellDv + cellBounds.height();
                        canvas.drawText(String.valueOf(i), xOffset + cellDh, originY
                                + rowHeight / 2 + cellDv, getFillPaint());

                        xOffset = xOffset + cellWidth + 2;
                    }
                }
                // Closing line under the band, using the per-type length chosen above at cellWidth
                // + 1 per column.
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX
                        + (cellWidth + 1) * length, originY + rowHeight,
                        getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_14) {
                // Layout 14 draws sixteen single-band columns captioned 3 to 18 (i + 3), each with
                // a divider 2px left of its start.
                float xOffset = startX;
                for (int i = 0; i < 16; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth - 1,
                            originY + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 2, originY, xOffset - 2, originY
                            + rowHeight, getFillPaint());

                    Rect textBounds = measureText(kindOne, String.valueOf(i + 3));
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));
                    canvas.drawText(i + 3 + "", xOffset + dh, originY + dv,
                            getFillPaint());
                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));

                // This bottom line uses cellWidth + 2 per column, matching the column step, for
                // all 16 columns.
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 2)
                        * 16, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_17) {
                // Layout 17 draws four columns with the same fixed captions onDraw uses for its
                // ball labels.
                float xOffset = startX;
                for (int i = 0; i < 4; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth - 1, originY
                            + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 2, originY, xOffset - 2, originY
                            + rowHeight, getFillPaint());

                    String text = "";
                    if (i == 0) {
                        text = "123";
                    } else if (i == 1) {
                        text = "234";
                    } else if (i == 2) {
                        text = "345";
                    } else if (i == 3) {
                        text = "456";
                    }

                    Rect textBounds = measureText(kindOne, text);
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));

                    canvas.drawText(text, xOffset + dh, originY + dv,
                            getFillPaint());

                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1)
                        * 4, originY + rowHeight, getFillPaint());

            } else if (gameType == BallLayout.LAYOUT_TYPE_18) {
                // Layout 18 draws six columns captioned 1 to 6 at the single-band centre.
                float xOffset = startX;
                for (int i = 0; i < 6; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth - 1, originY
                            + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 1, originY, xOffset - 1, originY
                            + rowHeight, getFillPaint());

                    Rect textBounds = measureText(kindOne, String.valueOf(i));
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));
                    canvas.drawText(i + 1 + "", xOffset + dh, originY + dv,
                            getFillPaint());

                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1)
                        * 6, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_15) {
                // Layout 15 draws four columns with the same captions as its ball labels. Each
                // background is cellWidth + 2 wide.
                float xOffset = startX;
                for (int i = 0; i < 4; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth + 1, originY
                            + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 1, originY, xOffset - 1, originY
                            + rowHeight, getFillPaint());

                    String text = "";
                    if (i == 0) {
                        text = "三同号";
                    } else if (i == 1) {
                        text = "三不同号";
                    } else if (i == 2) {
                        text = "二同号";
                    } else if (i == 3) {
                        text = "二不同号";
                    }

                    Rect textBounds = measureText(kindTwo, text);
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));

                    canvas.drawText(text, xOffset + dh, originY + dv,
                            getFillPaint());

                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1)
                        * 4, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_19) {
                // Layout 19 draws fifteen columns with the same pair captions onDraw uses, and its
                // bottom line steps cellWidth + 2 per column.
                float xOffset = startX;
                for (int i = 0; i < 15; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth + 1, originY
                            + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 1, originY, xOffset - 1, originY
                            + rowHeight, getFillPaint());

                    String text = "";
                    if (i == 0) {
                        text = "12";
                    } else if (i == 1) {
                        text = "13";
                    } else if (i == 2) {
                        text = "14";
                    } else if (i == 3) {
                        text = "15";
                    } else if (i == 4) {
                        text = "16";
                    } else if (i == 5) {
                        text = "23";
                    } else if (i == 6) {
                        text = "24";
                    } else if (i == 7) {
                        text = "25";
                    } else if (i == 8) {
                        text = "26";
                    } else if (i == 9) {
                        text = "34";
                    } else if (i == 10) {
                        text = "35";
                    } else if (i == 11) {
                        text = "36";
                    } else if (i == 12) {
                        text = "45";
                    } else if (i == 13) {
                        text = "46";
                    } else if (i == 14) {
                        text = "56";
                    }

                    Rect textBounds = measureText(kindOne, text);
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));

                    canvas.drawText(text, xOffset + dh, originY + dv,
                            getFillPaint());

                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 2)
                        * 15, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_16) {
                // Layout 16 draws six columns captioned with doubled digits, matching its ball
                // labels.
                float xOffset = startX;
                for (int i = 0; i < 6; i++) {
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titlebg));
                    canvas.drawRect(xOffset - 1, originY, xOffset + cellWidth + 1, originY
                            + rowHeight, getFillPaint());
                    getFillPaint().setColor(
                            resolveColor(R.color.mission_k3_titleline));
                    canvas.drawLine(xOffset - 1, originY, xOffset - 1, originY
                            + rowHeight, getFillPaint());

                    String text = "";
                    if (i == 0) {
                        text = "11";
                    } else if (i == 1) {
                        text = "22";
                    } else if (i == 2) {
                        text = "33";
                    } else if (i == 3) {
                        text = "44";
                    } else if (i == 4) {
                        text = "55";
                    } else if (i == 5) {
                        text = "66";
                    }

                    Rect textBounds = measureText(kindOne, text);
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight - textBounds.height()) / 2;

                    dv = dv + textBounds.height();
                    getFillPaint()
                            .setColor(resolveColor(R.color.mission_k3_titletext));
                    canvas.drawText(text, xOffset + dh, originY + dv,
                            getFillPaint());

                    xOffset = xOffset + cellWidth + 2;
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1)
                        * 6, originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_24
                    || gameType == BallLayout.LAYOUT_TYPE_30) {
                getFillPaint().setColor(resolveColor(R.color.mission_titlebg));
                canvas.drawRect(startX - 1, originY, startX + getMeasuredWidth(),
                        originY + rowHeight, getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight / 2, cellWidth * 3 + startX + 3,
                        originY + rowHeight / 2, getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                getFillPaint().setTextSize(getTitleTextSize());
                Rect textBounds = measureText(kindTwo, "类型");
                float dh = (cellWidth * 3 - textBounds.width()) / 2;
                int dv = (rowHeight / 2 - textBounds.height()) / 2;
                canvas.drawText("类型", startX + dh, originY + textBounds.height() + dv,
                        getFillPaint());
                float tempOffset = startX;
                // Cells 1 and 2 get lower-half dividers and cells 3 and 4 full-height ones. Cell 0
                // gets a 1px strip at startX. Cell 0 advances by cellWidth, later cells by
                // cellWidth + 2.
                for (int i = 0; i < 5; i++) {
                    if (i != 0) {
                        getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                        if (i < 3) {
                            canvas.drawLine(tempOffset + 1 + 1, originY + rowHeight / 2,
                                    tempOffset + 1 + 1, originY + rowHeight, getFillPaint());
                        } else {
                            canvas.drawLine(tempOffset + 1 + 1, originY, tempOffset + 1 + 1,
                                    originY + rowHeight, getFillPaint());
                        }
                    } else {
                        canvas.drawRect(tempOffset, originY, tempOffset + 1, originY + rowHeight,
                                getFillPaint());
                    }
                    getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                    String text = "";
                    if (i == 0) {
                        text = "组三";
                    } else if (i == 1) {
                        text = "组六";
                    } else if (i == 2) {
                        text = "豹子";
                    } else if (i == 3) {
                        text = "和值";
                    } else if (i == 4) {
                        text = "跨度";
                    }
                    Rect cellBounds = measureText(kindTwo, text);
                    float cellDh = (cellWidth - cellBounds.width()) / 2;
                    float cellDv;
                    // Lower-tier cells centre in the bottom half. Full-height cells place the
                    // baseline at rowHeight / 2 + (rowHeight - h) / 2 - h. With rowHeight 60 and h
                    // 14 that is originY + 30 + 9 = originY + 39.
                    if (i < 3) {
                        int top = (rowHeight / 2 - cellBounds.height()) / 2;
                        cellDv = cellBounds.height() + top;
                    } else {
                        cellDv = (rowHeight - cellBounds.height()) / 2 - cellBounds.height();
                    }
                    canvas.drawText(text, tempOffset + cellDh, originY + rowHeight / 2 + cellDv,
                            getFillPaint());
                    if (i == 0) {
                        tempOffset = tempOffset + cellWidth;
                    } else {
                        tempOffset = tempOffset + cellWidth + 2;
                    }
                }
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1) * 5,
                        originY + rowHeight, getFillPaint());
            } else if (gameType == BallLayout.LAYOUT_TYPE_25
                    || gameType == BallLayout.LAYOUT_TYPE_31) {
                getFillPaint().setColor(resolveColor(R.color.mission_titlebg));
                canvas.drawRect(startX - 1, originY, startX + getMeasuredWidth(),
                        originY + rowHeight, getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight / 2, startX + getMeasuredWidth(),
                        originY + rowHeight / 2, getFillPaint());
                getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                getFillPaint().setTextSize(getTitleTextSize());
                Rect textBounds = measureText(kindTwo, "大小比");
                float dh = (cellWidth * 4 - textBounds.width()) / 2;
                float dv = (rowHeight / 2 - textBounds.height()) / 2 + textBounds.height();
                canvas.drawText("大小比", startX + dh, originY + dv, getFillPaint());
                float offset = cellWidth * 4 + startX;
                canvas.drawText("奇偶比", offset + (cellWidth * 4 - textBounds.width()) / 2,
                        originY + dv, getFillPaint());
                float tempOffset = startX;
                // Columns 1 to 7 get lower-half dividers, except column 4, whose divider spans the
                // full height between the two groups.
                for (int i = 0; i < 8; i++) {
                    if (i != 0) {
                        getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                        if (i != 4) {
                            canvas.drawLine(tempOffset + 1 + 1, originY + rowHeight / 2,
                                    tempOffset + 1 + 1, originY + rowHeight, getFillPaint());
                        } else {
                            canvas.drawLine(tempOffset + 1 + 1, originY, tempOffset + 1 + 1,
                                    originY + rowHeight, getFillPaint());
                        }
                    }
                    getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                    String text = "";
                    if (i == 0) {
                        text = "0:3";
                    } else if (i == 1) {
                        text = "1:2";
                    } else if (i == 2) {
                        text = "2:1";
                    } else if (i == 3) {
                        text = "3:0";
                    } else if (i == 4) {
                        text = "0:3";
                    } else if (i == 5) {
                        text = "1:2";
                    } else if (i == 6) {
                        text = "2:1";
                    } else if (i == 7) {
                        text = "3:0";
                    }
                    Rect cellBounds = measureText(kindOne, text);
                    float cellDh = (cellWidth - cellBounds.width()) / 2;
                    int cellDv = (rowHeight / 2 - cellBounds.height()) / 2;
                    canvas.drawText(text, tempOffset + cellDh,
                            originY + rowHeight / 2 + cellBounds.height() + cellDv, getFillPaint());
                    if (i == 0) {
                        tempOffset = tempOffset + cellWidth;
                    } else {
                        tempOffset = tempOffset + cellWidth + 2;
                    }
                }
                getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1) * 8,
                        originY + rowHeight, getFillPaint());
            } else {
                // Any layout not matched above gets eleven lower-tier columns captioned 1 to 11,
                // with the first step cellWidth and later steps cellWidth + 2.
                float xOffset = startX;
                for (int i = 0; i < 11; i++) {
                    if (i != 0) {
                        getFillPaint().setColor(resolveColor(R.color.mission_titleline));
                        canvas.drawLine(xOffset, originY + rowHeight / 2, xOffset,
                                originY + rowHeight, getFillPaint());
                    }
                    getFillPaint().setColor(resolveColor(R.color.gchall_gray));
                    Rect textBounds = measureText(kindOne, String.valueOf(i));
                    float dh = (cellWidth - textBounds.width()) / 2;
                    int dv = (rowHeight / 2 - textBounds.height()) / 2;
                    canvas.drawText(i + 1 + "", xOffset + dh,
                            originY + rowHeight / 2 + textBounds.height() + dv, getFillPaint());
                    if (i == 0) {
                        xOffset = xOffset + cellWidth;
                    } else {
                        xOffset = xOffset + cellWidth + 2;
                    }
                }
                getFillPaint().setColor(resolveColor(R.color.mission_k3_titleline));
                canvas.drawLine(startX, originY + rowHeight, startX + (cellWidth + 1) * 11,
                        originY + rowHeight, getFillPaint());
            }
        }
    }

    /**
     * Resolves a colour resource once and serves later calls from colorCache. It also fills the
     * resources field on first use, which getTitleTextSize relies on.
     */
    private int resolveColor(int id) {
        Integer cached = colorCache.get(id);
        if (cached == null) {
            if (resources == null) {
                resources = context.getResources();
            }
            cached = Integer.valueOf(resources.getColor(id));
            colorCache.put(id, cached);
        }
        return cached;
    }

    /**
     * Lazily creates the shared anti-aliased paint. It holds no defaults beyond anti-aliasing, so
     * every use sets its own colour.
     */
    private Paint getFillPaint() {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
        }
        return fillPaint;
    }

    /**
     * Lazily builds the caption paint with a font loaded from the app's assets; createFromAsset
     * throws if the font file is missing. Its initial size is replaced by setTextSize before every
     * caption is drawn.
     */
    private Paint getTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint
                    .setTextSize(context.getResources()
                            .getDimension(
                                    R.dimen.mission_item_issue_textsize));
            textPaint.setAntiAlias(true);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
                    "fonts/newnum.ttf");
            textPaint.setTypeface(typeFace);
        }
        return textPaint;
    }

    /**
     * 3dp converted to whole pixels and truncated: density 2.0 gives 6, density 1.5 gives 4 (4.5
     * truncated).
     */
    private int getGapPx() {
        if (gapPx == -1) {
            final float density = context.getResources().getDisplayMetrics().density;
            gapPx = (int) (3 * density);
        }
        return gapPx;
    }

    /**
     * Reads the caption size from the resources field, which must already have been set by
     * resolveColor. Every caller in this class resolves a colour first.
     */
    private float getTitleTextSize() {
        return resources
                .getDimension(R.dimen.mission_item_issue_titlesize);
    }

}
