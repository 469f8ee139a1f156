package com.renvalio.compare

/**
 * The styleable attributes of the module's custom views, from R.styleable (declared in
 * res/values/renvalio_infra_attrs.xml).
 */
object StyleableRes {
    @JvmField
    val ScratchView: IntArray = R.styleable.ScratchView

    @JvmField
    val ScratchView_overlay_image: Int = R.styleable.ScratchView_overlay_image

    @JvmField
    val ScratchView_overlay_width: Int = R.styleable.ScratchView_overlay_width

    @JvmField
    val ScratchView_overlay_height: Int = R.styleable.ScratchView_overlay_height

    @JvmField
    val ScratchView_tile_mode: Int = R.styleable.ScratchView_tile_mode
}
