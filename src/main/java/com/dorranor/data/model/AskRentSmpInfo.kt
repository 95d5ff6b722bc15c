/*
 * Holds an optional Int data value and an avatar string; as a plain class, its instances compare
 * by identity.
 */
package com.dorranor.data.model

class AskRentSmpInfo(val data: Int?, val avatar: String?)
