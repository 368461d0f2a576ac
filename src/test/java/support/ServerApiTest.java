/*
 * Runs the app's API service calls against a local WallpaperServer, started before each test,
 * under Robolectric. Each call goes through answer, which enqueues it, runs the main looper via
 * Wait.until until one of its two callbacks has fired, then asserts there was no error. The tests
 * cast the returned body to image lists, tags or a download stream and check its contents. The
 * video test derives two keys from a hash of the id and decrypts the download to find an MP4
 * header.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.codes.EncodedStrings;

import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.TagIDInteger;
import com.ralvaza.wallpaper.utils.GalleryQueryUtils;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

import hashing.HashUtil;

import http.ContentBody;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.EncryptionParams;
import storage.VideoDecryptor;

import stubs.server.WallpaperServer;

/** The app's server calls, made through the app's client, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /** A request address of its own; these calls are told apart by their parameters. */
    private static final int[] REQUEST = {-6, 1};

    @Before
    public void startServer() throws Exception {
        WallpaperServer.start();
    }

    /** Enqueues the call and runs the main looper until its callback has run there. */
    private static u0_2 answer(i_2<?> call) throws InterruptedException {
        // One-element arrays let the anonymous callback, which may only capture effectively final
        // locals, hand back what it receives.
        u0_2[] response = new u0_2[1];
        Throwable[] failure = new Throwable[1];
        call.enqueue(new l_2() {
            @Override
            public void b(i_2 c, Throwable error) {
                failure[0] = error;
            }

            @Override
            public void e(i_2 c, u0_2 r) {
                response[0] = r;
            }
        });
        // Wait.until stops on either outcome, so a failure shows up in the assertion below rather
        // than as a 20 s timeout.
        Wait.until(() -> response[0] != null || failure[0] != null);
        assertNull(failure[0]);
        assertNotNull(response[0]);
        assertTrue(response[0].a.b());
        return response[0];
    }

    private static List<String> ids(Object body) {
        List<String> ids = new ArrayList<>();
        // The body must be a list of GalleryModel; any other element type fails with
        // ClassCastException.
        for (Object item : (List<?>) body) {
            ids.add(((GalleryModel) item).getId());
        }
        return ids;
    }

    @Test
    public void categoryByIdAndSort() throws Exception {
        api.ApiService service = (api.ApiService) ApiClient.getInstance().getService();
        String url = WallpaperUtils.buildQueryParam(REQUEST);
        List<String> byViews = ids(answer(service.fetchCategory(url, "22", "views")).b);
        List<String> byRating = ids(answer(service.fetchCategory(url, "22", "rating")).b);

        // Category 22 sorted by views gives seven images, all with ids under 22_.
        assertEquals(7, byViews.size());
        for (String id : byViews) {
            assertTrue(id, id.startsWith("22_"));
        }
        // Every image from the views sort also comes back from the rating sort, and the two lists
        // must differ, so the sort key changes the result.
        assertTrue(byRating.containsAll(byViews));
        assertFalse(byViews.equals(byRating));
    }

    @Test
    public void tagSearchThenImagesOfTheTag() throws Exception {
        api.ApiService service = (api.ApiService) network.ApiClient.getInstance().createService();
        String url = WallpaperUtils.toRequestParam(REQUEST);
        List<TagIDInteger> tags = (List<TagIDInteger>) answer(service.searchGallery(url, "snow")).b;
        assertEquals(1, tags.size());

        // The single tag found for snow is built into the where text that fetchByTag sends.
        String where = GalleryQueryUtils.buildGalleryQuery(-1, true, tags);
        List<?> images = (List<?>) answer(service.fetchByTag(url, where)).b;
        assertFalse(images.isEmpty());
        String tag = String.valueOf(tags.get(0).getId());
        for (Object image : images) {
            // The image's comma-separated tag field must hold the tag id as a whole entry, so a
            // field of 41 does not match tag 4.
            assertTrue(Arrays.asList(((GalleryModel) image).getTg().split(",")).contains(tag));
        }
    }

    @Test
    public void changerExcludesTheImageShownLast() throws Exception {
        network.ApiService service = (network.ApiService) ApiClient.getInstance().getService();
        String url = WallpaperUtils.decodeCodes(REQUEST);
        List<String> all = ids(answer(service.fetchImages(url, "13")).b);
        // The first id of the full list is passed as the one to exclude.
        List<String> others = ids(answer(service.fetchImagesExcluding(url, "13", all.get(0))).b);

        // Excluding the first image must leave exactly the rest in the same order: all = [a, b, c]
        // gives others = [b, c].
        assertEquals(all.subList(1, all.size()), others);
    }

    @Test
    public void imageDownload() throws Exception {
        api.DownloadService service = (api.DownloadService) ApiClient.getInstance().create();
        // The request url is the decoded image prefix with the id 22_3 appended.
        String url = WallpaperUtils.decodeCodes(EncodedStrings.IMAGE_PREFIX) + "22_3";
        ContentBody body = (ContentBody) answer(service.download(url)).b;

        // ImageIO.read returns null for bytes it cannot decode, so a non-null image with a
        // positive width shows that image data came back.
        BufferedImage image = ImageIO.read(body.byteStream());
        assertNotNull(image);
        assertTrue(image.getWidth() > 0);
    }

    @Test
    public void videoDownloadDecryptsToAnMp4() throws Exception {
        client.ApiService service = (client.ApiService) ApiClient.getInstance().getApiService();
        String id = "v22_1";
        ContentBody body = (ContentBody) answer(service.download(WallpaperUtils.decode(REQUEST) + id)).b;

        // The two strings derived from the hash of the video id are used, together with the id
        // itself, to decrypt the stream.
        List<String> keys = EncryptionParams.derive(HashUtil.hash(id));
        ByteArrayOutputStream video = new ByteArrayOutputStream();
        VideoDecryptor.decrypt(keys.get(0), keys.get(1), body.byteStream(), video, id);
        // Bytes 4 to 7 of an MP4 file hold the box type ftyp; ISO-8859-1 maps each byte to one
        // char, so the comparison is byte for byte.
        assertEquals("ftyp", new String(video.toByteArray(), 4, 4, StandardCharsets.ISO_8859_1));
    }
}
