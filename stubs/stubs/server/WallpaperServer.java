package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's wallpaper server: a small HTTP server on 127.0.0.1 with its own
 * catalogue (categories, tags, images "<category>_<n>" with top-pick and locked flags, videos). It
 * answers the app's API calls from each request: lists, trending by sort, a category by id and
 * sort, tag search, the WHERE clause of a tag query, the changer's next images, the splash data,
 * and file downloads (solid-colour JPEG images; videos encrypted as the app decrypts them).
 *
 * The app's addresses are hidden strings: start() points the tokens of the base address and of the
 * image and video prefixes at this server through system properties named after them; an endpoint
 * is known by its token path or by the query parameters of its call.
 */
public final class WallpaperServer {

    private static final String BASE_PROPERTY = "stubs.server.base";

    /** Category id and display name; all are top level (pid ""). */
    static final String[][] CATEGORIES = {
            {"1", "Abstract"}, {"3", "Animals"}, {"11", "Flowers"}, {"13", "Space"},
            {"22", "Nature"}, {"23", "Ocean"}, {"27", "Vehicles"}, {"29", "Winter"}};

    /** Tag names; a tag's id is its index. */
    static final String[] TAGS = {"", "sunset", "mountain", "blue", "red", "tree", "car", "star",
            "flower", "snow", "water", "cat", "bird"};

    /** Tag ids of each category, in CATEGORIES order. */
    static final int[][] CATEGORY_TAGS = {{3, 4}, {11, 12, 5}, {8, 4}, {7, 3}, {5, 2, 1}, {10, 3, 1},
            {6, 4}, {9, 2, 5}};

    static final int IMAGES_PER_CATEGORY = 7;

    /** Video id and its toppick flags (first '1' = top pick, second '2' or '3' = locked). */
    static final String[][] VIDEOS = {{"v22_1", "10"}, {"v22_2", "00"}, {"v13_1", "02"},
            {"v23_1", "00"}, {"v29_1", "13"}, {"v11_1", "00"}};

    /** Hidden endpoint strings of the app (class, field) and what each one lists. */
    static final String[][] ENDPOINTS = {
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel", "encodedCategories", "categories"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel", "lookupTable", "categories"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel", "lookupTableA", "videos"},
            {"app.download.VideoSavePresenter", "ALTERNATE_QUERY", "videos"},
            {"app.download.VideoSavePresenter", "SORT_DEFAULT", "videos"},
            {"app.download.VideoSavePresenter", "SORT_LATEST", "videos"},
            {"app.download.VideoSavePresenter", "SORT_LAST_24_HOURS", "videos:hits"},
            {"app.download.VideoSavePresenter", "SORT_VIEWS", "videos:views"},
            {"app.download.VideoSavePresenter", "SORT_DOWNLOADS", "videos:downloads"},
            {"app.download.VideoSavePresenter", "SORT_RATINGS", "videos:rating"},
            {"config.ServerCodes", "encodedArrayA", "splash"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel", "sortLast24HourHit", "trending:hits"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel", "sortViews", "trending:views"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel", "sortDownloads", "trending:downloads"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel", "sortRating", "trending:rating"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel", "lookupTableE", "images"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel", "lookupTableC", "images"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel", "lookupTableD", "images"},
            {"com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel", "listParams", "images"}};

    /** Hidden address prefixes held in fields (class, field, folder on this server). */
    static final String[][] PREFIX_FIELDS = {
            {"app.codes.EncodedStrings", "IMAGE_PREFIX", "img/"},
            {"app.gallerystats.GalleryViewModel", "encodedStringC", "img/"}};

    /** The app's hidden video prefixes written in place (the same numbers, not decoded). */
    static final int[][] VIDEO_PREFIXES = {
            {832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 920, 832, 888, 912, 928, 376},
            {832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 920, 832, 888, 912, 928, 376, 784, 376},
            {832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 816, 936, 864, 864, 376},
            {832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 816, 936, 864, 864, 376, 784, 376}};

    /** The app's hidden video thumbnail prefix written in place (the same numbers, not decoded). */
    static final int[] VIDEO_THUMB_PREFIX = {832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896, 808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 944, 840, 800, 808, 888, 920, 376, 928, 832, 936, 872, 784, 920, 376};

    private static final Gson GSON = new Gson();
    private static final Map<String, String> routes = new HashMap<>();
    private static String baseUrl;

    private WallpaperServer() {
    }

    /**
     * Starts the server once per process (a later call returns the same address) and points the
     * app's base address and file prefixes at it. Returns the base address, ending in "/".
     */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(BASE_PROPERTY);
        if (running != null) {
            baseUrl = running;
            return running;
        }
        // Endpoint tokens are read before any property is set: a set property changes what the
        // app's decoder returns.
        for (String[] endpoint : ENDPOINTS) {
            String token = token(field(endpoint[0], endpoint[1]));
            if (token != null) {
                routes.put(token, endpoint[2]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "wallpaper-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", WallpaperServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        point(field("config.ServerCodes", "encodedStringC"), baseUrl);
        for (String[] prefix : PREFIX_FIELDS) {
            point(field(prefix[0], prefix[1]), baseUrl + prefix[2]);
        }
        for (int[] prefix : VIDEO_PREFIXES) {
            point(prefix, baseUrl + "vid/");
        }
        point(VIDEO_THUMB_PREFIX, baseUrl + "img/");
        System.setProperty(BASE_PROPERTY, baseUrl);
        return baseUrl;
    }

    private static Object field(String className, String fieldName) {
        try {
            return Class.forName(className).getField(fieldName).get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** The app's token for hidden numbers (WallpaperUtils.decodeCodes), or null without them. */
    private static String token(Object codes) {
        if (!(codes instanceof int[])) {
            return null;
        }
        try {
            Method decode = Class.forName("com.ralvaza.wallpaper.utils.WallpaperUtils").getMethod("decodeCodes", int[].class);
            return (String) decode.invoke(null, codes);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private static void point(Object codes, String address) {
        String token = token(codes);
        if (token != null) {
            System.setProperty(token, address);
        }
    }

    // ---- catalogue ----

    static final class Image {
        final String id;
        final String category;
        final int number;
        final int[] tags;
        final String ed;

        Image(String category, int number, int[] tags, String ed) {
            this.id = category + "_" + number;
            this.category = category;
            this.number = number;
            this.tags = tags;
            this.ed = ed;
        }

        /** A stable made-up figure per image for each sort. */
        int stat(String sort) {
            return Math.floorMod((id + sort).hashCode() * 31, 10000);
        }

        boolean hasTag(int tag) {
            for (int t : tags) {
                if (t == tag) {
                    return true;
                }
            }
            return false;
        }

        Map<String, Object> json() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", id);
            StringBuilder tg = new StringBuilder();
            for (int t : tags) {
                tg.append(tg.length() > 0 ? "," : "").append(t);
            }
            map.put("tg", tg.toString());
            map.put("ed", ed);
            map.put("at", "Author " + number);
            map.put("src", "Source " + id);
            return map;
        }
    }

    /** Newest first: number 7 of every category, then 6, and so on (56: Home reuses 50 or more). */
    static final List<Image> IMAGES = new ArrayList<>();

    static {
        for (int n = IMAGES_PER_CATEGORY; n >= 1; n--) {
            for (int c = 0; c < CATEGORIES.length; c++) {
                int[] categoryTags = CATEGORY_TAGS[c];
                // Each image carries its category's tags from the first up to a count that varies.
                int[] tags = Arrays.copyOf(categoryTags, 1 + (n % categoryTags.length));
                // Number 1 is a top pick; numbers 5 and 6 are locked.
                String ed = (n == 1 ? "1" : "0") + (n == 6 ? "1" : n == 5 ? "2" : "0");
                IMAGES.add(new Image(CATEGORIES[c][0], n, tags, ed));
            }
        }
    }

    static Image image(String id) {
        for (Image image : IMAGES) {
            if (image.id.equals(id)) {
                return image;
            }
        }
        return null;
    }

    static boolean isVideo(String id) {
        for (String[] video : VIDEOS) {
            if (video[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    static List<Map<String, Object>> json(List<Image> images) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Image image : images) {
            list.add(image.json());
        }
        return list;
    }

    static List<Image> inCategory(String category) {
        List<Image> list = new ArrayList<>();
        for (Image image : IMAGES) {
            // Category "0" stands for no category: the top picks.
            if ("0".equals(category) ? image.ed.charAt(0) == '1' : image.category.equals(category)) {
                list.add(image);
            }
        }
        return list;
    }

    static List<Image> sorted(List<Image> images, String sort) {
        List<Image> list = new ArrayList<>(images);
        if (sort != null && Arrays.asList("hits", "views", "downloads", "rating").contains(sort)) {
            ToIntFunction<Image> stat = image -> image.stat(sort);
            list.sort(Comparator.comparingInt(stat).reversed());
        }
        return list;
    }

    // ---- answers ----

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            answer(exchange, path, query);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("vid/") && isVideo(last)) {
            sendVideo(exchange, last);
            return;
        }
        if (path.startsWith("img/") || path.startsWith("vid/")) {
            sendImage(exchange, path);
            return;
        }
        if (query.containsKey("where")) {
            sendJson(exchange, json(byWhereClause(query.get("where"))));
            return;
        }
        if (query.containsKey("term")) {
            sendJson(exchange, tagsMatching(query.get("term")));
            return;
        }
        if (query.containsKey("cat")) {
            sendJson(exchange, json(changerOrCategory(query)));
            return;
        }
        String route = routes.get(path);
        if (route != null && route.startsWith("videos")) {
            sendJson(exchange, videos(route.substring(route.indexOf(':') + 1)));
            return;
        }
        if (route != null) {
            switch (route) {
                case "categories":
                    sendJson(exchange, categories());
                    return;
                case "splash":
                    sendJson(exchange, splashData());
                    return;
                case "images":
                    sendJson(exchange, json(IMAGES));
                    return;
                default:
                    // trending:<sort>: all images in that order (the tab reuses a list of 50 or more)
                    sendJson(exchange, json(sorted(IMAGES, route.substring(route.indexOf(':') + 1))));
                    return;
            }
        }
        // A file asked for under a prefix that has no setting: "<token><id>".
        for (String[] video : VIDEOS) {
            if (path.endsWith(video[0])) {
                sendVideo(exchange, video[0]);
                return;
            }
        }
        for (Image image : IMAGES) {
            if (path.endsWith(image.id) || path.endsWith(image.id + ".jpg")) {
                sendImage(exchange, path);
                return;
            }
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] category : CATEGORIES) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", Integer.parseInt(category[0]));
            map.put("dpn", category[1]);
            map.put("pid", "");
            list.add(map);
        }
        return list;
    }

    /** The videos, newest first or by a sort (a stable made-up figure per video). */
    static List<Map<String, Object>> videos(String sort) {
        List<String[]> videos = new ArrayList<>(Arrays.asList(VIDEOS));
        if (Arrays.asList("hits", "views", "downloads", "rating").contains(sort)) {
            videos.sort(Comparator.comparingInt((String[] video) -> Math.floorMod((video[0] + sort).hashCode() * 31, 10000)).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] video : videos) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", video[0]);
            map.put("toppick", video[1]);
            list.add(map);
        }
        return list;
    }

    static Map<String, Object> splashData() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("db_version", 1);
        map.put("app_version", 1);
        map.put("c_end_time", "");
        map.put("apn", "");
        map.put("min_delay_sec", 30);
        map.put("max_delay_sec", 60);
        return map;
    }

    /** The ids of the tags named by the term, or whose name starts with it. */
    static List<Map<String, Object>> tagsMatching(String term) {
        List<Map<String, Object>> list = new ArrayList<>();
        String wanted = term.trim().toLowerCase();
        for (int id = 1; id < TAGS.length; id++) {
            if (!wanted.isEmpty() && TAGS[id].startsWith(wanted)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("id", id);
                list.add(map);
            }
        }
        return list;
    }

    private static final Pattern CATEGORY_TERM = Pattern.compile("id (?:LIKE|GLOB) '(\\d+)");
    private static final Pattern TAG_TERM = Pattern.compile("tags = '(\\d+)'");

    /**
     * Images for the WHERE clause GalleryQueryUtils.buildGalleryQuery writes: an id prefix (the
     * category) and tag ids, each tag in its four forms. Images are ordered by the first listed tag
     * they carry, as its ORDER BY CASE does; images of the category alone come last.
     */
    static List<Image> byWhereClause(String where) {
        Matcher categoryMatcher = CATEGORY_TERM.matcher(where);
        String category = categoryMatcher.find() ? categoryMatcher.group(1) : null;
        List<Integer> tags = new ArrayList<>();
        Matcher tagMatcher = TAG_TERM.matcher(where);
        while (tagMatcher.find()) {
            tags.add(Integer.parseInt(tagMatcher.group(1)));
        }
        List<Image> list = new ArrayList<>();
        for (int tag : tags) {
            for (Image image : IMAGES) {
                if (image.hasTag(tag) && !list.contains(image)) {
                    list.add(image);
                }
            }
        }
        for (Image image : IMAGES) {
            if (image.category.equals(category) && !list.contains(image)) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * A category's images (the top picks for "0"): sorted (category grid), or for the changer all
     * of them, or, after or excluding an id, all but that one, as the local store picks the next
     * image; never empty while another image exists.
     */
    static List<Image> changerOrCategory(Map<String, String> query) {
        List<Image> images = inCategory(query.get("cat"));
        if (query.containsKey("sort")) {
            return sorted(images, query.get("sort"));
        }
        // The engine names the shown image by "after", the alarm by "exclude"; with neither, all stay.
        images.remove(image(query.containsKey("after") ? query.get("after") : query.get("exclude")));
        return images;
    }

    // ---- files ----

    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage picture = new BufferedImage(270, 480, BufferedImage.TYPE_INT_RGB);
        // One colour per file name.
        Color color = Color.getHSBColor(Math.floorMod(path.hashCode(), 360) / 360f, 0.6f, 0.8f);
        java.awt.Graphics2D graphics = picture.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        graphics.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", bytes);
        send(exchange, 200, "image/jpeg", bytes.toByteArray());
    }

    /**
     * A video file (the start of an MP4: an ftyp box and an mdat naming the video), encrypted as
     * the app decrypts it: AES/CBC/PKCS5Padding, key and IV the UTF-8 bytes of the two strings
     * EncryptionParams.derive(HashUtil.hash(id)) gives.
     */
    private static void sendVideo(HttpExchange exchange, String id) throws IOException {
        List<?> keys;
        try {
            String hash = (String) Class.forName("hashing.HashUtil").getMethod("hash", String.class).invoke(null, id);
            keys = (List<?>) Class.forName("storage.EncryptionParams").getMethod("derive", String.class).invoke(null, hash);
        } catch (ReflectiveOperationException | LinkageError e) {
            send(exchange, 503, "text/plain", "no key derivation".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream video = new ByteArrayOutputStream();
        byte[] name = id.getBytes(StandardCharsets.UTF_8);
        writeBox(video, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        writeBox(video, "mdat", name);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(((String) keys.get(0)).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(((String) keys.get(1)).getBytes(StandardCharsets.UTF_8)));
            send(exchange, 200, "application/octet-stream", cipher.doFinal(video.toByteArray()));
        } catch (java.security.GeneralSecurityException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeBox(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
    }

    private static void sendJson(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
