/*
 * A 3x3 pattern-entry view for a lock screen. Touches are mapped to grid cells, which are appended
 * to selectedCells, while cellChecked marks the cells already taken. onDraw paints the line
 * joining the chosen cells, the nine cell images and a marker on each chosen cell. The images come
 * from colon-separated file paths stored in shared preferences, with bundled drawables used when a
 * path is absent. A PatternListener hears when a pattern starts, when each cell is added, when the
 * finger lifts and when the pattern is cleared. onSizeChanged must run before hit detection and
 * drawing, because both depend on the cell sizes it sets.
 */
package com.dorvetor.lovelockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LockPatternView extends View {

	/**
	 * Size of defaultBitmap as it stands at the end of the constructor, which is bitmap1; onDraw
	 * uses it to centre all nine images.
	 */
	public int bitmapWidth;
	public int bitmapHeight;

	/**
	 * One image per cell in row-major order, so bitmap4 is row 1, column 0 and bitmap9 is row 2,
	 * column 2.
	 */
	public Bitmap bitmap1;
	public Bitmap bitmap2;
	public Bitmap bitmap3;
	public Bitmap bitmap4;
	public Bitmap bitmap5;
	public Bitmap bitmap6;
	public Bitmap bitmap7;
	public Bitmap bitmap8;
	public Bitmap bitmap9;

	/**
	 * onDraw reassigns both fields to the image of the cell it is about to paint, so they only
	 * hold meaningful values during that loop.
	 */
	public Bitmap defaultBitmap;
	public Bitmap currentBitmap;

	// common prefs
	public int PREFS_MODE = Context.MODE_PRIVATE;
	/**
	 * Opened in the constructor under the name "MY_PREFS"; the only key read is "list_image_btns".
	 */
	public SharedPreferences prefs;

	// custom images
	public String imagePath1 = "None", imagePath2 = "None", imagePath3 = "None",
			imagePath4 = "None", imagePath5 = "None", imagePath6 = "None",
			imagePath7 = "None", imagePath8 = "None", imagePath9 = "None";

	/**
	 * Raw preference value, expected to hold nine image paths joined by ':'; the literal "None" in
	 * a slot selects the bundled image.
	 */
	public String imageList;

	/**
	 * Keys of colorBitmaps; in the constructor all four keys get the same drawable.
	 */
	public static enum DrawingColor {
		GREEN, YELLOW, ORANGE, RED;
	}

	/**
	 * A grid position; instances come from the shared CELLS cache, so the same row and column
	 * always yield the same object.
	 */
	public static class Cell {
		public int row;
		public int column;

		// keep the cells cache
		public static Cell[][] CELLS = new Cell[3][3];

		static {
			// initalize the cache once
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					CELLS[i][j] = new Cell(i, j);
				}
			}
		}

		/**
		 * Rejects positions outside 0..2 before storing them, so the cache can only hold valid
		 * positions.
		 */
		public Cell(int row, int column) {

			checkRange(row, column);

			this.row = row;
			this.column = column;
		}

		/**
		 * Throws IllegalArgumentException for any row or column outside 0..2; the row is checked
		 * first.
		 */
		public static void checkRange(int row, int column) {

			if (row < 0 || row > 2) {
				throw new IllegalArgumentException("row must be in range 0-2");
			}

			if (column < 0 || column > 2) {
				throw new IllegalArgumentException(
						"column must be in range 0-2");
			}
		}

		/**
		 * Gets the {@link Cell} at the given row and column
		 * 
		 * @param row
		 *            The row of the cell
		 * @param column
		 *            The column of the cell
		 * @return A cell representing the given row and column
		 */
		synchronized public static Cell of(int row, int column) {
			// Validating first turns an out-of-range index into IllegalArgumentException rather
			// than an ArrayIndexOutOfBoundsException.
			checkRange(row, column);
			return CELLS[row][column];
		}

		@Override
		public String toString() {
			// For example, Cell.of(1, 2) prints as "(row=1,clmn=2)".
			return new StringBuilder("(row=").append(row).append(",clmn=").append(column).append(")").toString();
		}
	}

	/**
	 * The pattern list passed to these callbacks is selectedCells itself, so a later clearPattern
	 * or ACTION_DOWN empties the same list.
	 */
	public interface PatternListener {

		/**
		 * Invoked when a pattern has been detected.
		 * 
		 * @param pattern
		 *            The pattern.
		 */
		void onPatternDetected(List<Cell> pattern);

		/**
		 * Invoked when a pattern has been cleared.
		 */
		void onPatternCleared();

		/**
		 * Invoked when a pattern detection is started.
		 */
		void onPatternStart();

		/**
		 * Invoked when a {@link Cell} is added to the pattern
		 * 
		 * @param pattern
		 *            The pattern
		 */
		void onPatternCellAdded(List<Cell> pattern);
	}

	/**
	 * Cells in the order they were taken; its capacity of 9 matches the grid.
	 */
	public ArrayList<Cell> selectedCells = new ArrayList<Cell>(9);
	/**
	 * Indexed [row][column]; detectCell skips a cell whose flag is already true, so a drag cannot
	 * add it twice.
	 */
	public boolean[][] cellChecked;

	public PatternListener listener;
	public final Rect dirtyRect = new Rect();

	/**
	 * Both cell sizes are set in onSizeChanged and stay 0 until then.
	 */
	public float mCellWidth; // the width of a cell in the pattern
	public float mCellHeight; // the height of a cell in the pattern
	/**
	 * The fraction of a cell's side that counts as a hit, centred in the cell. With 0.6 and a
	 * 100px cell, the hit band is 60px wide with a 20px margin on each side.
	 */
	public float mHitFactor; // sensitivity. The hit factor
	/**
	 * The line stroke is mStrokeScale * cell width * 0.35; for example, 0.5 * 100 * 0.35 = 17.5px.
	 */
	public float mStrokeScale; // the scale of the created drawings circles
	// compared with cell width
	public float mLastX = -1f; // remember the last X
	public float mLastY = -1f; // remember the last Y
	public boolean mPatternEnabled = true; // whether the pattern input is
	// enabled
	public boolean mStealthMode = false; // whether to hide the pattern while
	// doing input
	public boolean mTactileFeedbackEnabled = true; // whether tactile feedback
	/**
	 * True while a drag that has started a pattern is still under way; the listener branches in
	 * onTouchEvent set it.
	 */
	public boolean mInProgress = false;
	public Vibrator mVibrator;
	public final Path linePath = new Path();

	/**
	 * Timing for Vibrator.vibrate(long[], int), alternating off and on durations in milliseconds:
	 * wait 0, buzz 10, pause 20, buzz 30.
	 */
	public static final long[] VIBRATE_PATTERN = { 0, 10, 20, 30 };

	public LockPatternView(Context context) {
		this(context, null);
	}

	/**
	 * Reads the image paths, decodes all nine images, and takes the centring size from the first
	 * image.
	 */
	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);

		cellChecked = new boolean[3][3];

		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		mStrokeScale = 0.5F;
		mHitFactor = 0.6f;

		// View related setup
		setClickable(true);

		// Line Paint properties
		linePaint.setAntiAlias(true);
		linePaint.setDither(true);
		linePaint.setColor(Color.WHITE);
		linePaint.setAlpha(128);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		// read the saved button images
		prefs = context.getSharedPreferences("MY_PREFS", PREFS_MODE);
		// An empty default splits into a single piece, so the length check below fails and every
		// slot stays "None".
		imageList = prefs.getString("list_image_btns", "");
		Log.d("debug_user", new StringBuilder("list_image_btns: ").append(imageList).toString());

		// split imageList to get image path
		String strArray[] = imageList.split(":");

		// Needs at least nine pieces; any piece after the ninth is ignored, and shorter lists
		// leave all nine paths at "None".
		if (strArray.length > 8) {

			imagePath1 = strArray[0];
			imagePath2 = strArray[1];
			imagePath3 = strArray[2];
			imagePath4 = strArray[3];
			imagePath5 = strArray[4];
			imagePath6 = strArray[5];
			imagePath7 = strArray[6];
			imagePath8 = strArray[7];
			imagePath9 = strArray[8];
		}

		// Each of the nine blocks follows the same rule: decode the file if the path is not "None"
		// and the file exists, otherwise fall back to the matching bundled logo drawable.
		if (!imagePath1.equals("None") && imagePath1 != null) {
			File imgFile = new File(imagePath1);
			if (imgFile.exists()) {
				bitmap1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

				bitmap1.getWidth();
				bitmap1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap1 = loadBitmap(R.drawable.logo_1);
			}
		} else {
			bitmap1 = loadBitmap(R.drawable.logo_1);
		}

		if (!imagePath2.equals("None") && imagePath2 != null) {

			// resolvePath returns its argument unchanged, so this slot behaves like the others.
			String resolvedPath = resolvePath(imagePath2);
			File imgFile = new File(resolvedPath);
			if (imgFile.exists()) {
				bitmap2 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap2 = loadBitmap(R.drawable.logo_2);
			}
		} else {
			bitmap2 = loadBitmap(R.drawable.logo_2);
			Log.d("width", "btn2- default: " + bitmap2.getWidth());
			Log.d("width", "desity: "
					+ getResources().getDisplayMetrics().density);

		}

		if (!imagePath3.equals("None") && imagePath3 != null) {
			File imgFile = new File(imagePath3);
			if (imgFile.exists()) {
				bitmap3 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap3 = loadBitmap(R.drawable.logo_3);
			}
		} else {
			bitmap3 = loadBitmap(R.drawable.logo_3);
		}

		if (!imagePath4.equals("None") && imagePath4 != null) {
			File imgFile = new File(imagePath4);
			if (imgFile.exists()) {
				bitmap4 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap4 = loadBitmap(R.drawable.logo_4);
			}
		} else {
			bitmap4 = loadBitmap(R.drawable.logo_4);
		}

		if (!imagePath5.equals("None") && imagePath5 != null) {
			File imgFile = new File(imagePath5);
			if (imgFile.exists()) {
				bitmap5 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap5 = loadBitmap(R.drawable.logo_5);
			}
		} else {
			bitmap5 = loadBitmap(R.drawable.logo_5);
			Log.d("width", "btn5- default: " + bitmap5.getWidth());
		}

		if (!imagePath6.equals("None") && imagePath6 != null) {
			File imgFile = new File(imagePath6);
			if (imgFile.exists()) {
				bitmap6 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap6 = loadBitmap(R.drawable.logo_6);
			}
		} else {
			bitmap6 = loadBitmap(R.drawable.logo_6);
		}

		if (!imagePath7.equals("None") && imagePath7 != null) {
			File imgFile = new File(imagePath7);
			if (imgFile.exists()) {
				bitmap7 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap7 = loadBitmap(R.drawable.logo_7);
			}
		} else {
			bitmap7 = loadBitmap(R.drawable.logo_7);
		}

		if (!imagePath8.equals("None") && imagePath8 != null) {
			File imgFile = new File(imagePath8);
			if (imgFile.exists()) {
				bitmap8 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap8 = loadBitmap(R.drawable.logo_8);
			}
		} else {
			bitmap8 = loadBitmap(R.drawable.logo_8);
		}

		if (!imagePath9.equals("None") && imagePath9 != null) {
			File imgFile = new File(imagePath9);
			if (imgFile.exists()) {
				bitmap9 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			} else {

				bitmap9 = loadBitmap(R.drawable.logo_9);
			}
		} else {
			bitmap9 = loadBitmap(R.drawable.logo_9);
		}

		// Makes bitmap1 the source of bitmapWidth and bitmapHeight below.
		defaultBitmap = bitmap1;

		colorBitmaps = new HashMap<DrawingColor, Bitmap>();
		colorBitmaps.put(DrawingColor.GREEN,
				loadBitmap(R.drawable.indicator_code_lock_drag_direction_orange_up));
		colorBitmaps.put(DrawingColor.YELLOW,
				loadBitmap(R.drawable.indicator_code_lock_drag_direction_orange_up));
		colorBitmaps.put(DrawingColor.ORANGE,
				loadBitmap(R.drawable.indicator_code_lock_drag_direction_orange_up));
		colorBitmaps.put(DrawingColor.RED,
				loadBitmap(R.drawable.indicator_code_lock_drag_direction_orange_up));
		// setDrawingColor only schedules a redraw.
		setDrawingColor(DrawingColor.RED);

		// set the bitmap size
		bitmapWidth = defaultBitmap.getWidth();
		bitmapHeight = defaultBitmap.getHeight();
	}

	/**
	 * Only one listener is held; a new call replaces the old one, and passing null silences all
	 * callbacks.
	 */
	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
		this.mTactileFeedbackEnabled = tactileFeedbackEnabled;
	}

	public void setInStealthMode(boolean inStealthMode) {
		this.mStealthMode = inStealthMode;
	}

	public void resetPattern() {
		clearPattern();
	}

	/**
	 * Returns the live list, not a copy, so later touches change what the caller holds.
	 */
	public ArrayList<Cell> getPattern() {
		return selectedCells;
	}

	/**
	 * Clears the list and the taken flags together so that they stay in step for onDraw and
	 * detectCell.
	 */
	public final void clearPattern() {
		selectedCells.clear();
		resetCells();
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Fields are copied to locals once and read through the locals for the rest of the draw.
		final ArrayList<Cell> cells = this.selectedCells;
		final int count = cells.size();
		final boolean[][] drawLookup = cellChecked;

		final float squareWidth = mCellWidth;
		final float squareHeight = mCellHeight;

		final float mStrokeSize = mStrokeScale * squareWidth * 0.35f;
		linePaint.setStrokeWidth(mStrokeSize);
		final Path currentPath = linePath;
		// rewind empties the reused Path without allocating a new one.
		currentPath.rewind();

		// the path is hidden in stealth mode
		final boolean drawPath = !mStealthMode;

		int paddingTop = getPaddingTop();
		int paddingLeft = getPaddingLeft();
		if (drawPath) {
			boolean anyCircles = false;
			for (int i = 0; i < count; i++) {
				Cell cell = cells.get(i);

				// stop at the first selected cell that is not checked
				if (!drawLookup[cell.row][cell.column]) {
					break;
				}
				anyCircles = true;

				float centerX = getCenterX(cell.column);
				float centerY = getCenterY(cell.row);
				if (i == 0) {
					currentPath.moveTo(centerX, centerY);
				} else {
					currentPath.lineTo(centerX, centerY);
				}

			}

			// add last in progress section
			if (mInProgress && anyCircles) {
				currentPath.lineTo(mLastX, mLastY);
			}

			// draw the path
			canvas.drawPath(currentPath, linePaint);

		}

		// draw the circles
		for (int i = 0; i < 3; i++) {
			float topY = paddingTop + i * squareHeight;
			for (int j = 0; j < 3; j++) {
				float leftX = paddingLeft + j * squareWidth;
				int leftXInt = (int) leftX;
				int topYInt = (int) topY;
				boolean isBlockedCircle = drawLookup[i][j];

				// Row-major cell number; for example, i = 1 and j = 2 gives 6, which selects
				// bitmap6.
				switch ((i * 3) + j + 1) {
				case 1:
					defaultBitmap = bitmap1;
					currentBitmap = bitmap1;

					break;
				case 2:
					defaultBitmap = bitmap2;
					currentBitmap = bitmap2;

					break;
				case 3:
					defaultBitmap = bitmap3;
					currentBitmap = bitmap3;

					break;
				case 4:
					defaultBitmap = bitmap4;
					currentBitmap = bitmap4;

					break;
				case 5:
					defaultBitmap = bitmap5;
					currentBitmap = bitmap5;

					break;
				case 6:
					defaultBitmap = bitmap6;
					currentBitmap = bitmap6;

					break;
				case 7:
					defaultBitmap = bitmap7;
					currentBitmap = bitmap7;

					break;
				case 8:
					defaultBitmap = bitmap8;
					currentBitmap = bitmap8;

					break;
				case 9:
					defaultBitmap = bitmap9;
					currentBitmap = bitmap9;

					break;
				}
              
				// current cell
				Bitmap currentCircle = isBlockedCircle && !mStealthMode ?
						(mInProgress ? currentBitmap : defaultBitmap) :
						defaultBitmap;

				// Draw the circles
				// Centring uses bitmapWidth and bitmapHeight, taken from bitmap1 in the
				// constructor, for all nine images. The offset is negative when the image is
				// larger than the cell.
				final int offsetX = (int) ((squareWidth - bitmapWidth) / 2f);
				// Worked example: a 120px cell with a 100px image gives an offset of 10px.
				final int offsetY = (int) ((squareHeight - bitmapHeight) / 2f);

				canvas.drawBitmap(currentCircle, leftXInt + offsetX, topYInt
						+ offsetY, bitmapPaint);

			}
		}

		// draw the inner marker on each selected cell
		boolean oldFlag = (bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
		bitmapPaint.setFilterBitmap(true); // draw with higher quality since we
											// render with transforms
		if (drawPath) {
			for (int i = 0; i < count; i++) {
				Cell cell = cells.get(i);
				float translateX = paddingLeft + cell.column * squareWidth;
				float translateY = paddingTop + cell.row * squareHeight;
				// Decodes the marker image again for every selected cell on every draw.
				Bitmap arrow = loadBitmap(R.drawable.inner_round);
				int w = arrow.getWidth();
				int h = arrow.getHeight();
				// The cell size is cast to int before halving; for a 120.5px cell and a 40px
				// marker, this gives 60 - 20 = 40.
				int leftPadding = (int) squareWidth / 2 - w / 2;
				int topPadding = (int) squareHeight / 2 - h / 2;

				Matrix mtx = new Matrix();
				mtx.setTranslate(translateX + leftPadding, translateY
						+ topPadding);

				canvas.drawBitmap(arrow, mtx, bitmapPaint);

			}
		}
		bitmapPaint.setFilterBitmap(oldFlag); // restore default flag

	}

	/**
	 * Ignores the measure-spec modes and uses the smaller size on both axes; for example, 1080 x
	 * 1500 is measured as 1080 x 1080.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // keep the view square
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int minSize = Math.min(width, height);
        setMeasuredDimension(minSize, minSize);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Each cell gets a third of the padded area; for example, width 1080 with 30px padding on
		// each side gives 1020 / 3 = 340.
		final int width = w - getPaddingLeft() - getPaddingRight();
		mCellWidth = width / 3.0f;

		final int height = h - getPaddingTop() - getPaddingBottom();
		mCellHeight = height / 3.0f;
	}

	/**
	 * Worked example: column 2, cell width 340 and left padding 30 give a centre of 30 + 680 + 170
	 * = 880.
	 */
	public final float getCenterX(int column) {
		return getPaddingLeft() + column * mCellWidth + mCellWidth / 2;
	}

	public final float getCenterY(int row) {
		return getPaddingTop() + row * mCellHeight + mCellHeight / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed, so no gesture is tracked while input is
		// off.
		if (!mPatternEnabled || !isEnabled()) {
			return false;
		}

		final float x = event.getX();
		final float y = event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				// Each new touch discards the previous pattern before hit-testing.
				clearPattern();
				final Cell hitCell = detectCell(x, y);
				// mInProgress changes here only when a listener is set.
				if (hitCell != null && listener != null) {
					mInProgress = true;
					listener.onPatternStart();
				} else {
					if (listener != null) {
						mInProgress = false;
						listener.onPatternCleared();
					}
				}
				if (hitCell != null) {
					final float startX = getCenterX(hitCell.column);
					final float startY = getCenterY(hitCell.row);
					final float widthOffset = mCellWidth / 2.0f;
					final float heightOffset = mCellHeight / 2.0f;
					// Redraws only the box around the hit cell, one cell size across.
					invalidate((int) (startX - widthOffset),
							(int) (startY - heightOffset),
							(int) (startX + widthOffset),
							(int) (startY + heightOffset));
				}
				// Stores the position for the next move's distance check and for the trailing line
				// in onDraw.
				mLastX = x;
				mLastY = y;
				return true;
	
			case MotionEvent.ACTION_UP :
				// On lift, a non-empty pattern is reported and stays on screen until the next
				// touch or clear.
				if (!selectedCells.isEmpty() && listener != null) {
					mInProgress = false;
					listener.onPatternDetected(selectedCells);
					invalidate();
				}
				return true;
	
			case MotionEvent.ACTION_CANCEL :
				// A cancelled gesture clears the pattern and, when a listener exists, reports the
				// clearing.
				clearPattern();
				if (listener != null) {
					mInProgress = false;
					listener.onPatternCleared();
				}
				return true;
	
			case MotionEvent.ACTION_MOVE :
				// Compared with the size after detectCell, this shows whether zero, one or two
				// cells were added.
				final int patternSizePreHitDetect = this.selectedCells.size();
				Cell detectedCell = detectCell(x, y);
				final int patternSize = this.selectedCells.size();
				// A size of 1 right after a hit means the drag's first cell was taken during a
				// move rather than on the down event.
				if (detectedCell != null && listener != null && patternSize == 1) {
					mInProgress = true;
					listener.onPatternStart();
				}
	
				// detecting a cell could have added more dirty area than calculated
				// below
				// but to keep things simple calculate only the diff
				final float dx = Math.abs(x - mLastX);
				final float dy = Math.abs(y - mLastY);
				// Skips tiny moves; with a 340px cell, the threshold is 3.4px of combined x and y
				// travel.
				if (dx + dy > mCellWidth * 0.01f) {
					float oldX = mLastX;
					float oldY = mLastY;
					mLastX = x;
					mLastY = y;
	
					// only redraw the line segments. Use the min rect
					if (mInProgress && patternSize > 0) {
						final ArrayList<Cell> cells = this.selectedCells;
						// Margin added around the line segments; with a 340px cell and scale 0.5,
						// it is 85px.
						final float width = mCellWidth * mStrokeScale * 0.5f;
	
						// draw the line
						final Cell lastCell = cells.get(patternSize - 1);
						float l1X = getCenterX(lastCell.column);
						float l1Y = getCenterY(lastCell.row);
						final float l2X = x;
						final float l2Y = y;
						float l3X = oldX;
						float l3Y = oldY;
	
						// The box covers the segment from the last cell centre to the new finger
						// position.
						float left = Math.min(l1X, l2X);
						float top = Math.min(l1Y, l2Y);
						float right = Math.max(l1X, l2X);
						float bottom = Math.max(l1Y, l2Y);
						dirtyRect.set((int) (left - width),
								(int) (top - width),
								(int) (right + width),
								(int) (bottom + width));
	
						// Orders the corners so that the union also covers the segment to the
						// previous finger position.
						if (l3X < l1X) {
							float temp = l1X;
							l1X = l3X;
							l3X = temp;
						}
						if (l3Y < l1Y) {
							float temp = l1Y;
							l1Y = l3Y;
							l3Y = temp;
						}
						dirtyRect.union((int) (l1X - width),
								(int) (l1Y - width),
								(int) (l3X + width),
								(int) (l3Y + width));
	
						// invalidate the drawing area (so it's redrawn)
						if (detectedCell != null) {
							// redraw around the newly hit cell
							float l4X = getCenterX(detectedCell.column);
							float l4Y = getCenterY(detectedCell.row);
	
							if (patternSize >= 2) {
								// Skips over the cells added by this move. For example, with 2
								// cells before and 4 after, the index is 4 - 1 - 2 = 1.
								final Cell middleHitCell =
										cells.get(patternSize - 1 - (patternSize - patternSizePreHitDetect));
								l3X = getCenterX(middleHitCell.column);
								l3Y = getCenterY(middleHitCell.row);
								if (l3X < l4X) {
									float temp = l4X;
									l4X = l3X;
									l3X = temp;
								}
								if (l3Y < l4Y) {
									float temp = l4Y;
									l4Y = l3Y;
									l3Y = temp;
								}
							} else {
								l3X = l4X;
								l3Y = l4Y;
							}
	
							float widthOffset = mCellWidth / 2f;
							float heightOffset = mCellHeight / 2f;
							dirtyRect.set((int) (l4X - widthOffset),
									(int) (l4Y - heightOffset),
									(int) (l3X + widthOffset),
									(int) (l3Y + heightOffset));
						}
						invalidate(dirtyRect);
					} else {
						invalidate();
					}
				}
				return true;
		}
		// Other actions are not consumed.
		return false;
	}

	/**
	 * Returns the cell newly taken at (x, y), or null when the point falls outside every hit band
	 * or lands on a cell already taken.
	 */
	public final Cell detectCell(float x, float y) {

		// row and column of the hit cell, -1 if none
		int cellTop = -1;
		int cellLeft = -1;

		float h = mCellHeight;
		final float sh = h * mHitFactor;
		// Worked example: with a 340px cell and factor 0.6, the band is 204px tall and the offset
		// is 68 plus top padding, so row 0 spans 68..272.
		float offset = (h - sh) / 2.0f + getPaddingTop();
		for (int i = 0; i < 3; i++) {
			float hitTop = i * h + offset;
			float hitBottom = hitTop + sh;
			if (y >= hitTop && y <= hitBottom) {
				cellTop = i;
				break;
			}
		}
		float w = mCellWidth;
		final float sw = w * mHitFactor;
		offset = (w - sw) / 2.0f + getPaddingLeft();
		for (int i = 0; i < 3; i++) {
			float hitLeft = i * w + offset;
			float hitRight = hitLeft + sw;
			if (x >= hitLeft && x <= hitRight) {
				cellLeft = i;
				break;
			}
		}
		Cell cellDetected = null;
		if (cellTop == -1 || cellLeft == -1) {
			return cellDetected;
		}

		// An already taken cell yields null, so the same cell is never added twice by a drag.
		if (cellTop >= 0 && cellLeft >= 0 && !cellChecked[cellTop][cellLeft]) {
			// We have a valid cell
			cellDetected = Cell.of(cellTop, cellLeft);
		}

		if (cellDetected == null) {
			return null;
		}

		final ArrayList<Cell> pattern = selectedCells;
		Cell transformCell = null;
		if (!pattern.isEmpty()) {
			Cell lastCell = pattern.get(pattern.size() - 1);
			int rowOffset = cellDetected.row - lastCell.row;
			int columnOffset = cellDetected.column - lastCell.column;
			int newRow = lastCell.row;
			int newColumn = lastCell.column;

			// a jump over one cell also takes the cell in between
			if (Math.abs(rowOffset) == 2 && Math.abs(columnOffset) != 1) {
				newRow = lastCell.row + (rowOffset > 0 ? 1 : -1);
			}
			if (Math.abs(columnOffset) == 2 && Math.abs(rowOffset) != 1) {
				newColumn = lastCell.column + (columnOffset > 0 ? 1 : -1);
			}
			transformCell = Cell.of(newRow, newColumn);
		}
		// The in-between cell is added only if it is not yet taken, which excludes the case where
		// it equals the last cell.
		if (transformCell != null
				&& !cellChecked[transformCell.row][transformCell.column]) {
			addCellToPattern(transformCell);
		}
		addCellToPattern(cellDetected);
		// Vibrates once per detected cell; an in-between cell causes no separate vibration.
		if (mTactileFeedbackEnabled) {
			mVibrator.vibrate(VIBRATE_PATTERN, -1);
		}
		return cellDetected;
	}

	/**
	 * Marks the cell, appends it, then tells the listener with the live list.
	 */
	public final void addCellToPattern(Cell newCell) {
		cellChecked[newCell.row][newCell.column] = true;
		selectedCells.add(newCell);
		if (listener != null) {
			listener.onPatternCellAdded(this.selectedCells);
		}
	}

	// Clear out the pattern Cells
	public final void resetCells() {

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				cellChecked[i][j] = false;
			}
		}
	}

	/**
	 * Copies the given cells into selectedCells and marks each one taken; it does not request a
	 * redraw.
	 */
	public void setPattern(List<Cell> pattern) {
		selectedCells.clear();
		selectedCells.addAll(pattern);
		resetCells();
		for (Cell cell : pattern) {
			cellChecked[cell.row][cell.column] = true;
		}
	}

	/**
	 * Field initializers run before the constructor body, so linePaint is already set up when the
	 * constructor configures it.
	 */
	public Paint bitmapPaint = new Paint();
	public Paint linePaint = new Paint();
	public final HashMap<DrawingColor, Bitmap> colorBitmaps;

	public void setDrawingColor(DrawingColor color) {
		invalidate();
	}

	/**
	 * Decodes a fresh Bitmap from the resource on every call; nothing is cached.
	 */
	public final Bitmap loadBitmap(int resource) {
		return BitmapFactory.decodeResource(getContext().getResources(),
				resource);
	}
	
	/**
	 * Returns the stored path of a custom button image unchanged.
	 * 
	 * @param path
	 * @return the same path
	 */
	public String resolvePath(String path) {
		// Returns the path unchanged.
		return path;
	}
}
