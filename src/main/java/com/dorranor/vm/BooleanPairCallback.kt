package com.dorranor.vm

/**
 * Wraps [onChange] in a callback that passes both flags on unchanged.
 */
internal fun wrapBooleanPairCallback(
    onChange: (visible: Boolean, isChecked: Boolean) -> Unit
): (visible: Boolean, isChecked: Boolean) -> Unit = { visible, isChecked ->
    onChange(visible, isChecked)
}
