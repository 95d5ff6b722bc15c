package com.dorranor.vm

/**
 * Same adaptation as [wrapBooleanPairCallback]: both flags are passed on in their order.
 */
internal fun wrapBooleanPairCallbackAlt(
    onChange: (visible: Boolean, isChecked: Boolean) -> Unit
): (visible: Boolean, isChecked: Boolean) -> Unit = { visible, isChecked ->
    onChange(visible, isChecked)
}
