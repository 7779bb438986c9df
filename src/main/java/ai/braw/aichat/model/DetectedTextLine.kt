/*
 * Describes one detected text line by its four corner points, recognized and translated text, and
 * rotation angles. From these it derives height, width, effective rotation and a vertical-text
 * flag. Height, width and the vertical flag are computed on first read and cached in private
 * nullable fields. Later changes to the corners or angles do not update those cached values.
 * updatePointScan edits the BoundingPolygon objects in place, so read the cached sizes only after
 * scaling if they should reflect scaled coordinates. Every derived value indexes corners 0 to 3,
 * so the polygon must hold at least four points.
 */
package ai.braw.aichat.model

import androidx.annotation.Keep

/**
 * 行文本data
 * */
@Keep
data class DetectedTextLine(
    val boundingPolygon: List<BoundingPolygon>, // 顶点坐标
    val index: Int,
    var textHeightLine: List<BoundingPolygon>, //字高文本行矩形
    var lineAngle: Int = 0, //文本行旋转角度
    var text: String,
    var transText: String,
    var textAngle: Int = 0, // 字符旋转角度
    var textHeight:Int = 0
){
    /**
     * 文本行高度
     *  = Math.max((|p4-p1|), (|p3-p2|))
     * */
    private var _lineHeight: Int? = null
    /**
     * Takes the larger of the side from corner 0 to 3 and the side from corner 1 to 2, then
     * truncates it with toInt; for example, sides of 20.7 and 22.4 give 22.
     */
    val lineHeight: Int
        get() {
            if (_lineHeight == null) {
                _lineHeight = (pointDistance(
                    boundingPolygon[0].x,
                    boundingPolygon[0].y,
                    boundingPolygon[3].x,
                    boundingPolygon[3].y
                ).coerceAtLeast(
                    pointDistance(
                        boundingPolygon[1].x,
                        boundingPolygon[1].y,
                        boundingPolygon[2].x,
                        boundingPolygon[2].y
                    )
                )).toInt()
            }
            return _lineHeight!!
        }

    /**
     * 文本行旋转角度
     * */
    val lineRotationAngle: Int
        get() {
            // Text of fewer than two characters, including empty text, has no reliable line
            // direction, so the per-character angle is used instead.
            return if (text.length < 2) {
                textAngle
            }else{
                lineAngle
            }
        }

    /**
     * 文本行宽度
     *  = Math.max((|p2-p1|), (|p3-p4|))
     * */
    private var _lineWidth: Int? = null
    /**
     * Takes the larger of the side from corner 0 to 1 and the side from corner 2 to 3, truncated
     * to Int.
     */
    val lineWidth: Int
        get() {
            if (_lineWidth == null) {
                _lineWidth =
                    pointDistance(
                        boundingPolygon[0].x,
                        boundingPolygon[0].y,
                        boundingPolygon[1].x,
                        boundingPolygon[1].y
                    ).coerceAtLeast(
                        pointDistance(
                            boundingPolygon[2].x,
                            boundingPolygon[2].y,
                            boundingPolygon[3].x,
                            boundingPolygon[3].y
                        )
                    ).toInt()
            }
            return _lineWidth!!
        }

    private var _isVerticalText: Boolean? = null
    val isVerticalText: Boolean
        get() {
            if (_isVerticalText == null) {
                // Measures the line angle relative to the character angle. For example, lineAngle
                // 90 and textAngle 0 give 90, which counts as vertical if the text has at least
                // two characters. A difference strictly between 75 and 105, or between 255 and
                // 285, qualifies.
                val absLineAngle = Math.abs(this.lineAngle - this.textAngle)
                _isVerticalText = if (Math.abs(absLineAngle - 90) < 15 || Math.abs(absLineAngle - 270) < 15) {
                    this.text.length > 1
                } else {
                    false
                }

            }
            return _isVerticalText!!
        }

    var merging = false
    /**
     * Rotated corner coordinates assigned from outside; null until set.
     */
    var rotateBoundingPolygon : List<BoundingPolygon>? = null // 旋转后的坐标
    /**
     * 更新一行的x，y坐标值缩放大小
     * */
    fun updatePointScan(ratio:Float, top:Int, left: Int){
        // Multiplies every corner by ratio in place, so calling this twice compounds the scale.
        boundingPolygon[0].x = boundingPolygon[0].x * ratio
        boundingPolygon[0].y = boundingPolygon[0].y * ratio
        boundingPolygon[3].x = boundingPolygon[3].x * ratio
        boundingPolygon[3].y = boundingPolygon[3].y * ratio
        boundingPolygon[1].x = boundingPolygon[1].x * ratio
        boundingPolygon[1].y = boundingPolygon[1].y * ratio
        boundingPolygon[2].x = boundingPolygon[2].x * ratio
        boundingPolygon[2].y = boundingPolygon[2].y * ratio
        // The offset is added after scaling and only when positive; for example, ratio 2 with left
        // 10 maps x 5 to 20.
        if (left > 0){
            boundingPolygon[0].x += left
            boundingPolygon[1].x += left
            boundingPolygon[2].x += left
            boundingPolygon[3].x += left
        }
        if (top > 0){
            boundingPolygon[0].y += top
            boundingPolygon[1].y += top
            boundingPolygon[2].y += top
            boundingPolygon[3].y += top
        }
    }
}
