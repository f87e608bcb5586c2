// Stand-in for the WiFi action camera (a device): one small HTTP server on 127.0.0.1 port 80, the
// address the app finds as the WiFi gateway. It plays the DLK, MStar or LianYong camera, chosen
// at start, over a real SD-card folder (Video/ and Photo/) and real state: mode, recording,
// selected settings, clock, card capacity. DLK and MStar speak Config.cgi text, cammenu.xml,
// action=dir listings, thumbnails and the files themselves; LianYong speaks only the file side
// (its commands go through the NCCamera SDK, see ShadowNCCamera, which works on this same state).
// Test class path only.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Camera {
    public enum Family { DLK, MSTAR, LIANYONG }

    /** The loopback address the camera answers at, 127.0.0.1 unless -Dcamera.host names another. */
    public static final String HOST = System.getProperty("camera.host", "127.0.0.1");
    public static final int PORT = 80;
    public static final int PHOTO_MODE = 0, MOVIE_MODE = 1, PLAYBACK_MODE = 2;
    static final DateTimeFormatter LIST_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter CGI_TIME = DateTimeFormatter.ofPattern("yyyy'$'MM'$'dd'$'HH'$'mm'$'ss");
    private static final DateTimeFormatter NAME_TIME = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
    private static volatile Camera current;

    public final Family family;
    public final File card;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(daemon("camera-http"));
    private final Menu[] menus = Menu.defaults();
    private HttpServer server;
    private long capacity = 32L << 30;
    private boolean cardIn = true;
    private Duration clockOffset = Duration.ZERO;
    private int mode = MOVIE_MODE;
    private boolean liveView;
    private LocalDateTime recordStart;
    private long recordStartNanos;

    private Camera(Family family, File card) {
        this.family = family;
        this.card = card;
        this.liveView = family != Family.LIANYONG;   // the SDK camera streams only after startLiveview
        new File(card, "Video").mkdirs();
        new File(card, "Photo").mkdirs();
    }

    /** Starts (answering) a camera of the family over the card folder (null: a new temp folder). */
    public static synchronized Camera start(Family family, File card) throws IOException {
        if (current != null) current.stop();
        Camera camera = new Camera(family, card != null ? card : Files.createTempDirectory("sdcard").toFile());
        camera.answer(true);
        current = camera;
        return camera;
    }

    /** The camera last started, or null. */
    public static Camera current() {
        return current;
    }

    /** Switches the camera's answering on or off (off: out of reach, connections are refused). */
    public synchronized void answer(boolean on) throws IOException {
        if (on && server == null) {
            server = HttpServer.create(new InetSocketAddress(HOST, PORT), 16);
            server.createContext("/", this::handle);
            server.setExecutor(pool);
            server.start();
        } else if (!on && server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized boolean answering() {
        return server != null;
    }

    /** Switches the camera off for good. */
    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        pool.shutdownNow();
        if (current == this) current = null;
    }

    // ---- state, as a test reads it ----

    /** Requests seen, in order: HTTP as "GET /path?query", SDK calls as "sdk method". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Selected option id of each setting, by menu id (Videores, Imageres, AWB, Exposure). */
    public synchronized Map<String, String> settings() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Menu m : menus) map.put(m.id, m.ids[m.sel]);
        return map;
    }

    public synchronized LocalDateTime clock() {
        return LocalDateTime.now().plus(clockOffset);
    }

    public synchronized boolean recording() {
        return recordStart != null;
    }

    /** PHOTO_MODE, MOVIE_MODE or PLAYBACK_MODE. */
    public synchronized int mode() {
        return mode;
    }

    public synchronized boolean liveView() {
        return liveView;
    }

    /** Videos and photos on the card, newest first. */
    public List<File> files() {
        List<File> all = new ArrayList<>(files("Video"));
        all.addAll(files("Photo"));
        all.sort(NEWEST_FIRST);
        return all;
    }

    public synchronized void setCapacity(long bytes) {
        capacity = bytes;
    }

    /** Puts the SD card in or takes it out (out: the card info reads NONE, nothing is written). */
    public synchronized void setCard(boolean in) {
        cardIn = in;
    }

    public synchronized long remaining() {
        long used = 0;
        for (File f : files()) used += f.length();
        return Math.max(0, capacity - used);
    }

    /** Puts a video of the given length on the card, as if recorded now. */
    public synchronized File addVideo(String name, int seconds) throws IOException {
        int[] v = videoFormat();
        return write(new File(card, "Video/" + name), Media.mp4(v[0], v[1], v[2], seconds), clock());
    }

    /** Puts a photo on the card, as if taken now. */
    public synchronized File addPhoto(String name) throws IOException {
        int[] p = menu("Imageres").dims();
        return write(new File(card, "Photo/" + name), Media.jpeg(p[0] / 10, p[1] / 10, name.hashCode()), clock());
    }

    // ---- actions (HTTP and SDK) ----

    void request(String line) {
        requests.add(line);
    }

    /** Sets the camera's clock, as its own menu would. */
    public synchronized void setClock(LocalDateTime time) {
        clockOffset = Duration.between(LocalDateTime.now(), time);
    }

    synchronized void setMode(int mode) {
        this.mode = mode;
    }

    synchronized void setLiveView(boolean on) {
        liveView = on;
    }

    /** True while a photo still fits on the card. */
    synchronized boolean cardReady() {
        if (!cardIn) return false;
        int[] p = menu("Imageres").dims();
        return remaining() >= (long) p[0] * p[1] / 3;
    }

    synchronized File capture() throws IOException {
        if (!cardReady()) return null;
        int[] p = menu("Imageres").dims();
        LocalDateTime now = clock();
        File f = unique("Photo", "IMG_" + now.format(NAME_TIME), ".JPG");
        return write(f, Media.jpeg(p[0] / 10, p[1] / 10, f.getName().hashCode()), now);
    }

    synchronized boolean startRecord() {
        if (recordStart != null || remaining() < videoFormat()[3]) return false;
        recordStart = clock();
        recordStartNanos = System.nanoTime();
        return true;
    }

    synchronized File stopRecord() throws IOException {
        if (recordStart == null) return null;
        int seconds = (int) Math.max(1, Math.round((System.nanoTime() - recordStartNanos) / 1e9));
        int[] v = videoFormat();
        File f = unique("Video", "VID_" + recordStart.format(NAME_TIME), ".MP4");
        write(f, Media.mp4(v[0], v[1], v[2], seconds), recordStart);
        recordStart = null;
        return f;
    }

    synchronized void format() throws IOException {
        recordStart = null;
        deleteTree(card);
        new File(card, "Video").mkdirs();
        new File(card, "Photo").mkdirs();
    }

    synchronized void reset() {
        for (Menu m : menus) m.sel = m.def;
        mode = MOVIE_MODE;
    }

    /** Selects an option of a menu by its id (case-insensitive); false when there is no such. */
    synchronized boolean select(String menuId, String value) {
        Menu m = menu(menuId);
        if (m == null || value == null) return false;
        for (int i = 0; i < m.ids.length; i++) {
            if (m.ids[i].equalsIgnoreCase(value)) {
                m.sel = i;
                return true;
            }
        }
        return false;
    }

    synchronized boolean selectIndex(String menuId, int index) {
        Menu m = menu(menuId);
        if (index < 0 || index >= m.ids.length) return false;
        m.sel = index;
        return true;
    }

    synchronized Menu menu(String id) {
        for (Menu m : menus) if (m.id.equals(id)) return m;
        return null;
    }

    /** The file a camera path names: /mnt/mmc/..., /SD/..., A:\..., or one relative to the card. */
    File fileAt(String path) {
        String p = path.replace("A:", "").replace('\\', '/');
        String prefix = family == Family.DLK ? "/mnt/mmc" : family == Family.MSTAR ? "/SD" : "";
        if (!prefix.isEmpty() && p.startsWith(prefix + "/")) p = p.substring(prefix.length());
        File f = new File(card, p.replace("/.s_A/", "/"));
        try {
            boolean inside = f.getCanonicalPath().startsWith(card.getCanonicalPath() + File.separator);
            return inside && f.isFile() ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The path under which the camera names a file of its card. */
    String pathOf(File f) {
        String rel = card.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        if (family == Family.LIANYONG) return "A:\\" + rel.replace('/', '\\');
        return (family == Family.DLK ? "/mnt/mmc/" : "/SD/") + rel;
    }

    /** {width, height} of the live stream an rtsp URL names, or null when the camera serves none. */
    synchronized int[] liveSize(String url) {
        URI u = URI.create(url);
        String path = family == Family.LIANYONG ? "/xxx.mov" : "/liveRTSP/av4";
        if (server == null || !liveView || mode == PLAYBACK_MODE || !"rtsp".equals(u.getScheme())
                || !HOST.equals(u.getHost()) || !path.equals(u.getPath())) return null;
        int[] v = videoFormat();
        return new int[] {v[0], v[1]};
    }

    String liveUrl() {
        return "rtsp://" + HOST + (family == Family.LIANYONG ? "/xxx.mov" : "/liveRTSP/av4");
    }

    static String time(File f) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(f.lastModified()), ZoneId.systemDefault()).format(LIST_TIME);
    }

    static boolean isVideo(String name) {
        String n = name.toUpperCase(Locale.US);
        return n.endsWith(".MP4") || n.endsWith(".MOV");
    }

    /** {width, height, fps, bytes a second} of the selected video resolution. */
    private int[] videoFormat() {
        String id = menu("Videores").ids[menu("Videores").sel];   // e.g. 1080P30
        int h = Integer.parseInt(id.substring(0, id.indexOf('P')));
        return new int[] {h * 16 / 9, h, Integer.parseInt(id.substring(id.indexOf('P') + 1)), h * 2000};
    }

    private List<File> files(String dir) {
        File[] list = new File(card, dir).listFiles(File::isFile);
        List<File> files = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        files.sort(NEWEST_FIRST);
        return files;
    }

    private static final Comparator<File> NEWEST_FIRST =
            Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed();

    private File unique(String dir, String base, String ext) {
        File f = new File(card, dir + "/" + base + ext);
        for (int i = 2; f.exists(); i++) f = new File(card, dir + "/" + base + "_" + i + ext);
        return f;
    }

    private static File write(File f, byte[] data, LocalDateTime time) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        f.setLastModified(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return f;
    }

    private static void deleteTree(File dir) {
        File[] list = dir.listFiles();
        if (list != null) for (File f : list) {
            deleteTree(f);
            f.delete();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange x) {
        try (x) {
            URI uri = x.getRequestURI();
            request(x.getRequestMethod() + " " + uri);
            String path = uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            boolean cgi = family != Family.LIANYONG;
            if (cgi && path.equals("/cgi-bin/Config.cgi")) {
                send(x, 200, "text/plain", cgi(q).getBytes(StandardCharsets.UTF_8));
            } else if (cgi && (path.equals("/cammenu.xml") || path.equals("/cdv/cammenu.xml"))) {
                send(x, 200, "text/xml", menuXml().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/thumb/") || "4001".equals(q.get("cmd"))) {
                File f = fileAt(path.startsWith("/thumb/") ? path.substring(6) : path);
                if (f == null) send(x, 404, "text/plain", "Not Found\n".getBytes(StandardCharsets.UTF_8));
                else send(x, 200, "image/jpeg", isVideo(f.getName())
                        ? Media.jpeg(160, 90, f.getName().hashCode()) : Files.readAllBytes(f.toPath()));
            } else {
                File f = fileAt(path);
                if (f == null) send(x, 404, "text/plain", "Not Found\n".getBytes(StandardCharsets.UTF_8));
                else sendFile(x, f);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private String cgi(Map<String, String> q) throws IOException {
        String action = q.getOrDefault("action", ""), property = q.getOrDefault("property", "");
        switch (action) {
            case "get": {
                StringBuilder b = new StringBuilder();
                boolean all = property.endsWith("*");
                String prefix = all ? property.substring(0, property.length() - 1) : property;
                if (!cardIn && property.startsWith("Camera.Menu.CardInfo.")) return "0\nOK\n" + property + "=NONE\n";
                for (Map.Entry<String, String> e : status().entrySet()) {
                    if (all ? e.getKey().startsWith(prefix) : e.getKey().equals(prefix)) {
                        b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
                    }
                }
                return b.length() == 0 ? "-1\nInvalid property\n" : "0\nOK\n" + b;
            }
            case "set":
                return set(property, q.get("value")) ? "0\nOK\n" : "-1\nFailed\n";
            case "dir":
                return listing(property, q);
            case "del": {
                File f = fileAt(property.replace('$', '/'));
                return f != null && delete(f) ? "0\nOK\n" : "-1\nNo such file\n";
            }
            default:
                return "-1\nInvalid action\n";
        }
    }

    synchronized boolean delete(File f) {
        return f.delete();
    }

    private boolean set(String property, String value) throws IOException {
        switch (property) {
            case "TimeSettings":
                try {
                    setClock(LocalDateTime.parse(value, CGI_TIME));
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            case "Video":
                synchronized (this) {
                    if ("capture".equals(value)) {
                        mode = PHOTO_MODE;
                        return capture() != null;
                    }
                    if (!"record".equals(value)) return false;
                    mode = MOVIE_MODE;
                    return recording() ? stopRecord() != null : startRecord();
                }
            case "SD0":
                if (!"format".equals(value)) return false;
                format();
                return true;
            case "FactoryReset":
                reset();
                return true;
            default:
                return select(property, value);
        }
    }

    /** The camera's readable properties, in the order it reports them. */
    private synchronized Map<String, String> status() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("Camera.Preview.MJPEG.status.mode", mode == MOVIE_MODE ? "Videomode" : mode == PHOTO_MODE ? "Capturemode" : "Playbackmode");
        s.put("Camera.Preview.MJPEG.status.record", recording() ? "Recording" : "Standby");
        if (family == Family.DLK) s.put("Camera.Menu.Platform", "DLK");
        for (Menu m : menus) s.put(m.key, m.ids[m.sel]);
        s.put("Camera.Menu.FWversion", "V1.0.0");
        long free = remaining();
        s.put("Camera.Menu.CardInfo.LifeTimeTotal", String.format(Locale.US, "%.1fG", capacity / (double) (1L << 30)));
        s.put("Camera.Menu.CardInfo.RemainLifeTime", String.format(Locale.US, "%.1fG", free / (double) (1L << 30)));
        int[] p = menu("Imageres").dims();
        s.put("Camera.Capture.Remaining", String.valueOf(free / Math.max(1, (long) p[0] * p[1] / 3)));
        s.put("Camera.Record.Remaining", String.valueOf(free / videoFormat()[3]));
        if (family == Family.DLK) s.put("devinfo.fwver", "V1.0.0");
        return s;
    }

    private synchronized String menuXml() {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<camera>\n");
        for (Menu m : menus) {
            b.append("  <menu id=\"").append(m.id).append("\" title=\"").append(m.title).append("\">\n");
            for (int i = 0; i < m.ids.length; i++) {
                b.append("    <item id=\"").append(m.ids[i]).append("\">").append(m.texts[i]).append("</item>\n");
            }
            b.append("    <sel>").append(m.ids[m.sel]).append("</sel>\n  </menu>\n");
        }
        return b.append("</camera>\n").toString();
    }

    private String listing(String property, Map<String, String> q) {
        String dir = "DCIM".equals(property) ? "Video" : "Photo".equals(property) ? "Photo" : null;
        int from, count;
        try {
            from = Integer.parseInt(q.getOrDefault("from", "0"));
            count = Integer.parseInt(q.getOrDefault("count", "20"));
        } catch (NumberFormatException e) {
            dir = null;
            from = count = 0;
        }
        if (dir == null || from < 0) return "-1\nInvalid property\n";
        List<File> files = files(dir);
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        for (File f : files.subList(Math.min(from, files.size()), Math.min(from + Math.max(0, count), files.size()))) {
            b.append("<file>\n<name>").append(pathOf(f)).append("</name>\n");
            if (isVideo(f.getName())) {
                int[] info = Media.mp4Info(f);
                String ext = f.getName().substring(f.getName().length() - 3).toUpperCase(Locale.US);
                b.append(info == null ? "<format time=\"0\">" : "<format size=\"" + info[0] + "x" + info[1]
                        + "\" fps=\"30\" time=\"" + Math.round(info[2] / 1000.0) + "\">").append(ext).append("</format>\n");
            } else {
                b.append("<format>JPEG</format>\n");
            }
            b.append("<size>").append(f.length()).append("</size>\n<attr>RW</attr>\n<time>")
                    .append(time(f)).append("</time>\n</file>\n");
        }
        return b.append("</DCIM>\n").toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                q.put(k, v);
            }
        }
        return q;
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) x.getResponseBody().write(body);
    }

    private static void sendFile(HttpExchange x, File f) throws IOException {
        String n = f.getName().toUpperCase(Locale.US);
        x.getResponseHeaders().set("Content-Type", n.endsWith(".JPG") ? "image/jpeg" : n.endsWith(".MOV") ? "video/quicktime" : "video/mp4");
        if ("HEAD".equals(x.getRequestMethod())) {
            x.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
            x.sendResponseHeaders(200, -1);
            return;
        }
        x.sendResponseHeaders(200, f.length());
        try (OutputStream out = x.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** One of the camera's settings: option ids and their labels, the selected one and the default. */
    static final class Menu {
        final String id, title, key;
        final String[] ids, texts;
        final int def;
        int sel;

        Menu(String id, String title, String key, int def, String... pairs) {
            this.id = id;
            this.title = title;
            this.key = key;
            this.def = this.sel = def;
            ids = new String[pairs.length / 2];
            texts = new String[pairs.length / 2];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = pairs[2 * i];
                texts[i] = pairs[2 * i + 1];
            }
        }

        /** {width, height} from a label such as "12M (4000x3000)". */
        int[] dims() {
            String t = texts[sel];
            String[] wh = t.substring(t.indexOf('(') + 1, t.indexOf(')')).split("x");
            return new int[] {Integer.parseInt(wh[0]), Integer.parseInt(wh[1])};
        }

        static Menu[] defaults() {
            String[] ev = new String[26];
            for (int i = -6; i <= 6; i++) {
                int n = (int) Math.round(Math.abs(i) * 100 / 3.0);
                ev[2 * (i + 6)] = i == 0 ? "EV0" : String.format(Locale.US, "EV%s%03d", i < 0 ? "N" : "P", n);
                ev[2 * (i + 6) + 1] = i == 0 ? "0" : String.format(Locale.US, "%+.1f", i / 3.0);
            }
            return new Menu[] {
                new Menu("Videores", "Video Resolution", "Camera.Menu.VideoRes", 0,
                        "1080P30", "1080P 30fps", "720P60", "720P 60fps", "720P30", "720P 30fps"),
                new Menu("Imageres", "Image Resolution", "Camera.Menu.ImageRes", 0,
                        "12MP", "12M (4000x3000)", "8MP", "8M (3264x2448)", "5MP", "5M (2592x1944)"),
                new Menu("AWB", "White Balance", "Camera.Menu.AWB", 0, "AUTO", "Auto", "DAYLIGHT", "Daylight",
                        "CLOUDY", "Cloudy", "FLUORESCENT", "Fluorescent", "INCANDESCENT", "Incandescent"),
                new Menu("Exposure", "Exposure", "Camera.Menu.EV", 6, ev),
            };
        }
    }
}
