package common;

/** app.views.AdContainerHolder under the name the image viewer creates it by. */
public class AdContainerHolder extends app.ads.AdContainerHolder {
}
