package app.ui.widget;

import app.observers.TaskDispatcher;

/** The splash screen's go-ahead: attaches the session model and decides the next screen (TaskDispatcher 13). */
public final class SplashNavigationListener implements Runnable {
    public final Object fragment;

    public SplashNavigationListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new TaskDispatcher(this, 13).run();
    }
}
