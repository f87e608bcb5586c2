/*
 * Converts between dp and pixel values using the display density, and reads the screen size in
 * pixels. It also fits a source aspect ratio inside a destination box to find the centred area,
 * and works out whether the device shows an on-screen navigation bar. Every method is a stateless
 * static helper that reads the passed Context or arguments.
 */
package cn.syvilix.sport.dv.sth;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DensityUtils {
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5f before the int cast rounds to the nearest pixel instead of truncating; for
		// example, 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// This is the inverse of dip2px and rounds the same way, so 28px at density 2.75 gives
		// about 10.18 + 0.5, which is 10.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 返回屏幕大小（分辨率）
	 */
	public static int[] getScreenSize(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Index 0 holds the width and index 1 the height, both in pixels from the default
		// display's metrics.
		int[] screenSize = new int[] { 0, 0 };
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenSize[0] = dm.widthPixels;
		screenSize[1] = dm.heightPixels;
		return screenSize;
	}

	/**
	 * 按照srcWidth和srcHeight的等比，返回映射在dstWidth和dstHeight中的位置
	 */
	public static Rect getScaledPosition(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
		Rect rect = new Rect();
		int left = 0;
		int top = 0;
		int right = dstWidth;
		int bottom = dstHeight;
		// Comparing cross products compares the aspect ratios without floating point. For a
		// 1920x1080 source in a 1000x1000 box, 1,080,000 is less than 1,920,000, so the box is
		// bars top and bottom. top is (1000 - 562) / 2 = 219 and bottom is 781. When the ratios
		// are equal, the full box is returned.
		if (dstWidth * srcHeight < dstHeight * srcWidth) {
			top = (dstHeight - dstWidth * srcHeight / srcWidth) / 2;
			bottom = dstHeight - top;
		} else if (dstWidth * srcHeight > dstHeight * srcWidth) {
			// In this branch the destination is wider than the source ratio, so equal margins are
			// trimmed from the left and right instead.
			left = (dstWidth - dstHeight * srcWidth / srcHeight) / 2;
			right = dstWidth - left;
		}
		rect.left = left;
		rect.right = right;
		rect.top = top;
		rect.bottom = bottom;
		return rect;
	}

	// 判断是否有虚拟键盘
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		// The platform's config_showNavigationBar boolean gives the starting answer; if that
		// resource is not found, the id is 0 and the answer stays false.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			// The qemu.hw.mainkeys system property, read through reflection on the
			// SystemProperties class, overrides the resource value. "1" forces false, "0" forces
			// true, and any other value leaves the resource result. If reflection throws, the
			// resource result is kept.
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;

	}
}
