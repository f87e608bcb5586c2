// Stand-in for the camera SDK's native library (libNovaCamSDK), which is not available here:
// a Robolectric shadow of cn.sytalia.novacamsdk.NCCamera. Test class path only.
package standin;

import cn.sytalia.novacamsdk.NCCamera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NCCamera.class)
public class ShadowNCCamera {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
