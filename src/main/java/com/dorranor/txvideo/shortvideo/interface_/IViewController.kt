/*
 * Declares one Boolean query that implementers answer.
 */
package com.dorranor.txvideo.shortvideo.interface_

interface IViewController {
    fun showCollection(): Boolean
}
