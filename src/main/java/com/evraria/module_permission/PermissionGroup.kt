package com.evraria.module_permission

import android.Manifest
import android.os.Build

/**
 * The runtime permission each group needs on the device's API level: the media permission from
 * Android 13 (33) on, external storage before it.
 */
enum class PermissionGroup(private val media: String) {
    STORAGE_IMAGE(Manifest.permission.READ_MEDIA_IMAGES),
    STORAGE_AUDIO(Manifest.permission.READ_MEDIA_AUDIO);

    /**
     * Before API 33 both groups map to READ_EXTERNAL_STORAGE, so granting one grants the other.
     */
    fun permissions(): List<String> = listOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) media
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
