/*
 * Describes one entry with name, type, icon, link, active flag and background colour.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is optional and defaults to null.
 */
@Parcelize
data class CHEGEasyNav(
    var id: Int? = null,
    var name: String? = null,
    var type: String? = null,
    var icon: String? = null,
    var href: String? = null,
    var active: Boolean? = null,
    var bgColour: String? = null
) : Parcelable
