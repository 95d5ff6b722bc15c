/*
 * Mutable page of ShortVideo items; all fields are nullable, with counts defaulting to 0.0.
 */
package com.dorranor.data.model

class PageShortVideo {
    var data: List<ShortVideo>? = null

    var page: Double? = 0.0

    var pageSize: Double? = 0.0

    var totalPages: Double? = 0.0

    var totalRecords: Double? = 0.0

}
