// Stand-in for Epic Fight's EventHook: subscriptions fired in order on each post.
package yesman.epicfight.api.event;

import java.util.ArrayList;
import java.util.List;

import yesman.epicfight.api.event.subscriptions.DefaultEventSubscription;

public class EventHook<T> {
    private final List<DefaultEventSubscription<T>> subscriptions = new ArrayList<>();

    public void registerEvent(DefaultEventSubscription<T> subscription) {
        subscriptions.add(subscription);
    }

    public void post(T event) {
        subscriptions.forEach(subscription -> subscription.fire(event));
    }
}
