package com.evraria.module_permission

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

/**
 * Asks for the group's permission and runs block once it is granted.
 */
fun Fragment.requestPermission(group: PermissionGroup, block: () -> Unit) {
    PermissionX.init(this)
        .permissions(group.permissions())
        .request { allGranted, _, _ ->
            if (allGranted) {
                // On denial, block is skipped and the caller is told nothing.
                block()
            }
        }
}
