/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.dorranor.data.repository

class ExternalSynthetic0
