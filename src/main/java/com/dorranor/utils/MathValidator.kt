/*
 * Checks strings by character codes: one method needs at least one digit plus one character with
 * code 58 or higher, the other needs digits only.
 */
package com.dorranor.utils

class MathValidator
{
	companion object
	{
		fun isContainLetterAndNumber(text: String):Boolean
		{
			val cs:CharArray = text.toCharArray()
			var isLetter:Boolean = false
			var isNumber:Boolean = false
			cs.forEach {
				if(it>=(48+10).toChar() && !isLetter)
					isLetter = true
				else if(it in ('0'..'9') && !isNumber)
					isNumber = true
				if(isLetter && isNumber) return true
			}
			return isLetter && isNumber
		}

		fun isAllNumber(str: String): Boolean
		{
			val cs:CharArray = str.toCharArray()
			cs.forEach {
				if (it > (48+9).toChar() || it < 48.toChar())
					return false
			}
			// An empty string returns true, since no character fails the check.
			return true
		}

	}
}
