package network;

/** support.ApiClient under the name these callers import. */
public final class ApiClient {

    private ApiClient() {
    }

    public static support.ApiClient getInstance() {
        return support.ApiClient.getInstance();
    }
}
