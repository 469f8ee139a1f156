/*
 * Holds a section's id, optional name and position, all nullable.
 */
package com.renvalio.compare.network.model.home

data class Sections(
    var id: Int?,
    var name: String? = null,
    var position: Int?
)
