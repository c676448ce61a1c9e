/*
 * Draws a gridSize by gridSize grid of dots, 3 by 3 by default, that the user joins by dragging.
 * Touches are mapped to dot indices and kept in `selected` in the order they are reached. On
 * finger-up the queue is passed to the listener's accept method, and a false result clears the
 * pattern. updateSelection recolours the three drawable layers of each dot and rebuilds
 * linePoints, which onDraw turns into segments, plus a trailing segment to the finger. All sizes
 * come from viewSize, which is set in onMeasure and applied in onSizeChanged; before that it is 0,
 * so the constructor's initDrawables builds zero-size dots with null gradients.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class GestureLockView extends View {

	/**
	 * When false, onTouchEvent returns false for every event, so the pattern cannot change.
	 */
	public boolean enabled;
	private int gridSize;
	private int viewSize;
	/**
	 * Last finger position in view pixels; -1 in either coordinate means no finger is down, and
	 * onDraw then omits the trailing segment.
	 */
	private int touchX; 
	private int touchY;
	/**
	 * Three layers per dot, indexed row * gridSize + column, drawn in the order background,
	 * highlight, centre.
	 */
	private ShapeDrawable[] dotBackgrounds;
	private ShapeDrawable[] dotHighlights;
	private ShapeDrawable[] dotCenters;
	/**
	 * Copied into linePaint on every updateSelection; touch-down sets it to the active colour.
	 */
	private int lineColor;
	private Paint linePaint;
	/**
	 * Dot indices in the order they were reached; cells added to fill a gap are queued before the
	 * dot that caused them.
	 */
	private Queue<Integer> selected;
	private MessageQueueChecker listener;
	/**
	 * Indices painted by the last updateSelection, which refreshHighlight replays.
	 */
	private LinkedList<Integer> highlightedIndices;
	/**
	 * Segment endpoints that onDraw reads two at a time; a lone final point gets a line only to
	 * the finger.
	 */
	private LinkedList<Point> linePoints;
	private int dotOuterSize;
	private int touchSize;
	private int centerSize;
	private int dotOuterOffset;
	private int dotMiddleOffset;
	private int dotCenterOffset;
	private boolean fillGaps = false;
	Context context;

	public GestureLockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		enabled = true;
		gridSize = 3;
		viewSize = 0;
		touchX = -1; 
		touchY = -1;
		lineColor = 0xFFE5E5E5;
		selected = new LinkedList<Integer>();
		highlightedIndices = new LinkedList<Integer>();
		linePoints = new LinkedList<Point>();
		linePaint = new Paint();
		linePaint.setColor(0xFFE9A712);
		initDrawables();
	}

	/**
	 * Returns null while centerSize is 0, that is before measurement. Otherwise the given colour
	 * fills 95% of a radius of centerSize / 2, centred on a centerSize square, and blends to white
	 * at the rim.
	 */
	private RadialGradient createGlowGradient(int color) {
		RadialGradient glow = null;
		if (centerSize > 0) {
			glow = new RadialGradient(centerSize / 2, centerSize / 2,
                centerSize / 2, 
              new int[] { color, 0xffffffff },
              new float[] { 0.95f, 1 }, Shader.TileMode.CLAMP);
		}
		return glow;
	}
	
	/**
	 * The centre and radius sit slightly beyond touchSize / 2: touchSize 115 gives centre 57.96
	 * and radius 59.09. insideColor therefore holds to about 56.1, and the blend toward
	 * outsideColor forms a thin ring at the dot's edge. The guard tests centerSize, which is 0
	 * exactly when the sizes are unset.
	 */
	private RadialGradient createHaloGradient(int insideColor, int outsideColor) {
		RadialGradient halo = null;
		if (centerSize > 0) {
			halo = new RadialGradient(touchSize/2 + touchSize/120.0f, touchSize/2 + touchSize/120.0f,
                touchSize/2 + touchSize/55.0f, 
              new int[] { insideColor, outsideColor },
              new float[] { 0.95f, 1 }, Shader.TileMode.CLAMP);
		}
		
		return halo;
	}
	
	/**
	 * Repaints every dot from the given queue, rebuilds linePoints, then invalidates. hasNext is
	 * read once, before any loop, so it is true exactly when the queue is non-empty. An empty
	 * queue restores the idle gradients on all dots; a non-empty one only resets colours and gives
	 * the selected dots the active gradients.
	 */
	private void updateSelection(Queue<Integer> selected) {
		
		linePaint.setColor(lineColor);
		highlightedIndices = new LinkedList<Integer>();
		linePoints = new LinkedList<Point>();
		
		Iterator<Integer> iterator = selected.iterator();
		boolean hasNext = iterator.hasNext();
		
		
		// reset all
		for (ShapeDrawable background : dotBackgrounds) {
			background.getPaint().setColor(0xFFE5E5E5);
		}
		
		for (ShapeDrawable highlight : dotHighlights) {
			if (!hasNext) {
				RadialGradient haloGradient = createHaloGradient(0xFFC9C9C9, 0xFF606060);
				highlight.getPaint().setShader(haloGradient);
			}			
			highlight.getPaint().setColor(0xFFC9C9C9);
		}
		for (ShapeDrawable center : dotCenters) {
			if (!hasNext) {
				RadialGradient glowGradient = createGlowGradient(0xFFA7A7A7);
				center.getPaint().setShader(glowGradient);
			}
			center.getPaint().setColor(0xFFA7A7A7);
		}
		
		// highlight relevant ones
		while (iterator.hasNext()) {
			int value = iterator.next();
			dotBackgrounds[value].getPaint().setColor(0xFFE5E5E5);
			dotHighlights[value].getPaint().setColor(0xFFFFC930);
			dotCenters[value].getPaint().setColor(0xFFE9A712);
			if (hasNext) {
				RadialGradient glowGradient = createGlowGradient(0xFFE9A712);
				RadialGradient haloGradient = createHaloGradient(0xFFFFC930, 0xffffffff);
				dotCenters[value].getPaint().setShader(glowGradient);
				dotHighlights[value].getPaint().setShader(haloGradient);
			}
			highlightedIndices.offer(value);
		}
		
		// draw line between selected
		iterator = selected.iterator();
		// A dot centre is column * viewSize / gridSize plus half a cell; with viewSize 660 and
		// gridSize 3, index 5 (column 2, row 1) maps to (550, 330). The first two centres form one
		// pair, and each later dot adds (previous, next), so dots A, B, C yield A B B C.
		if (selected.size() > 0) {
			int value = iterator.next();
			int lastX = (value % gridSize * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
			int lastY = ((value / gridSize) * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
			linePoints.offer(new Point(lastX, lastY));
			if (iterator.hasNext()) {
				value = iterator.next();
				lastX = (value % gridSize * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				lastY = ((value / gridSize) * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				linePoints.offer(new Point(lastX, lastY));
			}
			while (iterator.hasNext()) {
				int thisX, nextX, thisY, nextY;
				thisX = (value % gridSize * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				thisY = ((value / gridSize) * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				value = iterator.next();
				nextX = (value % gridSize * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				nextY = ((value / gridSize) * viewSize / gridSize) + ((viewSize / (gridSize * 2)));
				linePoints.offer(new Point(thisX, thisY));
				linePoints.offer(new Point(nextX, nextY));
			}
		}
		
		invalidate();
	}

	private void applySelection(Queue<Integer> selected) {
		updateSelection(selected);
	}

	
	/**
	 * Rebuilds every drawable from viewSize, which discards their colours and shaders. A dot is
	 * 75% of a cell, its highlight 70% of that and its centre 20%: viewSize 660 gives a 220 cell
	 * and sizes 165, 115 and 33. The two gradients are created once and shared by all dots.
	 */
	private void initDrawables() {
		dotBackgrounds = new ShapeDrawable[gridSize * gridSize];
		dotHighlights = new ShapeDrawable[gridSize * gridSize];
		dotCenters = new ShapeDrawable[gridSize * gridSize];
		dotOuterSize = (int) (viewSize / gridSize * 0.75);
		touchSize = (int) (dotOuterSize * 0.7);
		centerSize = (int) (dotOuterSize * 0.2);
		RadialGradient glowGradient = createGlowGradient(0xFFA7A7A7);
		RadialGradient haloGradient = createHaloGradient(0xFFC9C9C9, 0xFF606060);
		for (int i = 0; i < gridSize * gridSize; i++) {
			dotBackgrounds[i] = new ShapeDrawable(new OvalShape());
			dotBackgrounds[i].getPaint().setAntiAlias(true);
			dotBackgrounds[i].getPaint().setColor(0xFFE5E5E5);
			
			dotHighlights[i] = new ShapeDrawable(new OvalShape());
			dotHighlights[i].getPaint().setAntiAlias(true);
			
			dotHighlights[i].getPaint().setShader(haloGradient);
			dotHighlights[i].getPaint().setColor(0xFFC9C9C9);

			dotCenters[i] = new ShapeDrawable(new OvalShape());
			dotCenters[i].getPaint().setAntiAlias(true);
			dotCenters[i].getPaint().setShader(glowGradient);
			dotCenters[i].getPaint().setColor(0xFFA7A7A7);
		}
		
		// Each offset centres a layer in its cell as half a cell minus half the layer, e.g. 110 -
		// 82 = 28 for the 165 background.
		dotOuterOffset = viewSize / (gridSize * 2) - dotOuterSize / 2;
		dotMiddleOffset = viewSize / (gridSize * 2) - touchSize / 2;
		dotCenterOffset = viewSize / (gridSize * 2) - centerSize / 2;
		
		// The line width is a quarter of the centre dot, 8 px for a centre of 33; round caps
		// smooth the joints between segments.
		linePaint.setStrokeWidth(centerSize / 4);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		for (int y = 0; y < gridSize; y++) {
			for (int x = 0; x < gridSize; x++) {
				int dotOffsetOuterX = viewSize * x / gridSize;
				int dotOffsetOuterY = viewSize * y / gridSize;
				int index = y * gridSize + x;
				dotBackgrounds[index].setBounds(
            dotOffsetOuterX + dotOuterOffset,
             dotOuterOffset + dotOffsetOuterY,
             dotOuterOffset + dotOffsetOuterX + dotOuterSize,
             dotOuterOffset + dotOuterSize + dotOffsetOuterY);
				dotHighlights[index].setBounds(
            dotOffsetOuterX + dotMiddleOffset,
             dotMiddleOffset + dotOffsetOuterY,
             dotMiddleOffset + dotOffsetOuterX + touchSize,
             dotMiddleOffset + touchSize + dotOffsetOuterY);
				dotCenters[index].setBounds(
            dotOffsetOuterX + dotCenterOffset,
             dotCenterOffset + dotOffsetOuterY,
             dotOffsetOuterX + dotCenterOffset + centerSize,
             dotOffsetOuterY + dotCenterOffset + centerSize);
			}
		}
	}
	

	/**
	 * Redraws the last highlighted indices without touching `selected`.
	 */
	public final void refreshHighlight() {
		updateSelection(highlightedIndices);
	}
	
	/**
	 * Also repaints the current selection at once.
	 */
	public final void setListener(MessageQueueChecker listener) {
		this.listener = listener;
		updateSelection(selected);
	}
	
	/**
	 * Paints an empty selection with the idle look; the `selected` queue keeps its indices until
	 * the next touch-down replaces it.
	 */
	public final void clearSelection() {
		applySelection(new LinkedList<Integer>());
	}

	/**
	 * One-way switch; once set, onTouchEvent also adds the cells lying between two chosen dots.
	 */
	public final void enableFillGaps() {
		fillGaps = true;
	}

	@Override
  protected void onDraw(Canvas canvas) {

		Point firstPoint = null;

		// draw selected lines
		Iterator<Point> iterator = linePoints.iterator();
		
		// draw backgrounds
		for (ShapeDrawable dot : dotBackgrounds) {
			dot.draw(canvas);
		}
	
		// draw highlights
		for (ShapeDrawable dot : dotHighlights) {
			dot.draw(canvas);
		}

		// Lines are drawn after the highlights and before the centres, so the centres cover the
		// line ends. With an even count the trailing segment starts at the last pair's second
		// point; an odd count leaves one point for the else branch.
		while (iterator.hasNext()) {
			firstPoint = iterator.next();
			if (iterator.hasNext()) {
				Point secondPoint = iterator.next();
				canvas.drawLine(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y , linePaint);
				if (!iterator.hasNext() && touchX >= 0 && touchY >= 0) {
					canvas.drawLine(secondPoint.x, secondPoint.y, touchX, touchY , linePaint);							
				}
			} else {
				if (touchX >= 0 && touchY >= 0) {
					canvas.drawLine(firstPoint.x, firstPoint.y, touchX, touchY , linePaint);
				}
			}
		}
		
		// draw centers
		for (ShapeDrawable dot : dotCenters) {
				dot.draw(canvas);
		}
  }

	@Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  	// The view is square. It takes the smaller spec size, or the only non-zero one when the other
  	// is 0, so width 720 and height 0 give 720. viewSize is set here and read by onSizeChanged,
  	// which ignores w and h.
  	int width = MeasureSpec.getSize(widthMeasureSpec);
  	int height = MeasureSpec.getSize(heightMeasureSpec);
  	int size = Math.min(width, height);
  	if (width != 0 && height == 0) {
  		size = width;
  	} else if (width == 0 && height != 0) {
  		size = height;
  	} else if (width != 0 && height != 0) {
  		size = Math.min(width, height);
  	}
  	viewSize = size;
		setMeasuredDimension(size, size);
  }

	@Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Sizes are computed here and again inside initDrawables, which rebuilds the drawables and
		// so drops any selection colours.
		dotOuterSize = (int) (viewSize / gridSize * 0.75);
		touchSize = (int) (dotOuterSize * 0.7);
		centerSize = (int) (dotOuterSize * 0.2);
		
		dotOuterOffset = viewSize / (gridSize * 2) - dotOuterSize / 2;
		dotMiddleOffset = viewSize / (gridSize * 2) - touchSize / 2;
		dotCenterOffset = viewSize / (gridSize * 2) - centerSize / 2;
		
	  initDrawables();
		invalidate();
  }

	@Override
  public boolean onTouchEvent(MotionEvent event) {
		if (!enabled) {
			return false;
		}
		
		switch (event.getAction()) {
			
			// Lifting clears the finger position, so no trailing segment is drawn. An empty
			// selection ends here without consulting the listener. Otherwise the full pattern is
			// repainted and passed to the listener's accept, and a false result clears it.
			case MotionEvent.ACTION_UP:
				touchX = -1; 
				touchY = -1;
				
				if (selected.size() == 0) {
					return true;
				}
				updateSelection(selected);
				// a rejected pattern is cleared
				if (listener != null && !listener.accept(selected)) {
					clearSelection();
				}
				break;
			// Touch-down starts a new pattern with the active line colour and falls through to
			// ACTION_MOVE, so the first point can already hit a dot.
			case MotionEvent.ACTION_DOWN:
				selected = new LinkedList<Integer>();
				lineColor = 0xFFE9A712;
				updateSelection(selected);
				// the down point is handled like a move
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				touchX = (int) x; 
				touchY = (int) y;
				
				// The cell is found by integer division and clamped to the last row or column for
				// touches on or past the far edge. A dot counts as hit only within touchSize / 2
				// of its cell centre. With cell 220 and touchSize 115, touch (300, 100) lies in
				// cell (1, 0), about 31 px from (330, 110), so index 1 is hit.
				int boxSize = (viewSize / gridSize);
				int targetX = (int) (x / boxSize) >= gridSize ? 
						gridSize - 1 : (int) (x / boxSize);
				int targetY = (int) (y / boxSize) >= gridSize ? 
						gridSize - 1 : (int) (y / boxSize);
				
				int touchRadius = touchSize / 2;
				int boxCenterX = (int) ((targetX + 0.5) * boxSize);
				double distanceX = Math.pow((x - boxCenterX), 2);
				int boxCenterY = (int) ((targetY + 0.5) * boxSize);
				double distanceY = Math.pow((y - boxCenterY), 2);
				int distance = (int) Math.sqrt(distanceX + distanceY);
				
				if (distance <= touchRadius) {
					int value = targetY * gridSize + targetX;
					// Dots already in the pattern are ignored, so each index appears at most once.
					if (!selected.contains(value)) {
						if (fillGaps) {
							// fill in any gaps
							int lastValue = -1;
							for (Iterator<Integer> i = selected.iterator(); 
									i.hasNext();) {
								lastValue = i.next();
							}
							if (lastValue >= 0) {
								// For dots in the same row and at least two apart, the indices
								// strictly between are added in ascending order, e.g. going from 0
								// to 2 adds 1.
								if (lastValue / gridSize == value / gridSize && 
										Math.abs(value - lastValue) >= 2 && 
										selected.size() > 0) {
									// horizontal
									int start = value;
									int end = lastValue;
									if (value > lastValue) {
										start = lastValue;
										end = value;
									}
									for (int i = start + 1; i < end; i++) {
										if (!selected.contains(i)) {
											selected.offer(i);
										}
									}
								} else if (lastValue % gridSize == value % gridSize &&
										Math.abs(value - lastValue) / gridSize >= 2 && 
										selected.size() > 0) {
									// vertical
									int start = value;
									int end = lastValue;
									if (value > lastValue) {
										start = lastValue;
										end = value;
									}
									// For dots in the same column and at least two rows apart, the
									// loop steps by gridSize between them, e.g. going from 0 to 6
									// adds 3.
									for (int i = start + gridSize; i < end; 
											i = i + gridSize) {
										if (!selected.contains(i)) {
											selected.offer(i);
										}
									}
								} else {
									// diagonal is harder...
									if (gridSize > 2) {
										// For any other pair, each cell between start and end is
										// tested against the line y = m x + b in grid coordinates,
										// and only cells exactly on it are added. From 0 to 8, m
										// is 1 and b is 0, so 4 is added; from 2 to 6, m is -1 and
										// b is 2, so 4 is added. From 0 to 5 nothing is added.
										int start = lastValue;
										int end = value;
										if (value < lastValue) {
											start = value;
											end = lastValue;
										}
										int startX = start % gridSize;
										int startY = start / gridSize;
										int endX = end % gridSize;
										int endY = end / gridSize;
										double m = (endY - startY) * 1.0 / 
											((endX - startX) * 1.0);
										double b = endY - (endX * m);
										for (int i = start + 1; i < end; i++) {
											int iX = i % gridSize;
											double iY = i / gridSize * 1.0;
											if ((iX * 1.0 * m + b) == iY) {
												if (!selected.contains(i)) {
													selected.offer(i);
												}
											}
										}
									}
								}
							}
						}
						// Queues the hit dot, repaints and returns at once. The invalidate below
						// runs only when no new dot was hit, to move the trailing segment.
						selected.offer(value);
						updateSelection(selected);
						return true;
					}
				}
				invalidate();
				break;
				
			// Any other action returns false and leaves the pattern as it is.
			default:
				return false;
		}
		
		return true;
  }
}
