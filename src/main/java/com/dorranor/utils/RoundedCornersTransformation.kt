package com.dorranor.utils

/**
 * Glide transformation that rounds the corners named by [cornerType] with radius [r]; the drawing
 * is glide-transformations' RoundedCornersTransformation.
 */
class RoundedCornersTransformation(r: Int, margin: Int, cornerType: CornerType) :
    jp.wasabeef.glide.transformations.RoundedCornersTransformation(
        r, margin, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.valueOf(cornerType.name)
    ) {

    enum class CornerType { ALL, TOP, TOP_LEFT, TOP_RIGHT }
}
