/*
 * Shows a scratch-off cover over the view and lets touch strokes clear it. The cover comes from
 * XML attributes in initScratch, from a URL through Glide in setImageContent, or from a Lottie URL
 * in setLottieAnimation. rebuildOverlay paints it into an offscreen mask bitmap (revealBitmap
 * through maskCanvas) on size changes and after the latter two loads. onTouchEvent draws each
 * stroke segment into the mask with a CLEAR paint, and onDraw stretches the mask into a
 * rounded-corner clip on every frame. After each committed segment, checkRevealed counts
 * transparent mask pixels on a background coroutine and reports the share to RevealListener on the
 * main thread, calling onRevealed once the share reaches 0.1.
 */
package com.renvalio.compare.rewards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvalio.compare.DrawableResources
import com.renvalio.compare.ResultHandler2
import com.renvalio.compare.StyleableRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * Android scratch view with Kotlin <br><br>
 *
 * **Purpose:** <br>Provides a scratch-off UI where users can reveal hidden content
 * by drawing on the view.<br>
 *
 * **Features:** <br>
 * &bull; Smooth stroke drawing with bevel join and round cap<br>
 * &bull; Auto-check if reveal threshold is reached<br>
 * &bull; Listener for reveal event<br>
 * &bull; Background image / Solid color fill<br>
 */

class CHEGScratchView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet?
) :
    View(context, attributeSet) {

    /**
     * Cover image; onDraw draws nothing until it is set, and overlayDrawable wraps it to paint it
     * into the mask.
     */
    var scratchBitmap: Bitmap? = null
    /**
     * Paint used to draw the mask onto the view; onDraw turns antialiasing on for it each frame.
     */
    private var bitmapPaint: Paint? = null

    /**
     * Holds only the stroke piece since the last committed point; each committed piece is drawn
     * into the mask once and the path restarts at the new point.
     */
    private var scratchPath: Path? = null
    /**
     * Stroke paint in CLEAR mode, so its red color never shows; whatever it strokes becomes fully
     * transparent in the target.
     */
    var erasePaint: Paint? = null
        private set
    /**
     * Last committed touch point, used as the curve control point and as the start of the next
     * segment.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var defaultOverlayResId = DrawableResources.cheg_scratchcard_orange

    /**
     * Mask bitmap; it is created on the first rebuildOverlay call at that call's size, and later
     * calls only clear and redraw it, so it keeps its first size.
     */
    private var revealBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var circlePath: Path? = null

    /**
     * Fill paint for the mask background; rebuildOverlay gives it a flat white or transparent
     * shader.
     */
    private var gradientPaint: Paint? = null

    private var revealListener: RevealListener? = null
    /**
     * Last measured scratched share; once it is 0.1 or more, checkRevealed stops measuring and
     * onRevealed is not called again.
     */
    private var revealedFraction: Float = 0f
    /**
     * Number of background checks in flight; checkRevealed starts a new one only while this is 0
     * or 1.
     */
    private var activeChecks = 0
    private var overlayDrawable: BitmapDrawable? = null
    /**
     * True after a Lottie load: rebuildOverlay then fills the mask white and onDraw paints
     * lottieDrawable into it every frame; setImageContent sets it back to false.
     */
    private var overlayLoaded = false

    /**
     * Called from performClick after every ACTION_UP, so it fires at the end of each stroke, not
     * only on taps.
     */
    private var clickListener: OnClickListener? = null

    // ---------------------------
    // Lottie support
    // ---------------------------
    @JvmField var lottieDrawable: LottieDrawable? = null

    init {
        initScratch()
    }

    /**
     * Creates the paints and paths, then, unless a Lottie cover is loaded, builds the cover from
     * the XML attributes: it decodes overlay_image, scales it to fit the overlay_width by
     * overlay_height box with its aspect ratio kept, and wraps it in a drawable using tile_mode.
     * It runs from init, before the view has a size, so the mask itself is built later by
     * rebuildOverlay.
     */
    fun initScratch() {
        circlePath = Path()

        erasePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.RED
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.BEVEL
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        setStrokeWidth(6)

        gradientPaint = Paint()
        scratchPath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)

        if (!overlayLoaded) {
            // Only use XML if Lottie not loaded
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                StyleableRes.ScratchView,
                0,
                0
            )

            try {
                // Without the attribute, the defaultOverlay resource is used.
                val imageId = typedArray.getResourceId(
                    StyleableRes.ScratchView_overlay_image,
                    defaultOverlay
                )
                // getDimension gives pixels; the 300dp default is turned into pixels here.
                val density = context.resources.displayMetrics.density
                val wPx = typedArray.getDimension(StyleableRes.ScratchView_overlay_width, 300 * density).toInt()
                val hPx = typedArray.getDimension(StyleableRes.ScratchView_overlay_height, 300 * density).toInt()
                // Any value other than REPEAT or MIRROR, or no value at all, ends as CLAMP.
                val tileModeStr =
                    typedArray.getString(StyleableRes.ScratchView_tile_mode) ?: "CLAMP"
                scratchBitmap = BitmapFactory.decodeResource(resources, imageId)
                // decodeResource gives null for resources it cannot decode as a bitmap, such as
                // vector drawables; toBitmap then rasterizes the drawable, and it throws if
                // getDrawable returns null.
                if (scratchBitmap == null) {
                    // fallback: get drawable
                    scratchBitmap = toBitmap(ContextCompat.getDrawable(context, imageId))
                }
                scratchBitmap?.let { bmp ->
                    val originalWidth = bmp.width
                    val originalHeight = bmp.height
                    val originalAspectRatio = originalWidth.toFloat() / originalHeight

                    val availableWidth = wPx
                    val availableHeight = hPx

                    val scaledWidth: Int
                    val scaledHeight: Int

                    // This is integer division. With a 300x300 box it gives 1, so an 800x400 image
                    // (ratio 2.0) takes the else branch and becomes 300x150, while a 400x800 image
                    // (ratio 0.5) becomes 150x300. A 500x300 box also compares as 1, not 1.67.
                    if (availableWidth / availableHeight > originalAspectRatio) {
                        scaledHeight = availableHeight
                        scaledWidth = (scaledHeight * originalAspectRatio).toInt()
                    } else {
                        scaledWidth = availableWidth
                        scaledHeight = (scaledWidth / originalAspectRatio).toInt()
                    }

                    // Scaled without bilinear filtering.
                    val scaledBitmap = bmp.scale(scaledWidth, scaledHeight, false)
                    scratchBitmap = scaledBitmap
                }
                overlayDrawable = BitmapDrawable(resources, scratchBitmap)
                val tileMode = when (tileModeStr) {
                    "REPEAT" -> Shader.TileMode.REPEAT
                    "MIRROR" -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }
                // The tile mode decides how the drawable fills bounds larger than its bitmap once
                // rebuildOverlay sets them to the whole mask rect.
                overlayDrawable!!.setTileModeXY(tileMode, tileMode)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Read only while initScratch runs from init, so setting it afterwards changes nothing until
     * initScratch is called again.
     */
    var defaultOverlay: Int
        get() = defaultOverlayResId
        set(resId) {
            defaultOverlayResId = resId
        }

    val color: Int
        get() = erasePaint!!.color

    /**
     * The width is multiplied by 12, so the default of 6 from initScratch gives a 72 px stroke.
     */
    fun setStrokeWidth(width: Int) {
        erasePaint!!.strokeWidth = width * 12f
    }

    /**
     * Loads a Lottie composition from filePath as a URL. When it arrives, the listener turns the
     * cover into a transparent 750x750 bitmap, sets overlayLoaded and rebuilds the mask at the
     * view's current size with a white fill. scratchBitmap must already be set, since the listener
     * rescales it with !!.
     */
    fun setLottieAnimation(filePath: String?) {
        LottieCompositionFactory.fromUrl(context, filePath)
            .addListener {
                // Sets the loaded animation as lottieDrawable, which onDraw paints on the mask.
                ResultHandler2(1, this).onResult(it)
                scratchBitmap = Bitmap.createScaledBitmap(scratchBitmap!!, 750, 750, false)
                overlayDrawable = BitmapDrawable(resources, scratchBitmap)
                val scratchCanvas = Canvas(scratchBitmap!!)
                // Clears the new cover bitmap to fully transparent; with overlayLoaded set, the
                // mask then shows the white fill plus the lottieDrawable frames that onDraw adds.
                scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                // Redraw previous erased path (for resizing)
                scratchPath?.let { path ->
                    scratchCanvas.drawPath(path, erasePaint!!)
                }
                overlayLoaded = true
                // Uses the view's current width and height, so it relies on the view having been
                // laid out.
                rebuildOverlay(width, height)
                invalidate()
            }
    }

    /**
     * Paints the cover into the mask. The first call creates the mask bitmap at w by h, and later
     * calls only clear the existing one. A flat fill goes down first, then overlayDrawable
     * stretched or tiled to the w by h rect; with no overlayDrawable, only the fill is drawn.
     */
    private fun rebuildOverlay(w: Int, h: Int) {
        if (revealBitmap == null) {
            revealBitmap = createBitmap(w, h)
            maskCanvas = Canvas(revealBitmap!!)
        } else {
            maskCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }

        val rect = Rect(0, 0, w, h)
        overlayDrawable?.let {
            it.bounds = rect
            // When Lottie loaded -> white mask, else transparent
            val opaque =
                if (overlayLoaded) android.R.color.white else android.R.color.transparent
            // Both gradient colors are the same, so this is a flat fill: white after a Lottie
            // load, otherwise transparent.
            val shader = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                ContextCompat.getColor(context, opaque),
                ContextCompat.getColor(context, opaque),
                Shader.TileMode.MIRROR
            )

            gradientPaint!!.shader = shader
            maskCanvas!!.drawRect(rect, gradientPaint!!)
            it.draw(maskCanvas!!)
        }

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size redraws the cover and wipes every stroke already cleared from the mask; the
        // mask keeps its first size and onDraw stretches it.
        rebuildOverlay(w, h)
    }

    /**
     * Each frame, paints the current Lottie frame into the mask when one is loaded. It then draws
     * the mask stretched to the view inside a rounded rect with 56 px corners, plus the stroke
     * piece not yet committed.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lottie = lottieDrawable

        if (overlayLoaded && lottie != null) {
            // Lottie draws over the mask after the strokes, so its painted pixels cover areas
            // already scratched.
            val lottieCanvas = Canvas(revealBitmap!!)
            lottie.setBounds(0, 0, width, height)
            lottie.draw(lottieCanvas)
        }

        scratchBitmap?.let { bmp ->
            val cornerRadius = 56f
            val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val path = Path().apply {
                addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }

            val layerCount = canvas.save()
            bitmapPaint?.isAntiAlias = true
            erasePaint?.isAntiAlias = true

            canvas.clipPath(path)

            // The mask is scaled to the view each frame, since setImageContent may have built it
            // at the cover's own size.
            val fittedBitmap = revealBitmap!!.scale(rectF.width().toInt(), rectF.height().toInt())
            canvas.drawBitmap(fittedBitmap, 0f, 0f, bitmapPaint)
            // Shows the stroke piece that onTouchEvent has not yet drawn into the mask.
            canvas.drawPath(scratchPath!!, erasePaint!!)

            // Restoring to the saved count drops the rounded clip.
            canvas.restoreToCount(layerCount)
        }
        // Asks for the next frame straight away, so the view redraws continuously and Lottie
        // frames keep advancing.
        invalidate()
    }

    /**
     * Each DOWN starts a new path, and each MOVE of at least 4 px on either axis commits a segment
     * to the mask and runs checkRevealed. UP commits what is left, checks again and calls
     * performClick. Returning true for every event keeps the rest of the gesture coming to this
     * view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scratchPath!!.reset()
                scratchPath!!.moveTo(x, y)
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                // Small moves are skipped without updating lastX and lastY: from (100,100), a move
                // to (102,103) is ignored, while one to (105,101) commits.
                if (dx >= 4f || dy >= 4f) {
                    // Curves to the midpoint with the last point as control, then lines on to the
                    // real point, which smooths the joins between segments.
                    scratchPath!!.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                    scratchPath!!.lineTo(x, y)
                    maskCanvas!!.drawPath(scratchPath!!, erasePaint!!)

                    circlePath!!.reset()
                    // Resetting after drawing keeps each piece drawn into the mask only once, and
                    // restarting at the committed point joins it to the next piece.
                    scratchPath!!.reset()
                    scratchPath!!.moveTo(lastX, lastY)
                    checkRevealed()
                }
                circlePath!!.reset()
                circlePath!!.addCircle(lastX, lastY, 30f, Path.Direction.CW)
            }

            MotionEvent.ACTION_UP -> {
                // For a tap with no committed move, this is a zero-length segment at the touch
                // point.
                scratchPath!!.lineTo(lastX, lastY)
                maskCanvas!!.drawPath(scratchPath!!, erasePaint!!)
                circlePath!!.reset()
                scratchPath!!.reset()
                scratchPath!!.moveTo(lastX, lastY)
                checkRevealed()
                invalidate()
                // Fires after every stroke, so the scratch click listener sees each lift of the
                // finger.
                performClick()
                return true
            }

            else -> return true
        }

        invalidate()
        return true
    }

    override fun performClick(): Boolean {
        // super runs the standard click handling, then the scratch listener; listeners set through
        // setOnClickListener and setOnScratchClickListener both run.
        super.performClick()
        clickListener?.onClick(this)
        return true
    }

    /**
     * Measures the scratched share of the mask off the main thread and reports it. It does nothing
     * once the share has reached 0.1 or when no listener is set, and it allows at most two
     * measurements in flight.
     */
    private fun checkRevealed() {
        if (revealedFraction >= 0.1 || revealListener == null) return

        val rect = getViewBounds()
        val x = rect[0]
        val y = rect[1]
        val w = rect[2] - rect[0]
        val h = rect[3] - rect[1]

        // A third concurrent check is dropped, not queued; the next committed segment tries again.
        if (activeChecks > 1) {
            Log.d("Captcha", "Count greater than 1")
            return
        }
        activeChecks++
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val fullBitmap = revealBitmap!!
                val bitmapWidth = fullBitmap.width
                val bitmapHeight = fullBitmap.height

                // Crops to the smaller of view and mask: a 1080 px wide view over a 600 px wide
                // mask gives 600.
                val safeWidth = w.coerceAtMost(bitmapWidth - x)
                val safeHeight = h.coerceAtMost(bitmapHeight - y)

                if (x < 0 || y < 0 || x >= bitmapWidth || y >= bitmapHeight) {
                    Log.e("CHEGScratchView", "Invalid crop coordinates: ($x, $y) out of bounds")
                    return@launch
                }

                if (safeWidth <= 0 || safeHeight <= 0) {
                    Log.e(
                        "CHEGScratchView",
                        "Invalid crop dimensions: width=$safeWidth, height=$safeHeight"
                    )
                    return@launch
                }

                val cropped = Bitmap.createBitmap(fullBitmap, x, y, safeWidth, safeHeight)
                // Counts pixels whose alpha byte is zero (ARGB_8888 lies in memory as R, G, B, A);
                // e.g. a 100x100 mask with 1,000 cleared pixels gives 0.1, which triggers the listener.
                val buffer = ByteBuffer.allocate(cropped.rowBytes * cropped.height)
                cropped.copyPixelsToBuffer(buffer)
                val pixelValues = buffer.array()

                // Share of transparent pixels in the mask is the scratched area
                val transparentPixels = (3 until pixelValues.size step 4).count { pixelValues[it].toInt() == 0 }
                val fraction = transparentPixels.toFloat() / (pixelValues.size / 4).toFloat()
                // The listener and revealedFraction are touched on the main thread. The check
                // repeats because another measurement or reveal() may have crossed 0.1 meanwhile,
                // which keeps onRevealed to one call.
                withContext(Dispatchers.Main) {
                    if (!(revealedFraction >= 0.1)) {
                        revealedFraction = fraction
                        revealListener?.onRevealPercentChangedListener(this@CHEGScratchView, fraction)
                        if (revealedFraction >= 0.1) {
                            revealListener?.onRevealed(this@CHEGScratchView)
                        }
                    }
                }
            } finally {
                // Runs on the early returns too, so the counter drops for every launched check.
                activeChecks--
            }
        }
    }

    /**
     * Always the whole view from its origin; checkRevealed crops the mask to it.
     */
    fun getViewBounds(): IntArray {
        return intArrayOf(0, 0, width, height)
    }

    /**
     * Loads url as a bitmap with Glide and, when it is ready, makes it the cover. The bitmap is
     * scaled to fit the overlay_width by overlay_height box with its aspect ratio kept and Lottie
     * mode is switched off. The mask is then rebuilt at the cover's own size rather than the
     * view's.
     */
    fun setImageContent(url: String?) {

        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context)
            .asBitmap()
            .load(url)

        // Load into a custom target to set the bitmap instead of an ImageView
        requestBuilder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                val typedArray = context.obtainStyledAttributes(
                    attributeSet,
                    StyleableRes.ScratchView,
                    0,
                    0
                )
                try {
                    // getDimension gives pixels; the 300dp default is turned into pixels here.
                    val density = context.resources.displayMetrics.density
                    var wPx = typedArray.getDimension(StyleableRes.ScratchView_overlay_width, 300 * density).toInt()
                    var hPx = typedArray.getDimension(StyleableRes.ScratchView_overlay_height, 300 * density).toInt()
                    scratchBitmap = resource
                    // Switching this off brings back the transparent mask fill and stops onDraw
                    // from painting lottieDrawable.
                    overlayLoaded = false


                    // With no url, the overlay_image resource (default ic_scratchcard) is decoded
                    // unscaled and used instead of the loaded resource.
                    val scaledBitmap = if (url.isNullOrEmpty()) {
                        typedArray.getResourceId(
                            StyleableRes.ScratchView_overlay_image,
                            DrawableResources.ic_scratchcard
                        ).run {
                            BitmapFactory.decodeResource(resources, this)
                        }
                    } else {
                        val originalAspectRatio = resource.width.toFloat() / resource.height

                        // Same integer comparison as in initScratch: a 300x300 px box and a
                        // 1200x600 image (ratio 2.0) give 1 > 2.0 false, so the height becomes 300
                        // / 2.0 = 150 and the cover is 300x150.
                        if (wPx / hPx > originalAspectRatio) {
                            // Resize to fit height while maintaining aspect ratio
                            wPx = (hPx * originalAspectRatio).toInt()
                        } else {
                            // Resize to fit width while maintaining aspect ratio
                            hPx = (wPx / originalAspectRatio).toInt()
                        }
                        resource.scale(wPx, hPx, false)
                    }
                    scratchBitmap = scaledBitmap
                    overlayDrawable = BitmapDrawable(resources, scratchBitmap)
                    // On a first build this sizes the mask to the cover; otherwise the existing
                    // mask keeps its size and the cover is drawn into its top-left w by h area.
                    rebuildOverlay(scratchBitmap!!.width, scratchBitmap!!.height)
                    invalidate()
                } finally {
                    typedArray.recycle()
                }
            }

            // Keeps the placeholder only if it is a BitmapDrawable, else the overlay becomes null;
            // the mask is not rebuilt, so it keeps showing what it already holds.
            override fun onLoadCleared(placeholder: Drawable?) {
                overlayDrawable = placeholder as? BitmapDrawable
                invalidate()
            }
        })
    }


    // ---------------------------
    // Utils
    // ---------------------------
    companion object {
        const val UNSET_VALUE = 0
        /**
         * Returns a BitmapDrawable's own bitmap. Any other drawable is drawn onto a new ARGB_8888
         * bitmap at its intrinsic size, using 600 px for a missing dimension, so a drawable with
         * no intrinsic size becomes 600x600. A null drawable throws IllegalArgumentException.
         */
        fun toBitmap(drawable: Drawable?): Bitmap {
            if (drawable == null) {
                throw IllegalArgumentException("Drawable cannot be null")
            }

            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }

            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 600
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 600

            val bitmap = createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            return bitmap
        }
    }

    fun setOnScratchClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    /**
     * Without a listener, checkRevealed skips measuring entirely.
     */
    fun setRevealListener(revealListener: RevealListener?) {
        this.revealListener = revealListener
    }

    /**
     * Clears the whole cover at once, as if it had been scratched away; the listener hears of it
     * unless the reveal was already reported.
     */
    fun reveal() {
        // Before the first rebuildOverlay there is no mask to clear, but the share is still set to
        // 1.
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Read before revealedFraction is overwritten, so onRevealed fires at most once across
        // scratching and reveal(); the percent callback is not called here.
        val reported = revealedFraction >= 0.1
        revealedFraction = 1f
        invalidate()
        if (!reported) revealListener?.onRevealed(this)
    }

    /**
     * onRevealed comes from checkRevealed on the main thread when a measurement first reaches 0.1,
     * or from reveal() if that runs first; the percent callback has an empty default body.
     */
    interface RevealListener {
        fun onRevealed(scratchCardView: CHEGScratchView?)

        /** The share of the cover scratched so far, from 0 to 1. */
        fun onRevealPercentChangedListener(scratchCardView: CHEGScratchView, percent: Float) {}
    }
}
