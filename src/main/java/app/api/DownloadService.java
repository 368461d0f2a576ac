package app.api;

/** api.DownloadService under the name the image viewer's download uses. */
public interface DownloadService extends api.DownloadService {
}
