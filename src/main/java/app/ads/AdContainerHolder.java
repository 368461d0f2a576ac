package app.ads;

/** app.views.AdContainerHolder under another name. */
public class AdContainerHolder extends app.views.AdContainerHolder {
}
