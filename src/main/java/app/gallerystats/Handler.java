package app.gallerystats;

/** ResultCallback under the name the viewer's download attaches it by (1: the in-app download). */
public final class Handler extends ResultCallback {
    public final int kind;

    public Handler(GalleryViewModel viewModel, int kind) {
        super(viewModel);
        this.kind = kind;
    }
}
