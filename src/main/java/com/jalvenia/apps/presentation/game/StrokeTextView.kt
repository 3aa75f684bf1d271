package com.jalvenia.apps.presentation.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Draws the text twice: filled in its own color, then outlined in black on top.
     */
    override fun onDraw(canvas: Canvas) {
        // Set up the original fill style
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        // Store original text color
        val originalTextColor = currentTextColor
        // Set up the stroke style
        paint.style = Paint.Style.STROKE
        // Width is in pixels, so the outline looks thinner on denser screens.
        paint.strokeWidth = 2f // Adjust this value for dimension thickness
        setTextColor(Color.BLACK) // Set stroke color to black


        // Draw the text outline
        super.onDraw(canvas)

        // Restore original text color
        setTextColor(originalTextColor)
    }
}
