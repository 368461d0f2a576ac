// Stand-in for the User Messaging Platform's provider of the ConsentInformation instance.
package consent;

public class ConsentInfoProvider {
    private final ConsentServiceHolder holder;

    ConsentInfoProvider(ConsentServiceHolder holder) {
        this.holder = holder;
    }

    public ConsentInfo provide() {
        return (ConsentInfo) holder.get();
    }
}
