// Stand-in for the unserved androidx viewbinding library (androidx.databinding:viewbinding):
// no package registry here serves it, so this small replacement is compiled into the app.
package androidx.viewbinding;

import android.view.View;

/**
 * A class that binds the views of one layout.
 */
public interface ViewBinding {
    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
