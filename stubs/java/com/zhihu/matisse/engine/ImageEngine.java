// Stand-in for Matisse (not served by Maven Central): only the members this app calls.
package com.zhihu.matisse.engine;

/** Loads the grid's thumbnails in the real library; this stand-in shows no grid. */
public interface ImageEngine {
}
