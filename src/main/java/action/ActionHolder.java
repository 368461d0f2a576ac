package action;

/** What BackPressedCallback's type 1 hands a back press to. */
public interface ActionHolder {
    void onBackPressed();
}
