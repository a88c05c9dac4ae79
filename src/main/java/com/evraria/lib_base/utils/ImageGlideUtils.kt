package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageGlideUtils {

    fun glideLoad(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}

/**
 * Loads a picture (a resource id, path or address) into this view.
 */
fun ImageView.glide(model: Any) {
    // Given the view itself, Glide ties the load to the screen hosting it.
    Glide.with(this).load(model).into(this)
}
