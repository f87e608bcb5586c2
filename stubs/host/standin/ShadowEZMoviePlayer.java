// Stand-in for the native movie player (libEZMediaPlayer and its codec libraries), which is not
// available here: a Robolectric shadow of cn.sytalia.mediacodec.EZMoviePlayer. Test class path only.
package standin;

import cn.sytalia.mediacodec.EZMoviePlayer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EZMoviePlayer.class)
public class ShadowEZMoviePlayer {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
