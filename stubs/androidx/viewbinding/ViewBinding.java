// Replacement for androidx.viewbinding (not served by the registries): the members the binding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
