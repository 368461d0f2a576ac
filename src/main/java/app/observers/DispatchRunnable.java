/*
 * Runs one of many unrelated deferred jobs, chosen by the integer type given at construction. Each
 * case casts the shared target and payload fields to the types it needs. The jobs are: showing
 * dialogs, scrolling a list, styling the settings window, navigating, writing bitmaps to cache
 * files, loading gallery rows into LiveData, writing downloaded bodies to disk, swapping GL
 * filters and textures, forwarding pipeline calls, draining a task queue, and resuming a
 * continuation with a failure. Callers must pair each type with matching target and payload
 * objects, because a mismatch only fails at a cast inside run().
 */
package app.observers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;

import windowcompat.WindowInsetsHelper;

import errorhandling.ErrorHandlers;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.models.DownloadIDModel;
import com.ralvaza.wallpaper.models.GalleryModel;
import com.ralvaza.wallpaper.models.live.GalleryVideosModel;
import com.ralvaza.wallpaper.receivers.OnDownloadCompleteReceiver;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.LiveGridViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.TagGridViewModel;

import sqlite.DbQuery;

import app.heap.StringListTypeToken;

import network.TaskResult;

import app.measurement.upload.EventNameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.deferred.VideoLoadCallback;

import navopts.FragmentTransitionBuilder;

import sources.EventSource;

import app.ads.ImageFileNavigator;
import app.ads.BitmapCacheTarget;

import pipeline.Pipeline;
import pipeline.PipelineEvent;
import requests.PipelineRequest;

import database.AppDatabase;
import database.SqlQuery;

import app.gallerystats.ResultCallback;
import app.gallerystats.GalleryViewModel;

import app.download.VideoSavePresenter;
import app.download.VideoDownloader;

import cydenia.GalleryDao;

import galleryviewmodels.GalleryListViewModel;

import animators.UpdateListener;

import coroutines.Continuation2;
import coroutines.EmptyContext;
import continuations.IntervalFormatter;
import q7.f_2;
import crash.CrashReporter;
import queue.QueueItem;
import glrender.GlRenderer;
import glfilters.GlFilter;
import glfilters.TextureFilter;
import http.ContentBody;

public class DispatchRunnable
	implements Runnable {
	/**
	 * Selects the case in run() and cannot change once the runnable is built.
	 */
	public final int type;
	/**
	 * Not final because case 22 replaces it with each next queued task while it drains the queue.
	 */
	public Object payload;
	/**
	 * The object a case acts on; in the default case it is instead the Throwable that is reported
	 * to the continuation.
	 */
	public final Object target;

	/**
	 * The two constructors differ only in argument order and set the same three fields, so callers
	 * must follow the order of the overload they call.
	 */
	public DispatchRunnable(int type, Object target, Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Used by case 6. Writes the payload bitmap as a JPEG into a SetShare folder under the
	 * activity's external cache, named by the target's path. It then runs the completion action
	 * stored in the target's DownloadIDModel: 2 opens the file, 3 posts a navigator or processes
	 * the file depending on a preference, and 4 always posts a navigator. A null or recycled
	 * bitmap writes nothing.
	 */
	private void saveBitmapToFile() {
		Object target = this.target;
		try {
			Object bitmapObj;
			Object o = bitmapObj = payload;
			if ((Bitmap)bitmapObj != null && !((Bitmap)o).isRecycled()) {
				File shareDir = new File(((MainActivity)((BitmapCacheTarget)target).owner).getExternalCacheDir(), Environment.DIRECTORY_PICTURES + "/" + ((MainActivity)((BitmapCacheTarget) target).owner).getString(R.string.app_folder) + "/SetShare/");
				// Creates the whole folder chain, and succeeds quietly when the folders already
				// exist.
				shareDir.mkdirs();
				File shareFile = new File(shareDir, ((BitmapCacheTarget) target).path);
				// Removes an older file of the same name so that the stream below writes a fresh
				// file.
				if (shareFile.exists()) {
					shareFile.delete();
				}
				MainActivity activity = (MainActivity) ((BitmapCacheTarget) target).owner;
				Bitmap bitmap = (Bitmap)payload;
				int initialValue = MainActivity.initialValue;
				activity.getClass();
				if (shareFile.exists()) {
					shareFile.delete();
				}
				// Quality 100 is the top of the JPEG range 0–100; the finally block closes the
				// stream even if compress or flush throws.
				FileOutputStream stream = new FileOutputStream(shareFile);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					stream.flush();
				} finally {
					stream.close();
				}
				// The follow-up actions run only if the file exists after the write.
				if (shareFile.exists()) {
					((MainActivity)((BitmapCacheTarget)target).owner).adViewModel.f(1.0F);
					if (((DownloadIDModel) ((BitmapCacheTarget) target).extra).getOnDownloadCompleteAction() == 2) {
						EventNameEncoder.openFile((MainActivity) ((BitmapCacheTarget) target).owner, shareFile);
					}
					if (((DownloadIDModel) ((BitmapCacheTarget) target).extra).getOnDownloadCompleteAction() == 3) {
						if (((MainActivity) ((BitmapCacheTarget) target).owner).prefs.getBoolean(AppConstants.downloadActionPrefKey, AppConstants.downloadActionPrefDefault)) {
							// The navigator is posted to the main looper rather than run inline;
							// its last argument is 0 here and 1 for action 4.
							new Handler(Looper.getMainLooper()).post(new ImageFileNavigator(this, shareFile, 0));
						} else {
							EventNameEncoder.processFile((MainActivity) ((BitmapCacheTarget) target).owner, shareFile);
						}
					}
					if (((DownloadIDModel) ((BitmapCacheTarget) target).extra).getOnDownloadCompleteAction() == 4) {
						new Handler(Looper.getMainLooper()).post(new ImageFileNavigator(this, shareFile, 1));
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Dispatches on type; each case ends with its own return or throw, so no case falls into the
	 * next.
	 */
	@Override
	public final void run() {
		int i = type;
		// Counts how many tasks case 22's drain loop has run in a row.
		int i2 = 0;
		switch (i) {
			case 0: {
				Object obj = target;
				try {
					// The Integer in payload becomes the scroll target handed to the layout
					// manager's startSmoothScroll; any exception, such as a missing layout
					// manager, ends the case without scrolling.
					a0_2 listener = new d0_2(this, ((TrendingObserver) obj).fragment.R(), 14);
					listener.a = (Integer) payload;
					((TrendingObserver) obj).fragment.recyclerView.getLayoutManager().startSmoothScroll(listener);
					return;
				} catch (Exception ignored) {
					return;
				}
			}
			// Cases 1 and 7 are identical: they create and then show the Dialog held in payload.
			case 1:
				((Dialog) payload).create();
				((Dialog) payload).show();
				return;
			case 2: {
				// Below API 23 only the theme dialog is shown; from API 23 up, the navigation bar
				// color and system UI flags of the payload window are set from the theme first.
				int sdkInt = Build.VERSION.SDK_INT;
				Object target = this.target;
				if (sdkInt >= 23) {
					TypedValue value = new TypedValue();
					SettingsFragment fragment = (SettingsFragment) target;
					Resources.Theme theme = fragment.R().getTheme();
					// API 26 and up resolve the subtitle background attribute; levels 23–25
					// resolve a separate attribute meant for versions before O.
					if (sdkInt >= 26) {
						theme.resolveAttribute(R.attr.settingsSubTitleTextBackgroundColor, value, true);
					} else {
						theme.resolveAttribute(R.attr.navigationBarColorForAPILessThanO, value, true);
					}
					// The bar color is applied at once, and colors[0] is read only afterwards from
					// the window of fragment.Q(). The ARGB animator therefore runs from that
					// window's current color to the resolved color, and UpdateListener type 7
					// receives each frame.
					int[] colors = new int[2];
					int color = value.data;
					((Window) payload).setNavigationBarColor(color);
					colors[0] = fragment.Q().getWindow().getNavigationBarColor();
					colors[1] = color;
					ValueAnimator animator = ValueAnimator.ofArgb(colors);
					animator.addUpdateListener(new UpdateListener(this, 7));
					animator.start();
					// With AMOLED on, API 30 and up apply WindowInsetsHelper to the window and to
					// its insets controller when one exists; older levels set fixed system UI
					// visibility values, one for 26 and up and another below.
					if (fragment.amoledEnabled) {
						if (sdkInt >= 30) {
							WindowInsetsHelper.applyWindowFlags((Window) payload);
							WindowInsetsController controller = ((Window) payload).getInsetsController();
							if (controller != null) {
								WindowInsetsHelper.applyInsetsAppearance(controller);
							}
						} else if (sdkInt >= 26) {
							((Window) payload).getDecorView().setSystemUiVisibility(14096);
						} else {
							((Window) payload).getDecorView().setSystemUiVisibility(14080);
						}
					} else if (sdkInt >= 30) {
						WindowInsetsHelper.applyWindowFlags((Window) payload);
					} else {
						((Window) payload).getDecorView().setSystemUiVisibility(5888);
					}
				}
				((SettingsFragment) target).themeDialog.show();
				return;
			}
			case 3:
				((f_2) payload).j().setState(3);
				((f_2) payload).create();
				((f_2) payload).show();
				return;
			case 4: {
				// Shows the activity's rewarded ad, with the activity as host and the payload as
				// the reward listener.
				MainActivity target = (MainActivity) this.target;
				target.rewardedAd.show(target, (OnUserEarnedRewardListener) payload);
				return;
			}
			case 5: {
				// Payload is the category name passed as the "category" argument; the four slide
				// animations move the new screen in from the right and back out to the right on
				// pop.
				FragmentTransitionBuilder builder = new FragmentTransitionBuilder();
				Bundle bundle = new Bundle();
				builder.enterAnim = R.anim.slide_in_right;
				builder.exitAnim = R.anim.slide_out_left;
				builder.popEnterAnim = R.anim.slide_in_left;
				builder.popExitAnim = R.anim.slide_out_right;
				bundle.putString("category", (String) payload);
				((MainActivity)this.target).navController.n(R.id.categoryGridFragment, bundle, builder.build());
				return;
			}
			case 6:
				saveBitmapToFile();
				return;
			case 7:
				((Dialog) payload).create();
				((Dialog) payload).show();
				return;
			// Stores the payload bitmap on the receiver and writes it as a JPEG into a NEW cache
			// folder. It then saves it to the gallery in the way the API level needs, shows a
			// notification and recycles the bitmap. Exceptions go to the crash reporter.
			case 8: {
				Object target = this.target;
				try {
					// The target's own file is deleted first, even when the bitmap turns out to be
					// null.
					if (((BitmapCacheTarget)target).file.exists()) {
						((BitmapCacheTarget) target).file.delete();
					}
					((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner).bitmap = (Bitmap)payload;
					if (((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner).bitmap != null) {
						// The name is the last path segment with every "-1" removed; for example
						// "a/b/img-1.jpg" gives "img.jpg", and "x-1-1.png" gives "x.png".
						final String s = ((BitmapCacheTarget) target).path.substring(((BitmapCacheTarget) target).path.lastIndexOf('/') + 1).replace("-1", "");
						File file = new File(((Context) ((BitmapCacheTarget) target).extra).getExternalCacheDir(), Environment.DIRECTORY_PICTURES + "/" + ((Context) ((BitmapCacheTarget) target).extra).getString(R.string.app_folder) + "/NEW/");
						file.mkdirs();
						File file1 = new File(file, s);
						int[] values = AppConstants.intValues;
						file1.getAbsolutePath();
						file1.exists();
						OnDownloadCompleteReceiver receiver = (OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner;
						receiver.getClass();
						if (file1.exists()) {
							file1.delete();
						}
						FileOutputStream stream = new FileOutputStream(file1);
						try {
							receiver.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
							stream.flush();
						} finally {
							stream.close();
						}
						int sdkInt = Build.VERSION.SDK_INT;
						// API 29 and up use saveBitmapToGallery and older levels use
						// saveBitmapToFile, both with the same name s.
						if (sdkInt >= 29) {
							OnDownloadCompleteReceiver.saveBitmapToGallery(((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner), (Context) ((BitmapCacheTarget) target).extra, s);
						} else {
							OnDownloadCompleteReceiver.saveBitmapToFile(((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner), (Context) ((BitmapCacheTarget) target).extra, s);
						}
						// On API 23 and up the notification points at the cache copy. Below that
						// it points at a file of the same name under Pictures/app folder on
						// external storage, or under the data directory when external storage
						// returns null.
						if (sdkInt >= 23) {
							OnDownloadCompleteReceiver.showDownloadNotification(((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner), (Context) ((BitmapCacheTarget) target).extra, file1);
						} else {
							File file2;
							if (Environment.getExternalStorageDirectory() != null) {
								file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + ((Context) ((BitmapCacheTarget) target).extra).getResources().getString(R.string.app_folder) + File.separator);
							} else {
								file2 = new File(Environment.getDataDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + ((Context) ((BitmapCacheTarget) target).extra).getResources().getString(R.string.app_folder) + File.separator);
							}
							file2.mkdirs();
							File file3 = new File(file2, s);
							OnDownloadCompleteReceiver.showDownloadNotification(((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner), (Context) ((BitmapCacheTarget) target).extra, file3);
						}
						// The receiver's field was just set to payload, so both references are
						// normally the same Bitmap; the second isRecycled check then finds it
						// already recycled and skips it.
						if (!((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner).bitmap.isRecycled()) {
							((OnDownloadCompleteReceiver) ((BitmapCacheTarget) target).owner).bitmap.recycle();
						}
						if (!((Bitmap)payload).isRecycled()) {
							((Bitmap)payload).recycle();
						}
					}
				} catch (Exception e) {
					// Any failure in the write, save or notification steps is recorded here and
					// ends case 8.
					CrashReporter.getInstance().recordException(e);
					String tag = ((OnDownloadCompleteReceiver)((BitmapCacheTarget)target).owner).tag;
				}
				return;
			}
			// Runs a GLOB match on gallery_images.id with the payload as the pattern, in random
			// order, maps each row to a GalleryModel, and calls f on resultLiveData with the list.
			case 9: {
				LiveGridViewModel viewModel = (LiveGridViewModel) target;
				f0_2 liveData = viewModel.resultLiveData;
				v5_2 repository = viewModel.repository;
				String query = (String) payload;
				GalleryDao dao = (GalleryDao) repository.b;
				dao.getClass();
				SqlQuery sQLiteQuery = SqlQuery.acquire(1, "SELECT * FROM gallery_images where id GLOB ? ORDER BY random()");
				// A null pattern binds SQL NULL, and GLOB against NULL matches no row, so the
				// result is an empty list.
				if (query == null) {
					sQLiteQuery.bindNull(1);
				} else {
					sQLiteQuery.bindString(1, query);
				}
				AppDatabase db = (AppDatabase) dao.database;
				db.checkAccess();
				Cursor cursor = com.bumptech.glide.d_2.K(db, sQLiteQuery);
				ArrayList list;
				try {
					// Column indexes are looked up by name once, before the row loop.
					int rowIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
					int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
					int tagsIndex = com.bumptech.glide.c_2.n(cursor, "tags");
					int extraDataIndex = com.bumptech.glide.c_2.n(cursor, "extra_data");
					int authorIndex = com.bumptech.glide.c_2.n(cursor, "author");
					int sourceIndex = com.bumptech.glide.c_2.n(cursor, "source");
					list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						// NULL text columns become null fields in the model, not empty strings.
						String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
						String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
						String extraData = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
						String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
						String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
						GalleryModel model = new GalleryModel(id, tags, extraData, author, source);
						// _id is read with getInt and set afterwards because the constructor does
						// not take it.
						model.set_id(cursor.getInt(rowIdIndex));
						list.add(model);
					}
				} finally {
					// The cursor is closed and the query released even if mapping a row throws.
					cursor.close();
					sQLiteQuery.release();
				}
				liveData.f(list);
				return;
			}
			// Refreshes the image grid view model with both flags true, then calls l on its
			// repository with the id of the first model in the payload list; an empty list throws
			// IndexOutOfBoundsException.
			case 10: {
				VideoLoadCallback callback = (VideoLoadCallback) target;
				((ImageGridViewModel) callback.primary).refreshIfConnected((Activity) callback.context, true, true);
				ImageGridViewModel viewModel = (ImageGridViewModel) callback.primary;
				String tag = viewModel.tag;
				viewModel.repository.l(
					((GalleryModel) ((List) payload).get(0)).getId());
				return;
			}
			// Executes a DbQuery that the caller built and passed in payload, maps each row
			// through GalleryDao.readGalleryModel, and closes only the cursor.
			case 11: {
				TagGridViewModel viewModelB = (TagGridViewModel) target;
				f0_2 liveData = viewModelB.imagesLiveData;
				v5_2 repository = viewModelB.repository;
				DbQuery sQLiteQuery = (DbQuery) payload;
				AppDatabase db2 = (AppDatabase) ((GalleryDao) repository.b).database;
				db2.checkAccess();
				Cursor cursor = com.bumptech.glide.d_2.K(db2, sQLiteQuery);
				ArrayList list2;
				try {
					list2 = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						list2.add(GalleryDao.readGalleryModel(cursor));
					}
				} finally {
					cursor.close();
				}
				liveData.f(list2);
				return;
			}
			// Same steps as case 11, but the list goes to GalleryListViewModel's imagesLiveData.
			case 12: {
				GalleryListViewModel listViewModel = (GalleryListViewModel) target;
				f0_2 liveData2 = listViewModel.imagesLiveData;
				v5_2 repository1 = listViewModel.repository;
				DbQuery sQLiteQuery2 = (DbQuery) payload;
				AppDatabase db3 = (AppDatabase) ((GalleryDao) repository1.b).database;
				db3.checkAccess();
				Cursor cursor = com.bumptech.glide.d_2.K(db3, sQLiteQuery2);
				ArrayList arrayList;
				try {
					arrayList = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						arrayList.add(GalleryDao.readGalleryModel(cursor));
					}
				} finally {
					cursor.close();
				}
				liveData2.f(arrayList);
				return;
			}
			// Same query and mapping as case 9 but capped at 5000 rows; the list goes to
			// GalleryListViewModel's imagesLiveData.
			case 13: {
				GalleryListViewModel listViewModel = (GalleryListViewModel) target;
				f0_2 liveData3 = listViewModel.imagesLiveData;
				v5_2 repository2 = listViewModel.repository;
				String query2 = (String) payload;
				GalleryDao dao2 = (GalleryDao) repository2.b;
				dao2.getClass();
				SqlQuery sQLiteQuery3 = SqlQuery.acquire(1, "SELECT * FROM gallery_images where id GLOB ? ORDER BY random() LIMIT 5000");
				if (query2 == null) {
					sQLiteQuery3.bindNull(1);
				} else {
					sQLiteQuery3.bindString(1, query2);
				}
				AppDatabase db4 = (AppDatabase) dao2.database;
				db4.checkAccess();
				Cursor cursor = com.bumptech.glide.d_2.K(db4, sQLiteQuery3);
				ArrayList list;
				try {
					int rowIdIndex = com.bumptech.glide.c_2.n(cursor, "_id");
					int idIndex = com.bumptech.glide.c_2.n(cursor, "id");
					int tagsIndex = com.bumptech.glide.c_2.n(cursor, "tags");
					int extraDataIndex = com.bumptech.glide.c_2.n(cursor, "extra_data");
					int authorIndex = com.bumptech.glide.c_2.n(cursor, "author");
					int sourceIndex = com.bumptech.glide.c_2.n(cursor, "source");
					list = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
						String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
						String extraData = cursor.isNull(extraDataIndex) ? null : cursor.getString(extraDataIndex);
						String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
						String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
						GalleryModel model = new GalleryModel(id, tags, extraData, author, source);
						model.set_id(cursor.getInt(rowIdIndex));
						list.add(model);
					}
				} finally {
					cursor.close();
					sQLiteQuery3.release();
				}
				liveData3.f(list);
				return;
			}
			// A non-null response body is written to the downloader's outputFile; a null body does
			// nothing, and an IOException marks the downloader as failed.
			case 14: {
				q0_2 holder = (q0_2) target;
				try {
					if (false) {
						throw (IOException) null;
					}
					if (((TaskResult) payload).body != null) {
						VideoDownloader.writeBody((VideoDownloader) holder.b, (ContentBody) ((TaskResult) payload).body, ((VideoDownloader) holder.b).outputFile);
					}
				} catch (IOException e) {
					VideoDownloader downloader = (VideoDownloader) holder.b;
					String tag = downloader.tag;
					downloader.setFailed(Boolean.TRUE);
				}
				return;
			}
			// Same steps as case 10, for VideoSavePresenter, using the id of the first
			// GalleryVideosModel.
			case 15: {
				VideoLoadCallback callback = (VideoLoadCallback) target;
				((VideoSavePresenter) callback.primary).refreshIfConnected((Activity) callback.context, true, true);
				VideoSavePresenter presenter = (VideoSavePresenter) callback.primary;
				String tag = presenter.tag;
				presenter.repository.l(
					((GalleryVideosModel) ((List) payload).get(0)).getId());
				return;
			}
			// A non-null body is written to the view model's cacheFile; on IOException the
			// download is cancelled only when w() on downloadCall returns false.
			case 16: {
				Object callback = target;
				try {
					if (false) {
						throw (IOException) null;
					}
					if (((TaskResult) payload).body != null) {
						GalleryViewModel.writeBody(((ResultCallback) callback).viewModel, (ContentBody)((TaskResult)payload).body, ((ResultCallback) callback).viewModel.cacheFile);
					}
				} catch (IOException e) {
					ResultCallback resultCallback = (ResultCallback) callback;
					if (!resultCallback.viewModel.downloadCall.w()) {
						resultCallback.viewModel.cancelDownload(Boolean.TRUE);
					}
				}
				return;
			}
			case 17: {
				QueueItem item = (QueueItem) payload;
				final EventSource source = (EventSource) target;
				item.getClass();
				source.getClass();
				throw null;
			}
			case 18: {
				// Swaps in the payload filter: the old filter is destroyed, the new one is
				// initialised, its program is made current and it is given the renderer's output
				// size. It calls GLES20 directly, so it must run on the thread that owns the GL
				// context.
				final GlRenderer renderer = (GlRenderer) target;
				final GlFilter previous = renderer.filter;
				renderer.filter = (GlFilter) payload;
				if (previous != null) {
					previous.destroy();
				}
				renderer.filter.init();
				GLES20.glUseProgram(renderer.filter.programId);
				renderer.filter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
				return;
			}
			case 19: {
				TextureFilter textureFilter = (TextureFilter) target;
				// The texture is loaded only once, because -1 means none yet; a null or recycled
				// bitmap leaves it at -1, so a later run can try again.
				if (textureFilter.textureId == -1) {
					final Bitmap bitmap = (Bitmap) payload;
					if (bitmap != null && !bitmap.isRecycled()) {
						GLES20.glActiveTexture(33987);
						textureFilter.textureId = EventNameEncoder.loadTexture((Bitmap)payload, -1, false);
					}
				}
				return;
			}
			// Cases 20 and 21 both call Pipeline.handle with the roles swapped: in 20 target is
			// the pipeline and payload the event, in 21 payload is the pipeline and target the
			// request.
			case 20:
				((Pipeline)target).handle((PipelineEvent) payload);
				return;
			case 21:
				((Pipeline)payload).handle((PipelineRequest) target);
				return;
			case 22: {
				// Run queued tasks; after 16 in a row, hand back to the dispatcher if it needs to dispatch
				StringListTypeToken token;
				// The loop ends when nextTask returns null. For the first 16 tasks it keeps going
				// without asking; after the 16th it continues only while isDispatchNeeded is
				// false. Otherwise payload already holds the next task and this runnable is handed
				// back to the dispatcher.
				do {
					try {
						((Runnable) payload).run();
					} catch (Throwable th) {
						// A task that throws is reported, and the loop goes on to the next task.
						ErrorHandlers.handle(EmptyContext.INSTANCE, th);
					}
					token = (StringListTypeToken) target;
					AtomicIntegerFieldUpdater updater = StringListTypeToken.counterUpdater;
					Runnable runnable = token.nextTask();
					if (runnable == null) {
						return;
					}
					payload = runnable;
				} while (++i2 < 16 || !token.dispatcher.isDispatchNeeded());
				token.dispatcher.dispatch(token, this);
				return;
			}
			default:
				// Any other type resumes the intercepted payload continuation with a failure
				// result that wraps the target Throwable.
				IntervalFormatter.intercept((Continuation2) payload).resumeWith(IntervalFormatter.failure((Throwable) target));
				return;
		}
	}

	public DispatchRunnable(Object payload, Object target, int type) {
		this.type = type;
		this.payload = payload;
		this.target = target;
	}
}
