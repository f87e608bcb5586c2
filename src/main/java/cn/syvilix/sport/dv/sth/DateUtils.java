/*
 * Formats a count of seconds as a zero-padded "minutes:seconds" string; for example, 6000 becomes
 * "100:00" because minutes above 99 are printed in full.
 */
package cn.syvilix.sport.dv.sth;

public class DateUtils {

	public static String timeToFormatStrMinAndSec(long times) {
		long min = times / 60;
		long sec = times % 60;
		String retStr;
		if (min == 0) {
			retStr = "00:";
		} else {
			if (min < 10) {
				retStr = "0" + min + ":";
			} else {
				retStr = min + ":";
			}
		}

		if (sec < 10) {
			retStr += ("0" + sec);
		} else {
			retStr += sec;
		}
		return retStr;
	}

}
