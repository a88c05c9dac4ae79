/*
 * Stand-in for androidx.databinding:viewbinding (served in no version here): the interface that
 * the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
