package activity.result;

import contracts.ResultContract;

/** A registered key's contract with the callback its parsed results go to. */
public final class CallbackAndContract {
    public final ResultContract contract;
    public final ResultListener callback;

    public CallbackAndContract(ResultContract contract, ResultListener callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
