// Stand-in for the camera's encoders: the files a camera writes to its SD card. Photos are real
// (small) JPEGs; videos are MP4 files whose header (ftyp, moov/mvhd, trak/tkhd) carries the real
// duration and frame size, followed by an mdat of empty frames. Readers (the camera's listing,
// the movie player stand-in) take duration and size from that header. Test class path only.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

public final class Media {
    private Media() {
    }

    /** A JPEG of w x h pixels, coloured after seed (a picture of something, not blank). */
    public static byte[] jpeg(int w, int h, int seed) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed & 0xff) / 255f, 0.5f, 0.8f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An MP4 of the given frame size and length: its header and 1 KiB of empty frames a second. */
    public static byte[] mp4(int w, int h, int fps, int seconds) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(20); out.writeBytes("ftypisom"); out.writeInt(512); out.writeBytes("isom");
            out.writeInt(8 + 108 + 8 + 92); out.writeBytes("moov");
            out.writeInt(108); out.writeBytes("mvhd");
            out.writeInt(0); out.writeInt(0); out.writeInt(0);      // version+flags, creation, modification
            out.writeInt(1000); out.writeInt(seconds * 1000);       // timescale, duration
            out.writeInt(0x10000); out.writeShort(0x100); out.write(new byte[10]);
            matrix(out); out.write(new byte[24]); out.writeInt(2);  // pre_defined, next track id
            out.writeInt(8 + 92); out.writeBytes("trak");
            out.writeInt(92); out.writeBytes("tkhd");
            out.writeInt(3); out.writeInt(0); out.writeInt(0);      // version+flags, creation, modification
            out.writeInt(1); out.writeInt(0); out.writeInt(seconds * 1000); out.write(new byte[8]);
            out.writeShort(0); out.writeShort(0); out.writeShort(0); out.writeShort(0);
            matrix(out); out.writeInt(w << 16); out.writeInt(h << 16);
            int frames = Math.max(0, seconds) * 1024;
            out.writeInt(8 + frames); out.writeBytes("mdat"); out.write(new byte[frames]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void matrix(DataOutputStream out) throws IOException {
        int[] m = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int v : m) out.writeInt(v);
    }

    /** {width, height, duration in ms} from an MP4's first bytes, or null when it is not one. */
    public static int[] mp4Info(byte[] head) {
        int mvhd = indexOf(head, "mvhd"), tkhd = indexOf(head, "tkhd");
        if (mvhd < 0 || tkhd < 0 || head.length < tkhd + 88 || head.length < mvhd + 24) return null;
        ByteBuffer b = ByteBuffer.wrap(head);
        int timescale = b.getInt(mvhd + 16);
        long duration = b.getInt(mvhd + 20) & 0xffffffffL;
        if (timescale <= 0) return null;
        return new int[] {b.getInt(tkhd + 80) >>> 16, b.getInt(tkhd + 84) >>> 16, (int) (duration * 1000 / timescale)};
    }

    /** mp4Info of a file on disk. */
    public static int[] mp4Info(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return mp4Info(in.readNBytes(512));
        } catch (IOException e) {
            return null;
        }
    }

    private static int indexOf(byte[] data, String tag) {
        outer:
        for (int i = 0; i + 4 <= data.length; i++) {
            for (int j = 0; j < 4; j++) if (data[i + j] != tag.charAt(j)) continue outer;
            return i;
        }
        return -1;
    }
}
