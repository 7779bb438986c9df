/*
 * Clips an image view's drawing to a rounded rectangle or a circle. The constructor resolves the
 * four corner radii from attributes into an eight-value array, two values per corner, with
 * ai_corner_all overriding the per-corner values. It also records the circle flag. onDraw builds a
 * fresh Path from these on each draw and clips the canvas to it before letting the image view
 * draw, so anything outside the path is cut off.
 */
package ai.braw.common.widget

import com.aiphone.secondphonenumber.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AIRoundImageView : AppCompatImageView {
    /**
     * The eight values are the x and y radius of each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects. They are filled in the constructor
     * and read in every onDraw.
     */
    private var cornerRadii: FloatArray
    private val isCircle: Boolean

    /**
     * This is the fallback radius, in pixels, for any corner whose attribute is absent, since
     * getDimension returns pixels.
     */
    private val DEFAULT_RADIUS = 15

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        // These starting values are always overwritten below, because both branches assign all
        // eight entries.
        cornerRadii = floatArrayOf(
            DEFAULT_RADIUS.toFloat(),
            DEFAULT_RADIUS.toFloat(),
            DEFAULT_RADIUS.toFloat(),
            DEFAULT_RADIUS.toFloat(),
            0.toFloat(),
            0.toFloat(),
            0.toFloat(),
            0.toFloat()
        )

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)

        // 圆角数组中每个角占两个值（X 轴和 Y 轴半径）
        // 左上 0、1
        // 右上 2、3
        // 右下 4、5
        // 左下 6、7

        // 获取到：整个视图 左上角、右上角、右下角和左下角的半径
        val corner_top_left = typeArray.getDimension(R.styleable.RoundImageView_ai_corner_top_left, DEFAULT_RADIUS.toFloat());
        val corner_top_right = typeArray.getDimension(R.styleable.RoundImageView_ai_corner_top_right, DEFAULT_RADIUS.toFloat());
        val corner_bottom_right = typeArray.getDimension(R.styleable.RoundImageView_ai_corner_bottom_right, DEFAULT_RADIUS.toFloat());
        val corner_bottom_left = typeArray.getDimension(R.styleable.RoundImageView_ai_corner_bottom_left, DEFAULT_RADIUS.toFloat());
        // 若没有设置单个角的,而是设置了全部的,(若全部有值,按照全部的值来定)
        val cornerAll = typeArray.getDimension(R.styleable.RoundImageView_ai_corner_all, 0f);
        isCircle = typeArray.getBoolean(R.styleable.RoundImageView_ai_corner_circle, false);
        // 回收【typeArray】资源
        typeArray.recycle();

        // 当 【cornerAll】没值的时候,是0
        if (cornerAll == 0f) {
            //若全部没有值,单个值是多少就是多少
            if (cornerRadii.size >= 8) {
                cornerRadii[0] = corner_top_left;
                cornerRadii[1] = corner_top_left;
                cornerRadii[2] = corner_top_right;
                cornerRadii[3] = corner_top_right;
                cornerRadii[4] = corner_bottom_right;
                cornerRadii[5] = corner_bottom_right;
                cornerRadii[6] = corner_bottom_left;
                cornerRadii[7] = corner_bottom_left;
            }
        } else {
            //若全部有值,按照全部的值来定
            if (cornerRadii.size >= 8) {
                // Example: ai_corner_all=8dp at density 3 gives 24px for all eight entries, and
                // any per-corner attributes are ignored; only an all-value of 0 lets them through.
                cornerRadii[0] = cornerAll;
                cornerRadii[1] = cornerAll;
                cornerRadii[2] = cornerAll;
                cornerRadii[3] = cornerAll;
                cornerRadii[4] = cornerAll;
                cornerRadii[5] = cornerAll;
                cornerRadii[6] = cornerAll;
                cornerRadii[7] = cornerAll;
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val w = width
        val h = height

        if (!isCircle) {
            // 定义圆角赋值的矩形区域。这里就是为什么 【cornerRadii】 的长度需要为 8（4个角） 的原因
            // 其中：四个角，每个角有两个半径值（X轴和Y轴）
            val rectF = RectF()
            rectF.left = 0f
            rectF.right = w.toFloat()
            rectF.top = 0f
            rectF.bottom = h.toFloat()
            path.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
        } else {
            // 圆心与半径都取宽度的一半
            val cx = (w / 2).toFloat()
            // Both the center and the radius come from the width alone. For a 100x100 view the
            // circle is centered at (50,50) with radius 50; the height is not used.
            path.addCircle(cx, cx, cx, Path.Direction.CW)
        }

        // Clipping before super.onDraw limits the image drawing to the path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
