// Stand-in for androidx.viewbinding (artifact not served): the interface permissionx's generated
// bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
