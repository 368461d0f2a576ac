/*
 * Declares GET calls whose address is supplied on each call through @Url, so the interface fixes
 * only the reply type each call is parsed into and the names of any query parameters. Each call
 * returns an i_2 wrapping that parsed reply. Several methods share the same reply type and differ
 * only in name.
 */
package api;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.SetParamModel;
import com.ralvaza.wallpaper.models.TagIDInteger;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;

import ef.i_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's server calls (Retrofit). Every url is a hidden string: a path relative to the base
 * address, or a whole address.
 */
public interface ApiService {

    @GET
    i_2<List<GalleryModel>> fetch(@Url String url);

    @GET
    i_2<List<CategoriesModel>> fetchCategories(@Url String url);

    @GET
    i_2<List<GalleryModel>> fetchImages(@Url String url);

    @GET
    i_2<List<GalleryVideosModel>> fetchVideos(@Url String url);

    @GET
    i_2<SetParamModel> fetchSplashData(@Url String url);

    @GET
    i_2<List<GalleryModel>> getTrending(@Url String url);

    @GET
    i_2<List<GalleryVideosModel>> getVideos(@Url String url);

    /** where is the WHERE clause GalleryQueryUtils.buildGalleryQuery writes. */
    @GET
    i_2<List<GalleryModel>> fetchByTag(@Url String url, @Query("where") String where);

    @GET
    i_2<List<TagIDInteger>> searchGallery(@Url String url, @Query("term") String term);

    @GET
    i_2<List<GalleryModel>> getGalleryList(@Url String url);

    /**
     * Appends the category id as cat and the sort value as sort to the given address; Retrofit
     * leaves out a query parameter whose value is null.
     */
    @GET
    i_2<List<GalleryModel>> fetchCategory(@Url String url, @Query("cat") String categoryId, @Query("sort") String sort);

    @GET
    i_2<List<GalleryModel>> getWallpapers(@Url String url, @Query("cat") String categoryId);

    /**
     * Same request as getWallpapers, with lastId also sent as the after parameter.
     */
    @GET
    i_2<List<GalleryModel>> getWallpapersAfter(@Url String url, @Query("cat") String categoryId, @Query("after") String lastId);
}
