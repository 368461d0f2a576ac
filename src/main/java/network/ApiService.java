package network;

import com.ralvaza.wallpaper.models.GalleryModel;

import ef.i_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The changer's server calls: images of a category, optionally without the one shown last. */
public interface ApiService {

    @GET
    i_2<List<GalleryModel>> fetchImages(@Url String url, @Query("cat") String categoryId);

    @GET
    i_2<List<GalleryModel>> fetchImagesExcluding(@Url String url, @Query("cat") String categoryId, @Query("exclude") String excludedId);
}
