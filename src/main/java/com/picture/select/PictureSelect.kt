/*
 * Wraps PictureSelector for fragments. Both public helpers open the gallery for one mime type in
 * single-select mode with at most one pick, then pass the result list to block. Cancelling calls
 * nothing, so block runs only when the picker delivers a result. Every call loads images through
 * the same Glide-backed engine object.
 */
package com.picture.select

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens the picker for one image; block gets the picked file (its realPath is the file's path).
 */
fun Fragment.selectPicture(block: (ArrayList<LocalMedia>) -> Unit) = selectOne(SelectMimeType.ofImage(), block)

/**
 * Opens the picker for one audio file; block gets the picked file.
 */
fun Fragment.selectAudio(block: (ArrayList<LocalMedia>) -> Unit) = selectOne(SelectMimeType.ofAudio(), block)

/**
 * Shared by selectPicture and selectAudio; mimeType is a SelectMimeType value.
 */
private fun Fragment.selectOne(mimeType: Int, block: (ArrayList<LocalMedia>) -> Unit) {
    PictureSelector.create(this)
        .openGallery(mimeType)
        .setImageEngine(GlideEngine)
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setMaxSelectNum(1)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                block(result)
            }

            // A cancelled pick is dropped, so the caller is not told.
            override fun onCancel() {}
        })
}

/**
 * The picker draws its thumbnails with Glide.
 */
private object GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * override makes Glide size the image to maxWidth by maxHeight pixels instead of the view's
     * measured size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Pauses this context's Glide requests until resumeRequests is called with the same context.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
