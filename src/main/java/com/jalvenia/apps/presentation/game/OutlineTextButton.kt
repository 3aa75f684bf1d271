package com.jalvenia.apps.presentation.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalvenia.apps.R

/**
 * Text drawn with an outline round each letter, like StrokeTextView, in the outline colour and
 * width that the layout gives (R.styleable.OutlineTextButton), dark brown and 4px by default.
 */
class OutlineTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val outlineColor: Int
    private val outlineWidth: Float

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextButton)
        outlineColor = values.getColor(R.styleable.OutlineTextButton_outlineColor, Color.rgb(0x5D, 0x1A, 0x00))
        outlineWidth = values.getDimension(R.styleable.OutlineTextButton_outlineWidth, 4f)
        values.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        setTextColor(outlineColor)
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        setTextColor(textColor)
        super.onDraw(canvas)
    }
}
