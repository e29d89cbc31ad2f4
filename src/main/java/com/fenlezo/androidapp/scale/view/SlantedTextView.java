package com.fenlezo.androidapp.scale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenlezo.androidapp.R;

/**
 * A square {@link android.view.View} that draws a slanted colored band in one of
 * eight modes, with rotated text on it.
 */

public class SlantedTextView extends View {

    private Paint backgroundPaint;

    // Default value
    private float slantSize = 40;
    /**
     * Defaults are in pixels. Dimension attributes from XML replace them already converted to
     * pixels.
     */
    private float textSize = 16;
    private int backgroundColor = 0x00000000;
    private int textColor = 0xffffffff;
    private String text = "";

    /**
     * Specifies the mode in which the text will be drawn.
     */
    private int mode = 0;
    private TextPaint textPaint;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Modes 0 to 7 select the shape in drawBackground and the offset and angle in
     * computeTextPosition.
     */
    public int getMode() { return this.mode; }

    public String getText(){
        return this.text;
    }

    /**
     * Load attribute properties from xml to set paint and text properties
     * @param attrs AttributeSet from xml
     */
    public void init(AttributeSet attrs) {

        // Load attributes
        // Indexes: 0 background color, 1 slant size, 2 mode, 3 text, 4 text color, 5 text size
        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.SlantedTextView);
        textSize = typedArray.getDimension(R.styleable.SlantedTextView_st_f_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.SlantedTextView_st_e_textColor, textColor);
        slantSize = typedArray.getDimension(R.styleable.SlantedTextView_st_b_slantSize, slantSize);
        backgroundColor = typedArray.getColor(
                R.styleable.SlantedTextView_st_a_backgroundColor, backgroundColor);

        // Defaults are replaced only when set, so unset text stays empty and unset mode stays 0.
        if (typedArray.hasValue(R.styleable.SlantedTextView_st_d_text)) {
            text = typedArray.getString(R.styleable.SlantedTextView_st_d_text);
        }

        if (typedArray.hasValue(R.styleable.SlantedTextView_st_c_mode)) {
            mode = typedArray.getInt(R.styleable.SlantedTextView_st_c_mode, 0);
        }
        // All values must be read before this; the array must not be used afterwards.
        typedArray.recycle();

        // Set Background paint
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        // Set Text paint
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // ADD sums the text color onto the band already drawn instead of covering it.
        textPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.ADD));
        textPaint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    /**
     * Draw triangle background with colors set.
     * @param canvas Canvas to draw on
     */
    private void drawBackground(Canvas canvas) {
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        // Every band path assumes a square; a non-square size throws on the first draw instead of
        // misplacing the band.
        if(width != height) {
            throw new IllegalStateException("SlantedTextView's width must equal to height");
        }

        // Paths that begin with lineTo start at (0,0), where a new Path starts. Any other mode
        // leaves the path empty, so only the text is drawn, unrotated at the origin.
        switch (mode) {
            case 0:
                path = addTopLeftCorner(path, width, height);
                break;
            case 1:
                path = addTopRightCorner(path, width, height);
                break;
            case 2:
                path = addSlantBottomLeft(path, width, height);
                break;
            case 3:
                path = addBottomRightCorner(path, width, height);
                break;
            case 4:
                path = addDiagonal(path, width, height);
                break;
            case 5:
                path = addRightEdge(path, width, height);
                break;
            case 6:
                path = addBottomEdge(path, width, height);
                break;
            case 7:
                path = addBottomRightTriangle(path, width, height);
                break;
        }

        // Closing joins the last point back to the first, which completes the band or triangle.
        path.close();
        canvas.drawPath(path, backgroundPaint);
        canvas.save();
    }

    /**
     * Draw text on background.
     * @param canvas Canvas to draw on
     */
    private void drawText(Canvas canvas) {

        // Calculate full length width
        int fullWidth = (int) (canvas.getWidth() - slantSize / 2);
        // Shrinks the text area by half the slant, and shifted modes add that half back as an
        // offset. Example: 200 px view, slant 40 gives fullWidth 180 and offset 20, so the text
        // box spans 20..200.
        int fullHeight = (int) (canvas.getHeight() - slantSize / 2);

        float[] positions = computeTextPosition(canvas, fullWidth, fullHeight);
        float x1 = positions[0];
        float y1 = positions[1];
        float x2 = positions[2];
        float y2 = positions[3];
        float degrees = positions[4];
        // Rotates about the band's centre so the text follows the band; only what is drawn after
        // this on the canvas is turned.
        canvas.rotate(degrees, x2, y2);
        canvas.drawText(this.text, x1, y1, textPaint);
    }

    /**
     * From the origin to (w,h) then (0,h): the triangle below the top-left to bottom-right
     * diagonal.
     */
    private Path addBottomEdge(Path path, int width, int height) {
        path.lineTo(width, height);
        path.lineTo(0, height);
        return path;
    }

    /**
     * Add the path of slanting bottom left edge
     * @param path for Canvas to draw
     * @param width of this View
     * @param height of this View
     */
    private Path addSlantBottomLeft(Path path, int width, int height) {
        // A band slantSize wide just below the top-left to bottom-right diagonal.
        path.lineTo(width, height);
        path.lineTo(width - slantSize, height);
        path.lineTo(0, slantSize);
        return path;
    }

    /**
     * Add the path of bottom right corner
     * @param path for Canvas to draw
     * @param width of this View
     * @param height of this View
     */
    private Path addBottomRightCorner(Path path, int width, int height) {
        // A band slantSize wide just below the bottom-left to top-right diagonal.
        path.moveTo(0, height);
        path.lineTo(slantSize, height);
        path.lineTo(width, slantSize);
        path.lineTo(width, 0);
        return path;
    }

    /**
     * The triangle below the bottom-left to top-right diagonal.
     */
    private Path addBottomRightTriangle(Path path, int width, int height) {
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        return path;
    }


    /**
     * The triangle above the bottom-left to top-right diagonal.
     */
    private Path addDiagonal(Path path, int width, int height) {
        path.lineTo(0, height);
        path.lineTo(width, 0);
        return path;
    }

    /**
     * Add the path of top left corner
     * @param path for Canvas to draw
     * @param width of this View
     * @param height of this View
     */
    private Path addTopLeftCorner(Path path, int width, int height) {
        // A band slantSize wide just above the bottom-left to top-right diagonal.
        path.moveTo(width, 0);
        path.lineTo(0, height);
        path.lineTo(0, height - slantSize);
        path.lineTo(width - slantSize, 0);
        return path;
    }

    /**
     * Add the path of top right corner
     * @param path for Canvas to draw
     * @param width of this View
     * @param height of this View
     */
    private Path addTopRightCorner(Path path, int width, int height) {
        // A band slantSize wide just above the top-left to bottom-right diagonal.
        path.lineTo(width, height);
        path.lineTo(width, height - slantSize);
        path.lineTo(slantSize, 0);
        return path;
    }

    /**
     * Add path of right edge
     */
    private Path addRightEdge(Path path, int width, int height) {
        // The triangle above the top-left to bottom-right diagonal.
        path.lineTo(width, 0);
        path.lineTo(width, height);
        return path;
    }

    /**
     * Add the text on a position which depends on the corner
     * @param canvas Canvas to draw text
     * @param fullWidth the length of full width of this View
     * @param fullHeight the length of full height of this View
     */
    private float[] computeTextPosition(Canvas canvas, int fullWidth, int fullHeight){

        /**
         * x1, y1 text coordinate
         * x2, y2 center of rotation
         * degrees in which the text will rotate
         */
        float[] positions = new float[5];

        switch (mode) {
            // <TopLeftCorner>
            case 0:
            // </TopLeftCorner>

            // <Diagonal>
            case 4:
            // </Diagonal>
            {
                Rect textBounds = new Rect(0, 0, fullWidth, fullHeight);
                RectF textRect = new RectF(textBounds);

                // Measure the size of the text block
                textRect.right = textPaint.measureText(text, 0, text.length());
                // From here right and bottom hold the text width and line height, not edges; they
                // only feed the centring below.
                textRect.bottom = textPaint.descent() - textPaint.ascent();

                // Move the text block to the center of the full view.
                // Adjust for the size of the text
                textRect.left += (textBounds.width() - textRect.right) / 2.0f;
                // Example: box 180 tall and line height 30 give top = 75.
                textRect.top += (textBounds.height() - textRect.bottom) / 2.0f;

                // Set text position
                positions[0] = textRect.left;
                // ascent is negative, so subtracting it turns the box top into the baseline that
                // drawText expects.
                positions[1] = textRect.top - textPaint.ascent();

                // Integer division: odd sizes round down, e.g. 181 / 2 = 90.
                positions[2] = fullWidth / 2;
                positions[3] = fullHeight / 2;
                // -45 turns the text counter-clockwise so it runs up to the right, along the band.
                positions[4] = -45;
            }
                break;

            // <TopRightCorner>
            case 1:
            // </TopRightCorner>

            // <RightEdge>
            case 5:
            // </RightEdge>
            {
                // The box moves right by half the slant. +45 turns the text clockwise to run down
                // to the right.
                int x = (int) (slantSize / 2);
                Rect textBounds = new Rect(x, 0, fullWidth + x, fullHeight);
                RectF textRect = new RectF(textBounds);

                // Measure the size of the text block
                textRect.right = textPaint.measureText(text, 0, text.length());
                textRect.bottom = textPaint.descent() - textPaint.ascent();

                // Move the text block to the center of the full view.
                // Adjust for the size of the text
                textRect.left += (textBounds.width() - textRect.right) / 2.0f;
                textRect.top += (textBounds.height() - textRect.bottom) / 2.0f;

                // Set text position
                positions[0] = textRect.left;
                positions[1] = textRect.top - textPaint.ascent();

                positions[2] = fullWidth / 2 + x;
                positions[3] = fullHeight / 2;
                positions[4] = 45;
            }
                break;

            // <SlantBottomLeft>
            case 2:
            // </SlantBottomLeft>
            // <BottomEdge>
            case 6:
            // </BottomEdge>
            {
                // The box moves down by half the slant.
                int y = (int) (slantSize / 2);
                Rect textBounds = new Rect(0, y, fullWidth, fullHeight + y);
                RectF textRect = new RectF(textBounds);

                // Measure the size of the text block
                textRect.right = textPaint.measureText(text, 0, text.length());
                textRect.bottom = textPaint.descent() - textPaint.ascent();

                // Move the text block to the center of the full view.
                // Adjust for the size of the text
                textRect.left += (textBounds.width() - textRect.right) / 2.0f;
                textRect.top += (textBounds.height() - textRect.bottom) / 2.0f;
                // Set text position
                positions[0] = textRect.left;
                positions[1] = textRect.top - textPaint.ascent();

                positions[2] = fullWidth / 2;
                positions[3] = fullHeight / 2 + y;
                positions[4] = 45;
            }
                break;

            // <BottomRightCorner>
            case 3:
            // </BottomRightCorner>
            // <BottomRightTriangle>
            case 7:
            // </BottomRightTriangle>
            {
                // The box moves right and down by half the slant.
                int x = (int) (slantSize / 2);
                int y = (int) (slantSize / 2);
                Rect textBounds = new Rect(x, y, fullWidth + x, fullHeight + y);
                RectF textRect = new RectF(textBounds);

                // Measure the size of the text block
                textRect.right = textPaint.measureText(text, 0, text.length());
                textRect.bottom = textPaint.descent() - textPaint.ascent();

                // Move the text block to the center of the full view.
                // Adjust for the size of the text
                textRect.left += (textBounds.width() - textRect.right) / 2.0f;
                textRect.top += (textBounds.height() - textRect.bottom) / 2.0f;

                // Set text position
                positions[0] = textRect.left;
                positions[1] = textRect.top - textPaint.ascent();
                positions[2] = fullWidth / 2 + x;
                positions[3] = fullHeight / 2 + y;
                positions[4] = -45;
            }
                break;
        }
        return positions;
    }
}
