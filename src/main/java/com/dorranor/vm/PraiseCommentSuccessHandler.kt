/*
 * Computes the comment's new praise count after a successful toggle and reports the flipped like
 * state with it.
 */
package com.dorranor.vm

import kotlin.jvm.internal.Ref

internal class PraiseCommentSuccessHandler(
    private val prePraiseCount: Ref.ObjectRef<Int?>,
    private val onSuccess: (Boolean, Int) -> Unit,
    private val preIsLike: Ref.ObjectRef<Boolean>
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // For example, 5 liked gives 4, 5 unliked gives 6, 0 liked is clamped to 0, and a null
        // count becomes 1.
        prePraiseCount.element?.let { count ->
            prePraiseCount.element = if (preIsLike.element) count - 1 else count + 1
            if (prePraiseCount.element!! < 0) prePraiseCount.element = 0
        } ?: run { prePraiseCount.element = 1 }
        onSuccess(!preIsLike.element, prePraiseCount.element!!)
    }
}
